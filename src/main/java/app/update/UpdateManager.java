/*
 * Runs the in-app update flow for one activity. A version check runs on a shared single-thread
 * executor, and a release that applies opens a CustomDialog built from UpdateDialogView. The
 * download is handed to AppUpdateDownloadService as a foreground service, and installApk later
 * queues the install step. requestId is a generation counter that requestCheck, startDownload,
 * deferUpdate and onDestroy each increment, and queued tasks receive the value current when they
 * were queued. The checking, downloading and dialog fields stop a new check from starting while
 * one is already running or shown. The lifecycle callbacks track resume state and tear everything
 * down on destroy.
 */
package app.update;

import app.store.ServiceFactory;

import app.alvalia.UiTask;

import app.util.ToastUtil;
import app.util.ConsentManager;

import okhttp3.OkHttpClient;

import app.base.BaseActivity;

import app.dialog.CustomDialog;

import app.callbacks.ResultSupplier;

import app.animation.dispatch.TaskRunner;
import app.animation.dispatch.DispatchClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * 版本更新：检查新版本、弹窗提示，交由下载服务下载后安装。
 */
public final class UpdateManager implements DefaultLifecycleObserver {

    /**
     * One worker thread shared by every UpdateManager, so queued tasks run one after another in
     * submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static final OkHttpClient HTTP_CLIENT;

    public final BaseActivity activity;

    public final UpdateDownloader apkStore;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Removed from mainHandler on pause and on deferral, so it cannot run after either.
     */
    public final TaskRunner autoDismissTask = new TaskRunner(14, this);

    public final SharedPreferences prefs;

    public ResultSupplier callback;

    public CustomDialog updateDialog;

    public UpdateDialogView updateView;

    public ProgressBar progressBar;

    public TextView cancelView;

    public okhttp3.Call updateCall;

    public JSONObject releaseInfo;

    public File apkFile;

    public boolean checking;

    public boolean downloading;

    public boolean resumed;

    public boolean dialogVisible;

    public boolean awaitingInstallPermission;

    /**
     * volatile so a value written on one thread is visible to the executor thread.
     */
    public volatile boolean destroyed;

    public boolean installLaunched;

    public boolean downloadRunning;

    /**
     * Generation counter. It is volatile so reads from the executor thread see the latest
     * increment.
     */
    public volatile int requestId;

    /**
     * Generation for which scheduleTask last queued a PrepareTask. It starts at -1, so the first
     * call always queues, since requestId starts at 0.
     */
    public int lastRequestId;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect timeout is 6 s and read timeout 30 s. Both kinds of redirect are disabled, so a
        // 3xx response reaches the caller instead of being followed.
        builder.connectTimeout(6L, unit);
        builder.readTimeout(30L, unit);
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        HTTP_CLIENT = builder.build();
    }

    public UpdateManager(BaseActivity activity) {
        this.activity = activity;
        // This preferences file holds the defer_code and defer_until values that deferUpdate
        // writes.
        prefs = activity.getSharedPreferences("xbc_app_update", Context.MODE_PRIVATE);
        Context app = activity.getApplicationContext();
        apkStore = new UpdateDownloader(app);
        lastRequestId = -1;
        // Registers for the activity's lifecycle callbacks. onDestroy unregisters again.
        activity.getLifecycle().addObserver(this);
    }

    public static void checkForUpdate(UpdateManager manager, int silent) {
        // A clear bit 0 means a silent check. For example, checkForUpdate(m, 0) passes true, which
        // records the check time and shows no toast. Any value with bit 0 set passes false.
        boolean silentCheck = (silent & 1) == 0;
        manager.requestCheck(silentCheck, new ServiceFactory(10));
    }

    public static boolean isForceUpdate(JSONObject release) {
        // Accepts either key spelling, and forceUpdate wins when present. If both keys are missing
        // the value is 0, which means not forced.
        return release.optInt("forceUpdate", release.optInt("force_update")) == 1;
    }

    public final boolean isActive() {
        return !destroyed && !activity.isFinishing() && !activity.isDestroyed();
    }

    public final void requestCheck(boolean checkDefer, ResultSupplier callback) {
        // The callback is stored only after this guard, so a rejected call never replaces the
        // pending one.
        if (destroyed || checking || downloading || updateDialog != null) return;
        this.callback = callback;
        // Without consent, the just-stored callback fires at once and no check runs.
        if (!ConsentManager.isVersionAccepted()) {
            clearCallback();
            return;
        }
        if (checkDefer) {
            // lastCheckMillis is static and guarded by the shared lock. elapsedRealtime is
            // monotonic, so wall-clock changes do not affect it.
            synchronized (UpdateLifecycleObserver.sharedLock) {
                UpdateLifecycleObserver.lastCheckMillis = SystemClock.elapsedRealtime();
            }
        }
        checking = true;
        if (!checkDefer) ToastUtil.showToast("正在检查新版本…");
        // The new generation is captured by the queued FetchUpdateTask together with the silent
        // flag.
        int id = ++requestId;
        EXECUTOR.execute(new FetchUpdateTask(this,checkDefer, id));
    }

    public final void clearCallback() {
        ResultSupplier c = callback;
        callback = null;
        if (c != null) c.getResult();
    }

    /**
     * Starts the download service with the release JSON as a string extra. It then puts the dialog
     * into download mode and queues a mode-1 PrepareTask for the new generation. The flags and UI
     * change even when starting the service threw.
     */
    public final void startDownload() {
        JSONObject release = releaseInfo;
        if (release == null) return;
        int notificationId = AppUpdateDownloadService.NOTIFICATION_ID;
        Context app = activity.getApplicationContext();
        Object result;
        try {
            Intent intent = new Intent(app, AppUpdateDownloadService.class).putExtra("release",
                    release.toString());
            app.startForegroundService(intent);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = z.c_2.d(th);
        }
        if (result instanceof n5.g_2) result = Boolean.FALSE;

        downloading = true;
        dialogVisible = true;
        downloadRunning = true;
        int id = ++requestId;
        ProgressBar b = progressBar;
        if (b != null) {
            b.setVisibility(View.VISIBLE);
            b.setProgress(0);
        }
        setDialogMessage("正在下载，可切到后台继续…");
        CustomDialog d = updateDialog;
        // While downloading, the second button shows a progress label with a different handler.
        if (d != null) d.setSecondaryButton("下载中…", new ServiceFactory(11));
        EXECUTOR.execute(new PrepareTask(this,release,id, 1));
    }

    public final boolean isUpdateApplicable(JSONObject data) {
        // Reads both camelCase and snake_case keys. A release applies only with a version code
        // above 197, status 1, an appKind equal to the kind derived from the package-name suffix,
        // and a non-blank path. For example, vCode 198, status 1 and appKind merchant in a
        // .merchant package with a path passes, while vCode 197 fails.
        int remoteCode = data.optInt("vCode", data.optInt("v_code", -1));
        int status = data.optInt("status", 1);
        String kind = data.optString("appKind", data.optString("app_kind", ""));
        String expectedKind = activity.getPackageName().endsWith(".merchant") ? "merchant" : "user";
        if (remoteCode <= 197 || status != 1 ||
                !kind.equals(expectedKind) ||
                StringsKt.isBlank(data.optString("path"))) {
            return false;
        }
        return true;
    }

    /**
     * Needs a downloaded file, a release and a resumed activity, checked both through the flag and
     * the lifecycle state. installLaunched makes this one-shot, so later resumes do not queue the
     * install twice.
     */
    public final void installApk() {
        File file = apkFile;
        if (file == null) return;
        JSONObject rel = releaseInfo;
        if (rel == null || !resumed) return;
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0 || installLaunched) return;
        installLaunched = true;
        int id = requestId;
        EXECUTOR.execute(new UiTask(this, file, rel, id));
    }

    public final void deferUpdate() {
        // Only an optional update with no download running is remembered. It stores the version
        // code and a deadline six hours ahead (6 × 3,600,000 ms) in prefs.
        if (!downloading) {
            JSONObject rel = releaseInfo;
            if (rel == null || !isForceUpdate(rel)) {
                if (rel != null) {
                    int vCode = rel.optInt("vCode", rel.optInt("v_code", -1));
                    prefs.edit()
                            .putInt("defer_code", vCode)
                            .putLong("defer_until", System.currentTimeMillis() + 6L * 3600_000L)
                            .apply();
                }
            }
        }
        // From here on, every call bumps the generation, clears dialog and download state and
        // cancels any HTTP call.
        requestId++;
        dialogVisible = false;
        downloadRunning = false;
        mainHandler.removeCallbacks(autoDismissTask);
        okhttp3.Call dlg = updateCall;
        if (dlg != null) dlg.cancel();
        downloading = false;
        updateDialog = null;
        JSONObject current = releaseInfo;
        if (current != null && isForceUpdate(current)) {
            // finishAffinity closes this activity and the ones below it in the same task, so
            // declining a forced update leaves the app.
            activity.finishAffinity();
        } else {
            clearCallback();
        }
    }

    /**
     * Queues at most one mode-0 PrepareTask per generation while the dialog is up and the activity
     * is active. Repeated resumes with no new request therefore queue nothing.
     */
    public final void scheduleTask() {
        JSONObject rel = releaseInfo;
        if (rel != null && isActive() && dialogVisible) {
            if (lastRequestId == requestId) return;
            lastRequestId = requestId;
            int id = lastRequestId;
            EXECUTOR.execute(new PrepareTask(this,rel,id, 0));
        }
    }

    public final void setDialogMessage(String text) {
        UpdateDialogView v = updateView;
        if (v == null) return;
        TextView s = v.status;
        s.setText(text);
        // A blank text hides the status line (8 is View.GONE).
        s.setVisibility(StringsKt.isBlank(text) ? 8 : View.VISIBLE);
    }

    /**
     * Leaves download mode and offers a retry. The second button offers to continue the install
     * when the APK file still exists, and otherwise to download again. The message is cut to 160
     * characters.
     */
    public final void showInstallError(String message) {
        TextView c = cancelView;
        if (c != null) c.setVisibility(View.GONE);
        downloading = false;
        ProgressBar b = progressBar;
        if (b != null) b.setIndeterminate(false);
        setDialogMessage(StringsKt.take(message, 160));
        CustomDialog d = updateDialog;
        if (d != null) {
            File f = apkFile;
            String label = f != null && f.exists() ? "继续安装" : "重新下载";
            d.setSecondaryButton(label, new UpdateTask(this, 5));
        }
    }

    public final void showUpdateDialog(String message) {
        JSONObject release = releaseInfo;
        if (release == null) return;
        CustomDialog old = updateDialog;
        // Any earlier dialog is dismissed first, so only one is on screen.
        if (old != null) old.dismiss();

        // camelCase keys are read first, with snake_case as the fallback. A missing size gives 0,
        // which hides the size line.
        long fileSize = release.optLong("fileSize", release.optLong("file_size"));
        String vName = release.optString("vName", release.optString("v_name"));
        String des = release.optString("des", "");
        boolean forceMode = isForceUpdate(release);
        BaseActivity act = activity;
        UpdateDialogView view = new UpdateDialogView(act, vName, fileSize, des, forceMode, message);
        updateView = view;
        progressBar = view.getProgress();
        view.getStatus();
        TextView label = new TextView(act);
        label.setText("取消下载");
        label.setTextSize(13.0f);
        label.setTextColor(Color.parseColor("#64748B"));
        DisplayMetrics dm = label.getResources().getDisplayMetrics();
        float density = dm.density;
        label.setPadding(0,  (int) (16 * density),  0,  (int) (8 * density));
        // The cancel link starts hidden and is added below the status line.
        label.setVisibility(View.GONE);
        label.setOnClickListener(new DispatchClickListener(15, this));
        cancelView = label;
        view.addView(label);
        CustomDialog dialog = new CustomDialog();
        dialog.build(act);
        boolean res = forceMode;
        dialog.setTitle(res ? "需要更新版本" : "发现新版本");
        dialog.setCustomView(view);
        dialog.adjustLayout();
        // A forced update cannot be cancelled by back or an outside touch, and its first button
        // exits the app instead of postponing.
        boolean cancellable = !res;

        Dialog dialog1 = dialog.getDialog();
        if (dialog1 != null) dialog1.setCancelable(cancellable);
        String primaryText = res ? "退出应用" : "稍后更新";
        dialog.setPrimaryButton(primaryText, new UpdateTask(this, 2));
        dialog.setCloseCallback(new UpdateTask(this, 3));
        File f = apkFile;
        String secondaryText = f != null && f.exists() ? "继续安装" : "立即更新";
        dialog.setSecondaryButton(secondaryText, new UpdateTask(this, 4));
        updateDialog = dialog;
        dialog.show();
        // Set before scheduleTask, which does nothing unless dialogVisible is true.
        dialogVisible = true;
        scheduleTask();
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        // Bumps the generation, cancels the HTTP call and dismisses the dialog.
        // removeCallbacksAndMessages(null) then drops everything pending on mainHandler, and the
        // observer removes itself.
        destroyed = true;
        requestId++;
        okhttp3.Call dlg = updateCall;
        if (dlg != null) dlg.cancel();
        CustomDialog dialog = updateDialog;
        if (dialog != null) dialog.dismiss();
        updateDialog = null;
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
        activity.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner source) {
        // Pausing clears resumed, which makes installApk return early until the next resume.
        resumed = false;
        downloadRunning = false;
        mainHandler.removeCallbacks(autoDismissTask);
    }

    @Override
    public final void onResume(LifecycleOwner source) {
        // When awaitingInstallPermission is set, it is cleared once. canRequestPackageInstalls
        // then decides between installing right away and showing a retry message.
        resumed = true;
        if (dialogVisible) scheduleTask();
        if (!awaitingInstallPermission) return;
        awaitingInstallPermission = false;
        if (activity.getPackageManager().canRequestPackageInstalls()) {
            installApk();
        } else {
            showInstallError("安装权限未开启，点击继续安装可重新设置");
        }
    }
}
