/*
 * Holds state for a store owner's profile screen: loaded store and post JSON, edited and original
 * form drafts, a chosen avatar file, and flags for loading, saving and uploading. Each request
 * first passes guards built from those flags and a session check, increments pageState, then
 * registers a forever observer through observeRequest. onCleared later removes all of those
 * observers. pageState works as a change counter that observers can watch for updates.
 */
package app.store;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import app.lang.Pair;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.dispatch.TypedDelegate;
import app.network.RequestHelper;
import org.json.JSONObject;

public final class StoreOwnerViewModel extends androidx.lifecycle.ViewModel {
    public JSONObject storeInfo;
    public JSONObject currentPost;
    public boolean loadingContext;
    public boolean avatarUploading;
    public boolean saving;
    public boolean contextLoaded;
    public File avatarFile;
    public JSONObject draftPost;
    public boolean refreshPending;
    public boolean disposed;
    public final TypedDelegate apiHolder;
    /**
     * Starts at 0 and goes up by one before each request.
     */
    public final androidx.lifecycle.MutableLiveData pageState;
    /**
     * Pairs of LiveData and observer registered with observeForever; they must be removed by hand,
     * which onCleared does.
     */
    public final ArrayList observers;
    /**
     * The value StoreHelper.getProfileUrl() returned when the model was built; isSessionCurrent
     * compares against it.
     */
    public final String sessionToken;
    public StoreProfileDraft currentForm;
    public StoreProfileDraft originalForm;
    public String errorMessage;
    public String uploadMessage;
    public String notice;
    public String ownerName;

    public StoreOwnerViewModel() {
        super();
        TypedDelegate delegate = new TypedDelegate(2);
        this.apiHolder = delegate;
        androidx.lifecycle.MutableLiveData counter = new androidx.lifecycle.MutableLiveData(0);
        this.pageState = counter;
        ArrayList list = new ArrayList();
        this.observers = list;
        this.sessionToken = StoreHelper.getProfileUrl();
        // Both forms point at the same empty draft, so hasUnsavedChanges is false until
        // currentForm is replaced.
        StoreProfileDraft emptyDraft = new StoreProfileDraft("", "", "", "", "", "", "");
        this.originalForm = emptyDraft;
        this.currentForm = emptyDraft;
        this.errorMessage = "";
        this.uploadMessage = "";
        this.notice = "";
        this.ownerName = "";
    }

    @Override
    protected final void onCleared() {
        this.disposed = true;
        ArrayList observers = this.observers;
        for (Pair pair : (ArrayList<Pair>) observers) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) pair.first;
            androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) pair.second;
            liveData.removeObserver(observer);
        }
        observers.clear();
        // The file is kept while an upload is still running, so the upload is not cut off by this
        // cleanup.
        if (!this.avatarUploading) {
            this.clearAvatarFile();
        }
    }

    public final void clearAvatarFile() {
        File file = this.avatarFile;
        if (file != null) {
            com.bumptech.glide.e_2.n(file);
        }
        this.avatarFile = null;
        this.uploadMessage = "";
    }

    public final boolean isBusy() {
        return this.avatarUploading || this.saving;
    }

    public final boolean hasUnsavedChanges() {
        // XOR with true negates equals: true when the trimmed drafts differ or an avatar file is
        // waiting.
        return this.currentForm.trimmed().equals(this.originalForm.trimmed()) ^ true || this.avatarFile != null;
    }

    public final boolean canSubmit() {
        // Blocks submission while context is missing or loading, a save is running, the post is
        // pending review, or the session changed.
        return this.contextLoaded && !this.isPending() && !this.loadingContext && !this.saving && this.isSessionCurrent();
    }

    public final boolean isPending() {
        JSONObject post = this.currentPost;
        // A null post gives null status, which does not equal "pending", so the result is false.
        boolean pending = Intrinsics.areEqual(post != null ? post.optString("status") : null, "pending");
        return pending;
    }

    public final String getSlug() {
        String slug;
        JSONObject info = this.storeInfo;
        if (info != null) {
            slug = info.optString("slug");
        } else {
            slug = null;
        }
        // Never returns null: a missing store or slug yields "".
        return slug == null ? "" : slug;
    }

    public final void loadOwnerContext(boolean force) {
        // Returns without a request if one is already loading, a save or upload is running, or the
        // session changed.
        if (this.loadingContext || this.isBusy() || !this.isSessionCurrent()) {
            return;
        }
        this.loadingContext = true;
        // Cleared before the request, so canSubmit stays false until the callback marks the
        // context loaded.
        this.contextLoaded = false;
        this.errorMessage = "";
        this.bumpRequestCounter();
        TreeMap<String, String> params = new TreeMap<>();
        androidx.lifecycle.MutableLiveData liveData = RequestHelper.postRequest("/api/store/owner/context", params);
        ContextCallback callback = new ContextCallback(this, force, 1);
        this.observeRequest(liveData, callback);
    }

    public final void bumpRequestCounter() {
        Integer current = (Integer) this.pageState.getValue();
        // A null value counts as 0, so the first bump stores 1; setValue has to run on the main
        // thread.
        int next = (current != null ? current : 0) + 1;
        this.pageState.setValue(Integer.valueOf(next));
    }

    // Observes forever and remembers the pair so it can be removed when the model is cleared.
    public final void observeRequest(androidx.lifecycle.MutableLiveData currentValue, TransformFunction callback) {
        LoginStateObserver observer = new LoginStateObserver(currentValue, this, callback);
        this.observers.add(new Pair(currentValue, observer));
        currentValue.observeForever(observer);
    }

    public final void uploadAvatar() {
        File file = this.avatarFile;
        if (file != null) {
            // A path that is not a regular file is ignored and no upload starts.
            if (!file.isFile()) {
                file = null;
            }
            // isBusy adds the avatarUploading check that canSubmit lacks, so two uploads never
            // overlap.
            if (file != null && this.canSubmit() && !this.isBusy()) {
                this.avatarUploading = true;
                this.uploadMessage = "";
                this.bumpRequestCounter();
                String slug = this.getSlug();
                TreeMap<String, String> params = new TreeMap<>();
                params.put("kind", "avatar");
                params.put("store_slug", slug);
                androidx.lifecycle.MutableLiveData liveData = RequestHelper.uploadImage(file, params, null);
                ProfileSubmitCallback callback = new ProfileSubmitCallback(this, 0);
                this.observeRequest(liveData, callback);
            }
        }
    }

    public final boolean isSessionCurrent() {
        String current = StoreHelper.getProfileUrl();
        return Intrinsics.areEqual(this.sessionToken, current);
    }
}
