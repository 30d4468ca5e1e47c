/*
 * Edits a shop's profile: five text inputs, a read-only slug, an avatar and a submit-for-review
 * button, all drawn from the shared StoreOwnerViewModel. renderState reads the view model's form,
 * flags and review post and redraws every input, label and button, so it can be called again after
 * any change. onSaveInstanceState writes the session scope, slug, draft fields and local avatar
 * path as one JSON string. onCreate reads it back, and onContentReady turns it into the view
 * model's draftPost when nothing is loaded yet. Picking an avatar takes two results: 701 returns a
 * document Uri, loaded on the io scheduler and delivered on the main thread, and 702 returns a
 * cropped file path that is passed to the view model. Both results are accepted only while
 * pickerScope still matches the current session token.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.animation.dispatch.TaskDispatcher;
import app.animation.dispatch.TaskRunner;

import app.store.KeyboardLayoutListener;
import app.store.AvatarImageLoader;
import app.store.OptionClickListener;
import app.store.ShopTextWatcher;
import app.store.ViewHelper;
import app.store.ShopPreviewCache;
import app.store.StoreProfileInitializer;
import app.store.StoreProfileCallback;
import app.store.StoreProfileClickListener;
import app.store.StoreProfile;
import app.store.StoreProfileDraft;
import app.store.StoreOwnerViewModel;
import app.store.FunctionObserver;

import kotlin.text.StringsKt;

import app.dialog.CustomDialog;

import app.util.ToastUtil;

import io.reactivex.Observable;

import app.mainthread2.HandlerScheduler;
import app.mainthread2.SchedulerHolder;

import io.reactivex.schedulers.Schedulers;

import disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;
import app.base.UrlRewriter;

import app.collections.CollectionUtils;

import databinding.ActivityStoreProfileBinding;

import app.lazy.LazyValue;

import app.crypto.Crypto;

import com.bumptech.glide.e_2;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import n5.g_2;

import org.json.JSONObject;

/**
 * Edits the shop profile (name, city, address, intro and avatar) and submits
 * the changes for review.
 */
public final class StoreProfileActivity extends BaseActivity {

    /**
     * getBinding reads this through getValue and casts it to the view binding. The initializer
     * receives this activity and selector 0.
     */
    public final LazyValue binding = new LazyValue(new StoreProfileInitializer(this, 0));

    /**
     * Read through getValue in getViewModel2 and cast to StoreOwnerViewModel. It is built by the
     * same initializer class with selector 1.
     */
    public final LazyValue viewModel = new LazyValue(new StoreProfileInitializer(this, 1));

    /**
     * Holds the image-load subscription made in onActivityResult. onDestroy disposes it, so a late
     * result is not delivered to a destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(0);

    /**
     * Passed to the scroll view's removeCallbacks in onDestroy, so any pending run of it is
     * dropped.
     */
    public final TaskRunner delayedTask = new TaskRunner(6, this);

    /**
     * Added to the root's ViewTreeObserver in onContentReady and removed in onDestroy.
     */
    public final KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this, 2);

    /** Set while the input fields are filled from the draft. */
    public boolean isFillingFields;

    /**
     * True while a picked image is being loaded. renderState then disables the inputs, avatar
     * controls, refresh and submit, and onBackPressed refuses to leave.
     */
    public boolean isProcessingImage;

    /**
     * JSON written under "profile_draft", or null on a fresh start. onContentReady parses it at
     * most once.
     */
    public String profileDraft;

    /**
     * Restored from "crop_source". Each 702 result resolves it through e_2.N, hands the file to
     * e_2.n and resets it to "".
     */
    public String cropSource = "";

    /**
     * The session token captured when the picker opens. A picker result is dropped unless this
     * still equals the view model's current token.
     */
    public String pickerScope = "";

    /**
     * Avatar source used in the last render. The image is reloaded only when the source differs,
     * so an unchanged path costs no new request.
     */
    public String lastAvatarPath = "";

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public final ActivityStoreProfileBinding getBinding() {
        return (ActivityStoreProfileBinding) binding.getValue();
    }

    public final StoreOwnerViewModel getViewModel2() {
        return (StoreOwnerViewModel) viewModel.getValue();
    }

    /**
     * A new list is built on each call, always in the same order. onPrepareLayout uses it to
     * attach watchers and renderState uses it to toggle enabled state.
     */
    public final List getEditTexts() {
        return CollectionUtils.listOf(new EditText[]{getBinding().nameInput, getBinding().cityInput, getBinding().addressInput, getBinding().introInput, getBinding().avatarTextInput});
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        // One listener class serves every control. The number 0–7 passed with this activity
        // selects which action runs.
        getBinding().backButton.setOnClickListener(new StoreProfileClickListener(this, 0));
        getBinding().avatarFrame.setOnClickListener(new StoreProfileClickListener(this, 1));
        getBinding().refreshButton.setOnClickListener(new StoreProfileClickListener(this, 2));
        getBinding().avatarContainer.setOnClickListener(new StoreProfileClickListener(this, 3));
        getBinding().avatarActionText.setOnClickListener(new StoreProfileClickListener(this, 4));
        getBinding().retryUploadButton.setOnClickListener(new StoreProfileClickListener(this, 5));
        getBinding().submitButton.setOnClickListener(new StoreProfileClickListener(this, 6));
        getBinding().secondaryActionButton.setOnClickListener(new StoreProfileClickListener(this, 7));
        Iterator iterator = this.getEditTexts().iterator();

        // Each of the five inputs gets its own watcher instance.
        while (iterator.hasNext()) {
            TextView editText = (EditText) iterator.next();
            editText.addTextChangedListener(new ShopTextWatcher(3, this));
        }

    }

    @Override
    public final void onFirstVisible() {
        // The owner context is loaded only when the view model has no store info, so a view model
        // that already holds it skips the request.
        if (this.getViewModel2().storeInfo == null) {
            this.getViewModel2().loadOwnerContext(false);
        }

    }

    @Override
    public final void onContentReady() {
        StoreOwnerViewModel presenter = this.getViewModel2();
        String savedDraft = this.profileDraft;
        // Restore the draft saved in onSaveInstanceState once, before the owner context is known
        if (presenter.storeInfo == null && presenter.draftPost == null) {
            Object parsed;
            try {
                // A null draft is parsed as "", and an empty string is not valid JSON. On a fresh
                // start the failure is caught, wrapped and filtered out below, leaving draftPost
                // null.
                parsed = new JSONObject(savedDraft == null ? "" : savedDraft);
            } catch (Throwable e) {
                parsed = Crypto.createFailure(e);
            }
            // Only a parsed JSONObject is kept. Any other outcome leaves draftPost null.
            presenter.draftPost = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
        }
        // Clips the avatar image to the container's outline, so loaded pictures take the
        // container's shape.
        this.getBinding().avatarContainer.setClipToOutline(true);
        LiveData liveData = this.getViewModel2().pageState;
        StoreProfileCallback callback = new StoreProfileCallback(this, 1);
        // Observed with this activity as the lifecycle owner, so LiveData stops delivering once
        // the activity is destroyed.
        liveData.observe(this, new FunctionObserver(callback, 9));
        // A static LiveData, so preview updates published anywhere in the app reach this page too.
        liveData = ShopPreviewCache.updates;
        callback = new StoreProfileCallback(this, 2);
        liveData.observe(this, new FunctionObserver(callback, 9));
        this.getBinding().root.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    @Override
    public final void onDestroy() {
        ViewTreeObserver viewTreeObserver = this.getBinding().root.getViewTreeObserver();
        // Calling methods on a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so a dead observer is skipped.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = null;
        }

        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
        }

        this.getBinding().scrollView.removeCallbacks(this.delayedTask);
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            StoreOwnerViewModel presenter = this.getViewModel2();
            // Saved shape: {scope, slug, draft:{name, city, address, intro, avatarText,
            // avatarMediaId, avatarUrl}, localAvatar}.
            JSONObject state = new JSONObject().put("scope", presenter.sessionToken).put("slug", presenter.getSlug());
            StoreProfileDraft draft = presenter.currentForm;
            JSONObject withDraft = state.put("draft",
                    new JSONObject().put("name", draft.name).put("city", draft.city).put("address", draft.address).put("intro", draft.intro)
                    .put("avatarText", draft.avatarText).put("avatarMediaId", draft.avatarMediaId).put("avatarUrl", draft.avatarUrl));
            File avatarFile = presenter.avatarFile;
            String absolutePath;
            if (avatarFile != null) {
                absolutePath = avatarFile.getAbsolutePath();
            } else {
                absolutePath = null;
            }
            // With no local avatar file, localAvatar is written as "" rather than null.
            String saved = withDraft.put("localAvatar", absolutePath == null ? "" : absolutePath).toString();
            // These three keys must match the ones onCreate reads.
            outState.putString("profile_draft", saved);
            outState.putString("crop_source", this.cropSource);
            outState.putString("picker_scope", this.pickerScope);
            super.onSaveInstanceState(outState);
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException. It is rethrown unchanged without
            // widening this override's signature.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A null bundle (fresh launch) leaves profileDraft null and sets cropSource and
        // pickerScope to "".
        String value = bundle != null ? bundle.getString("profile_draft") : null;
        this.profileDraft = value;
        value = bundle != null ? bundle.getString("crop_source") : null;
        if (value == null) {
            value = "";
        }

        this.cropSource = value;
        String scope = bundle != null ? bundle.getString("picker_scope") : null;
        if (scope == null) {
            scope = "";
        }

        this.pickerScope = scope;
        super.onCreate(bundle);
    }

    @Override
    public final View getStatusBarView() {
        View statusBarView = getBinding().statusBarView;
        return statusBarView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the logged-in account changed while the page was in the background, the user sees a
        // toast and the page closes, so edits never cross accounts.
        if (!this.getViewModel2().isSessionCurrent()) {
            ToastUtil.showToast("登录账号已变化，请重新进入店铺资料");
            this.finish();
        }

    }

    public final void launchImagePicker() {
        // The tap is ignored unless the form is submittable, the view model is idle and no image
        // is being processed. onActivityResult matches the 701 request code.
        if (this.getViewModel2().canSubmit()) {
            if (!this.getViewModel2().isBusy()) {
                if (!this.isProcessingImage) {
                    this.pickerScope = this.getViewModel2().sessionToken;
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/*");
                    this.startActivityForResult(intent, 701);
                    return;
                }
            }
        }

    }

    public final void renderState() {
        StoreOwnerViewModel state = getViewModel2();
        StoreProfileDraft draft = state.currentForm;
        // Paired with the reset below. Only the five setTextIfChanged calls run while the flag is
        // set.
        isFillingFields = true;
        setTextIfChanged(getBinding().nameInput, draft.name);
        setTextIfChanged(getBinding().cityInput, draft.city);
        setTextIfChanged(getBinding().addressInput, draft.address);
        setTextIfChanged(getBinding().introInput, draft.intro);
        setTextIfChanged(getBinding().avatarTextInput, draft.avatarText);
        isFillingFields = false;
        Iterator<EditText> it = getEditTexts().iterator();
        while (it.hasNext()) {
            // Every input follows one rule: editable only when submitting is allowed and no image
            // is being processed.
            it.next().setEnabled(state.canSubmit() && !isProcessingImage);
        }
        String slug = state.getSlug();
        getBinding().slugText.setText(StringsKt.isBlank(slug) ? "--" : slug);
        // Shows the intro length against 500. For example, a 12-character intro shows "12/500".
        // The limit is not enforced here.
        getBinding().introCounterText.setText(draft.intro.length() + "/500");
        // Picks avatarText if it is not blank, else the first character of the name, else a fixed
        // placeholder. For example, avatarText "" and name "Tea" show "T".
        getBinding().avatarLetterText.setText(StringsKt.isBlank(draft.avatarText) ? StringsKt.isBlank(StringsKt.take(draft.name, 1)) ? "店" : StringsKt.take(draft.name, 1) : draft.avatarText);
        File avatarFile = state.avatarFile;
        String path = avatarFile != null ? avatarFile.getAbsolutePath() : null;
        // A local avatar file takes precedence over the draft's remote URL.
        if (path == null) {
            path = draft.avatarUrl;
        }
        // For example, a new crop file replaces the URL path, so the pending Picasso request is
        // cancelled, the image cleared and the file loaded. A repeat render with the same path
        // does nothing here.
        boolean sourceChanged = !Intrinsics.areEqual(lastAvatarPath, path);
        if (sourceChanged) {
            lastAvatarPath = path;
            Picasso.get().cancelRequest(getBinding().avatarImage);
            getBinding().avatarImage.setImageDrawable(null);
            if (avatarFile != null) {
                Picasso.get().load(avatarFile).fit().centerCrop().noFade().into(getBinding().avatarImage);
            } else if (!StringsKt.isBlank(path)) {
                // Relative paths are resolved against the API host
                String url = StringsKt.startsWith(path, "http://", false) || StringsKt.startsWith(path, "https://", false) ? UrlRewriter.resolveAssetUrl(path) : ViewHelper.join3(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.shop.example/"), '/'), "/", StringsKt.trimStart(path, '/'));
                Picasso.get().load(url).fit().centerCrop().noFade().into(getBinding().avatarImage);
            }
        }
        // Label priority: processing image, then uploading, then upload when no source, otherwise
        // change.
        getBinding().avatarActionText.setText(this.isProcessingImage ? "正在处理图片…" : state.avatarUploading ? "正在上传…" : StringsKt.isBlank(path) ? "上传头像  ›" : "更换头像  ›");
        getBinding().avatarContainer.setEnabled(state.canSubmit() && !state.avatarUploading && !this.isProcessingImage);
        getBinding().avatarActionText.setEnabled(state.canSubmit() && !state.avatarUploading && !this.isProcessingImage);
        // Hint priority: an upload message first, then uploading, then an uploaded media id
        // outside a pending review, then pending review, then the default hint.
        getBinding().avatarHintText.setText(!StringsKt.isBlank(state.uploadMessage) ? state.uploadMessage : state.avatarUploading ? "图片正在上传，可以继续填写下方资料" : !StringsKt.isBlank(draft.avatarMediaId) && !state.isPending() ? "新头像已上传，提交资料审核后生效" : state.isPending() ? "头像随本次资料变更审核，通过后再替换已生效头像" : "选择图片后可调整裁剪，随资料一起提交审核");
        // Retry shows only when an upload message exists and a local file is still held to resend.
        getBinding().retryUploadButton.setVisibility(!StringsKt.isBlank(state.uploadMessage) && state.avatarFile != null ? View.VISIBLE : View.GONE);
        getBinding().retryUploadButton.setEnabled(state.canSubmit() && !state.avatarUploading && !this.isProcessingImage);
        JSONObject review = state.currentPost;
        // The error message wins. Once context is loaded, it shows pending review, then supplement
        // or rejected with the server's reason or a fallback, else the active notice. Otherwise it
        // shows syncing. review is non-null where optString is called, because the status
        // comparisons only pass when review exists.
        getBinding().statusText.setText(!StringsKt.isBlank(state.errorMessage) ? state.errorMessage : (!state.loadingContext && state.storeInfo != null) ? (state.isPending() ? "资料变更审核中\n当前展示的是已提交内容，审核期间暂不可修改。" : Intrinsics.areEqual(review != null ? review.optString("status") : null, "supplement") ? "需要补充资料\n" + (StringsKt.isBlank(review.optString("supplementReason")) ? "请按审核意见补充后重新提交。" : review.optString("supplementReason")) : Intrinsics.areEqual(review != null ? review.optString("status") : null, "rejected") ? "上次资料变更未通过\n" + (StringsKt.isBlank(review.optString("rejectReason")) ? "请核对资料后重新提交。" : review.optString("rejectReason")) : "当前资料已生效 · 修改后审核通过再同步到店铺主页") : "正在同步店铺资料，已填写内容会保留…");
        getBinding().refreshButton.setEnabled(!state.isBusy() && !this.isProcessingImage);
        getBinding().refreshButton.setAlpha(getBinding().refreshButton.isEnabled() ? 1.0f : 0.55f);
        // Label priority: saving, pending review, uploading, resubmit for supplement or rejected
        // status, otherwise the plain submit label.
        getBinding().submitButton.setText(state.saving ? "正在提交…" : state.isPending() ? "资料审核中" : state.avatarUploading ? "头像上传中…" : CollectionUtils.listOf(new String[]{"supplement", "rejected"}).contains(review != null ? review.optString("status") : null) ? "重新提交审核" : "提交资料审核");
        // Submit also needs avatarFile to be null, so any local avatar file still held keeps the
        // button disabled.
        getBinding().submitButton.setEnabled(state.canSubmit() && !state.avatarUploading && state.hasUnsavedChanges() && !this.isProcessingImage && state.avatarFile == null);
        getBinding().submitButton.setAlpha(getBinding().submitButton.isEnabled() ? 1.0f : 0.5f);
        // notice is shown once and then cleared, so the next render does not repeat it.
        if (!StringsKt.isBlank(state.notice)) {
            ToastUtil.showToast(state.notice);
            state.notice = "";
        }
    }

    /**
     * Text is set only when it differs. Identical text fires no watchers and keeps the cursor
     * where it is.
     */
    public static void setTextIfChanged(EditText editText, String text) {
        Editable editable = editText.getText();
        if (!Intrinsics.areEqual(editable.toString(), text)) {
            editText.setText(text);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 701: image chosen in the document picker, 702: cropped image returned
        if (CollectionUtils.listOf(new Integer[]{701, 702}).contains(requestCode)) {
            if (requestCode == 702) {
                // Runs for every crop result, including a cancel, before resultCode is checked, so
                // the earlier crop source is always released.
                File oldSessionCrop = e_2.N(this.cropSource);
                if (oldSessionCrop != null) {
                    e_2.n(oldSessionCrop);
                }

                this.cropSource = "";
            }

            // -1 is Activity.RESULT_OK. A result from a picker opened under another session token,
            // or after the session changed, is dropped.
            if (resultCode == -1 && Intrinsics.areEqual(this.pickerScope, this.getViewModel2().sessionToken) && this.getViewModel2().isSessionCurrent()) {
                Uri uri;
                if (requestCode == 702) {
                    String croppedPath;
                    if (data != null) {
                        croppedPath = data.getStringExtra("path");
                    } else {
                        croppedPath = null;
                    }

                    if (croppedPath == null) {
                        croppedPath = "";
                    }

                    // If e_2.N yields null for the returned path, the user gets a toast and
                    // nothing else changes.
                    File file = e_2.N(croppedPath);
                    if (file == null) {
                        ToastUtil.showToast("图片已失效，请重新选择");
                        return;
                    }

                    StoreOwnerViewModel presenter = this.getViewModel2();
                    // Once store info is loaded and no load is running, the file is uploaded at
                    // once if the form is submittable and idle. Otherwise it goes to e_2.n and a
                    // notice is queued for the next render.
                    if (!presenter.isSessionCurrent() || presenter.storeInfo != null && !presenter.loadingContext) {
                        if (presenter.canSubmit() && !presenter.isBusy()) {
                            // Any previously held avatar file is cleared before the new one is
                            // assigned.
                            presenter.clearAvatarFile();
                            presenter.avatarFile = file;
                            presenter.uploadMessage = "";
                            presenter.bumpRequestCounter();
                            presenter.uploadAvatar();
                            return;
                        }
                        e_2.n(file);
                        presenter.notice = "请先完成店铺资料校验后重试";
                        presenter.bumpRequestCounter();
                        return;
                    }
                    // Keep the image until the shop profile has been checked
                    presenter.clearAvatarFile();
                    presenter.avatarFile = file;
                    presenter.refreshPending = true;
                    presenter.uploadMessage = "图片已保留，正在校验店铺资料";
                    presenter.bumpRequestCounter();
                    // If a context load is already running, no second one starts and the method
                    // ends with the file kept and refreshPending set.
                    if (!presenter.loadingContext) {
                        presenter.loadOwnerContext(false);
                        return;
                    }
                } else if (data != null) {
                    uri = data.getData();
                    if (uri != null) {
                        // The flag is set and rendered before the background work, so the controls
                        // lock immediately.
                        this.isProcessingImage = true;
                        this.renderState();
                        // AvatarImageLoader runs on the io scheduler and results come back on the
                        // main-thread HandlerScheduler. A missing scheduler throws before anything
                        // subscribes.
                        Observable source = Observable.fromCallable(new AvatarImageLoader(uri, 1)).subscribeOn(Schedulers.io());
                        HandlerScheduler mainThread = SchedulerHolder.scheduler;
                        if (mainThread == null) {
                            throw new NullPointerException("scheduler == null");
                        }
                        Observable observed = source.observeOn(mainThread);
                        StoreProfileCallback onLoaded = new StoreProfileCallback(this, 3);
                        // Selector 5 wraps the success callback and selector 6 the failure
                        // callback. Both callbacks receive this activity.
                        TaskDispatcher onSuccess = new TaskDispatcher(5, onLoaded);
                        StoreProfileCallback onFailed = new StoreProfileCallback(this, 0);
                        Disposable disposable = observed.subscribe(onSuccess, new TaskDispatcher(6, onFailed));
                        this.disposables.add(disposable);
                        return;
                    }
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Leaving is refused with a toast while saving or processing an image. With unsaved
        // changes a confirm dialog appears: the primary button keeps editing, and the secondary
        // runs the initializer with selector 3. Otherwise the activity just finishes.
        if (!getViewModel2().saving && !isProcessingImage) {
            if (getViewModel2().hasUnsavedChanges()) {
                CustomDialog dialog = new CustomDialog();
                dialog.build(this);
                dialog.setTitle("放弃未提交的修改？");
                dialog.setMessage("头像和资料尚未提交审核，离开不会更改店铺当前资料。");
                dialog.setPrimaryButton("继续编辑", new OptionClickListener(2));
                dialog.setSecondaryButton("放弃修改", new StoreProfileInitializer(this, 3));
                dialog.show();
            } else {
                finish();
            }
        } else {
            ToastUtil.showToast("正在处理，请稍候");
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }

}
