/*
 * Does update-file work off the main thread and posts the outcome to mainHandler with the
 * requestId. Kind 0 reads the release's download snapshot plus a state-dependent file and posts
 * them as a ValuePair, or a failure, through UiTask code 5. Any other kind saves the APK when
 * resolveFile finds none and posts the result through UiDispatchRunnable code 7.
 */
package app.update;

import java.io.File;

import kotlin.Unit;

import org.json.JSONObject;

import app.alvalia.UiTask;

import app.merchant.trend.UiDispatchRunnable;

public final class PrepareTask implements Runnable {
    public final int kind;
    public final JSONObject release;
    public final int requestId;
    public final UpdateManager manager;

    public PrepareTask(UpdateManager updateManager, JSONObject release, int requestId, int kind) {
        this.kind = kind;
        this.manager = updateManager;
        this.release = release;
        this.requestId = requestId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        JSONObject release = this.release;
        UpdateManager updateManager = this.manager;
        switch (kind) {
            case 0:
                Object prepared;
                UpdateDownloader store = updateManager.apkStore;
                try {
                    DownloadSnapshot downloadSnapshot = store.getSnapshot(release);
                    int ordinal = downloadSnapshot.state.ordinal();
                    // Ordinal 0 maps to resolveFile and ordinal 3 to getDownloadedFile, and every other
                    // state gives null. Reordering the DownloadState constants changes this
                    // mapping.
                    File file = ordinal != 0 ? ordinal != 3 ? null : store.getDownloadedFile(release) : store.resolveFile(release);
                    prepared = new app.lang.ValuePair(downloadSnapshot, file);
                } catch (Throwable e) {
                    // Errors from the snapshot or file lookup are wrapped rather than thrown, so
                    // the UI task is posted on both paths.
                    prepared = app.result.ResultKt.createFailure(e);
                }
                updateManager.mainHandler.post(new UiTask(updateManager, this.requestId, prepared, release, 5));
                return;
            default:
                // Stays Unit.INSTANCE unless saving throws.
                Object saved = Unit.INSTANCE;
                try {
                    UpdateDownloader apkStore = updateManager.apkStore;
                    // Checking resolveFile first keeps a repeated call from saving the APK again.
                    if (apkStore.resolveFile(release) == null) {
                        apkStore.saveApk(release);
                    }
                } catch (Throwable e) {
                    saved = z.c_2.d(e);
                }
                updateManager.mainHandler.post(new UiDispatchRunnable(updateManager, this.requestId, saved, 7));
                return;
        }
    }
}
