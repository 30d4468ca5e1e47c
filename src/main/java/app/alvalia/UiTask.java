/*
 * Runs one of several tasks chosen by kind: showing a bonus estimate, computing optimized stakes
 * and applying them, verifying and installing a downloaded update, showing download progress, and
 * retrying a signed request or a file upload. The worker kinds 1 and 3 hand off their outcome by
 * building a new UiTask of kind 2 or 4 with the same token. The UI-thread step then compares that
 * token with its owner's current request counter and drops outcomes that no longer match. Kinds 1
 * and 3 wrap any thrown error as a failure value rather than letting it escape. The meaning of
 * target, argument and extra depends on kind.
 */
package app.alvalia;

import app.store.HistoryLoader;
import app.store.ViewHelper;
import app.store.DeferredActionRunnable;
import app.store.ServiceFactory;
import app.update.UpdateManager;
import app.update.UpdateTask;
import app.update.DownloadSnapshot;
import app.update.DownloadState;
import app.update.DownloadErrors;
import app.dialog.CustomDialog;
import app.account.ViewUtil;
import app.util.LoginState;
import app.util.PrefsStore;
import app.check.Checks;
import app.image.LotteryUtils;
import app.math.LotteryHelpers;
import app.common.util.IntentExtras;
import app.callbacks.TransformFunction;
import app.network.ApiClient;
import app.network.HttpClientHolder;
import app.network.MultiTargetCallback;
import app.network.RetryCallback;
import app.network.MerchantCache;
import app.base.BaseActivity;
import app.text.HandicapPattern;
import app.text.TextChecks;
import kotlin.Result.Failure;
import app.lang.ValuePair;
import app.result.Results;
import kotlin.Unit;
import app.crypto.Crypto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public final class UiTask implements Runnable {
    /** Selects which task {@link #run()} performs. */
    public final int kind;
    /**
     * Holds the owning activity or UpdateManager for kinds 0 to 5, the request parameter TreeMap
     * for kind 6, and the File for the default upload retry.
     */
    public final Object target;
    public final Object argument;
    /** Request id the task belongs to; stale results are dropped. */
    public final int token;
    /**
     * Carries kind-specific data: a FenRange, a deferred runnable, the update JSON, the verified
     * File, a TransformFunction or a RetryCallback.
     */
    public final Object extra;

    /**
     * The token comes first, then kind, then argument before target, which is a different order
     * from the other constructors.
     */
    public UiTask(int i, int i2, Serializable serializable, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = serializable;
        this.token = i;
        this.extra = obj2;
    }

    /**
     * Builds the kind 3 verification task for a downloaded file and its update JSON.
     */
    public UiTask(UpdateManager updateManager, File file, JSONObject jSONObject, int i) {
        this.kind = 3;
        this.target = updateManager;
        this.argument = file;
        this.extra = jSONObject;
        this.token = i;
    }

    /**
     * Used for the UI-thread handoffs of kinds 2 and 4: target first, token second, kind last.
     */
    public UiTask(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.target = obj;
        this.token = i;
        this.argument = obj2;
        this.extra = obj3;
    }

    /**
     * Builds the kind 6 retry; the string is the value passed first to postCached, and the map
     * holds the unsigned parameters.
     */
    public UiTask(String str, TreeMap treeMap, int i, TransformFunction transformFunction) {
        this.kind = 6;
        this.argument = str;
        this.target = treeMap;
        this.token = i;
        this.extra = transformFunction;
    }

    @Override
    public final void run() {
        Object optimizationOutcome;
        // Download progress stays 0 when the total size is unknown.
        int iK = 0;
        switch (this.kind) {
            case 0:
                // Shows the estimated bonus if the result still belongs to the current user and request.
                HandicapPattern handicapPattern = AlvaLiaHomeActivity.handicapPattern;
                AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) this.target;
                // A finishing or destroyed activity must not have its views touched.
                if (alvaLiaHomeActivity.isFinishing() || alvaLiaHomeActivity.isDestroyed()) {
                    return;
                }
                int i2 = alvaLiaHomeActivity.requestVersion;
                int i3 = this.token;
                if (i3 != i2) {
                    return;
                }
                LoginState loginState = LoginState.ISLOGIN;
                // The current user falls back from uid to ACCOUNT and then to "guest". A result
                // whose argument names another user is ignored, so an estimate made before a login
                // change is never shown.
                String strUser = ViewUtil.getTrimmedPref("uid");
                if (TextChecks.isBlank(strUser)) {
                    strUser = ViewUtil.getTrimmedPref("ACCOUNT");
                }
                String strW = TextChecks.isBlank(strUser) ? "guest" : strUser;
                String str = (String) this.argument;
                if (str.equals(strW)) {
                    // Cancels the pending deferred update so it cannot later overwrite the
                    // estimate written here.
                    DeferredActionRunnable deferredActionRunnable = alvaLiaHomeActivity.prizeUpdateTask;
                    if (deferredActionRunnable != null) {
                        alvaLiaHomeActivity.mainHandler.removeCallbacks(deferredActionRunnable);
                    }
                    TextView textView = alvaLiaHomeActivity.getBinding().bonusEstimateText;
                    FenRange fenRange = (FenRange) this.extra;
                    Number l = fenRange.maximumFen;
                    String strC = "预计奖金 暂无法估算";
                    // maximumFen is in fen. For example, 123456 moves two places to 1234.56 and
                    // shows as ￥1234.56. A null maximum keeps the fallback text.
                    if (l != null) {
                        String strE = ViewUtil.concatStrings("￥", new BigDecimal(l.longValue()).movePointLeft(2).setScale(2).toPlainString());
                        if (strE == null) {
                            strE = "—";
                        }
                        strC = "预计奖金 最高 ".concat(strE);
                    }
                    textView.setText(strC);
                    String description = fenRange.note;
                    // A blank note falls back to the text just set, so accessibility always has a
                    // description.
                    alvaLiaHomeActivity.getBinding().bonusEstimateText.setContentDescription(TextChecks.isBlank(description) ? alvaLiaHomeActivity.getBinding().bonusEstimateText.getText().toString() : description);
                    return;
                }
                return;
            case 1:
                // Computes the optimized stakes off the main thread, then posts the outcome as kind 2.
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) this.target;
                OptimizationMode optimizationMode = (OptimizationMode) this.argument;
                try {
                    Object calculator = OptimizeCalculator.INSTANCE;
                    LotteryType lotteryType = alvaLiaOptimizationActivity.optimizationTab;
                    LotteryType lotteryType2 = LotteryType.NORTH_SINGLE;
                    // This first pass passes null stakes and only lists the plan's lines. The last
                    // flag is true only on the NORTH_SINGLE tab.
                    LotteryResult lotteryResultD = OptimizeCalculator.calculateBonus$default(alvaLiaOptimizationActivity.selectedMatches, AlvaLiaBetConfig.copy(alvaLiaOptimizationActivity.betConfig, null, 5), null, lotteryType == lotteryType2, 4);
                    String str2 = lotteryResultD.error;
                    List list = lotteryResultD.lines;
                    if (!TextChecks.isBlank(str2)) {
                        throw new IllegalArgumentException(str2.toString());
                    }
                    int size = list.size();
                    // Only 1 to 120 lines are accepted; 0 or 121 lines throw here.
                    if (1 > size || size >= 121) {
                        throw new IllegalArgumentException("奖金优化支持1至120注");
                    }
                    Map mapOptimizeStakes = OptimizeCalculator.optimizeStakes(list, alvaLiaOptimizationActivity.betConfig.fold, optimizationMode, alvaLiaOptimizationActivity.optimizationTab == lotteryType2);
                    LotteryResult lotteryResultE = OptimizeCalculator.calculateBonus(alvaLiaOptimizationActivity.selectedMatches, AlvaLiaBetConfig.copy(alvaLiaOptimizationActivity.betConfig, null, 5), mapOptimizeStakes, alvaLiaOptimizationActivity.optimizationTab == lotteryType2);
                    String str3 = lotteryResultE.error;
                    if (!TextChecks.isBlank(str3)) {
                        throw new IllegalArgumentException(str3.toString());
                    }
                    // The optimized total must equal lines × fold × 200 fen. For example, 3 lines
                    // at fold 5 must total 3000 fen; any other total is rejected, so optimization
                    // only redistributes the original spend.
                    if (lotteryResultE.amountFen != list.size() * alvaLiaOptimizationActivity.betConfig.fold * 200L) {
                        throw new IllegalArgumentException("优化金额与原方案不一致，请重新选择");
                    }
                    optimizationOutcome = lotteryResultE;
                } catch (Throwable th) {
                    optimizationOutcome = Crypto.createFailure(th);
                }
                // An interrupted worker posts nothing.
                if (!Thread.currentThread().isInterrupted()) {
                    DeferredActionRunnable deferredActionRunnable2 = (DeferredActionRunnable) this.extra;
                    alvaLiaOptimizationActivity.runOnUiThread(new UiTask(alvaLiaOptimizationActivity, this.token, deferredActionRunnable2, optimizationOutcome, 2));
                }
                return;
            case 2:
                // Applies the optimization outcome on the main thread.
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity2 = (AlvaLiaOptimizationActivity) this.target;
                int i5 = this.token;
                DeferredActionRunnable deferredActionRunnable3 = (DeferredActionRunnable) this.argument;
                Object obj = this.extra;
                // Skips the result if the activity is closing or a newer request generation has
                // started.
                if (!alvaLiaOptimizationActivity2.isFinishing() && !alvaLiaOptimizationActivity2.isDestroyed() && i5 == alvaLiaOptimizationActivity2.requestGeneration) {
                    alvaLiaOptimizationActivity2.handler.removeCallbacks(deferredActionRunnable3);
                    // If the selection snapshot changed while computing, the result is discarded
                    // and optimizing stays disabled.
                    if (!Checks.areEqual(alvaLiaOptimizationActivity2.lastSnapshotKey, alvaLiaOptimizationActivity2.buildSnapshotKey())) {
                        alvaLiaOptimizationActivity2.resetState();
                        alvaLiaOptimizationActivity2.getOptimizeButton().setEnabled(false);
                        alvaLiaOptimizationActivity2.getStatusText().setText("选择已更新，请返回赛事页后重新进入");
                    } else {
                        alvaLiaOptimizationActivity2.getOptimizeButton().setEnabled(true);
                        // A non-null throwable means the outcome is a failure; otherwise the
                        // outcome is the LotteryResult.
                        Throwable thA = Results.exceptionOrNull(obj);
                        if (thA != null) {
                            TextView statusText = alvaLiaOptimizationActivity2.getStatusText();
                            String message = thA.getMessage();
                            if (message == null) {
                                message = "暂无法计算，请调整方案后重试";
                            }
                            statusText.setText(message);
                        } else {
                            alvaLiaOptimizationActivity2.loadedResult = (LotteryResult) obj;
                            // The result is shown from its first page. Saving is enabled only when
                            // shop info is present.
                            alvaLiaOptimizationActivity2.pageIndex = 0;
                            alvaLiaOptimizationActivity2.getSaveButton().setEnabled(alvaLiaOptimizationActivity2.getShopInfo() != null);
                            alvaLiaOptimizationActivity2.getSaveButton().setAlpha(1.0f);
                            alvaLiaOptimizationActivity2.getStatusText().setText("");
                            alvaLiaOptimizationActivity2.refreshPage();
                        }
                    }
                }
                return;
            case 3:
                // Verifies the downloaded package against its sha256, then posts the result as kind 4.
                UpdateManager updateManager = (UpdateManager) this.target;
                File file = (File) this.argument;
                JSONObject jSONObject = (JSONObject) this.extra;
                Object objD = null;
                try {
                    // Locale.ROOT keeps lowercasing independent of the device locale. Any
                    // exception from verifyApk becomes a failure, and success is represented by
                    // Unit.
                    String strToLowerCase = jSONObject.getString("sha256").toLowerCase(Locale.ROOT);
                    Context applicationContext = updateManager.activity.getApplicationContext();
                    LotteryUtils.verifyApk(applicationContext, file, jSONObject, strToLowerCase);
                    objD = Unit.INSTANCE;
                } catch (Throwable th2) {
                    objD = Crypto.createFailure(th2);
                }
                Handler handler = updateManager.mainHandler;
                // Installation continues on the main thread under the same token.
                handler.post(new UiTask(updateManager, this.token, objD, file, 4));
                return;
            case 4:
                // Starts installing the verified package, asking for install permission first if needed.
                UpdateManager updateManager2 = (UpdateManager) this.target;
                int i7 = this.token;
                Object obj2 = this.argument;
                File file2 = (File) this.extra;
                // Reset before the checks, so an early return also leaves the flag false.
                updateManager2.installLaunched = false;
                // Requires an active manager, a matching request id, the resumed flag, and a
                // lifecycle state of at least RESUMED; otherwise nothing happens.
                if (!updateManager2.isActive() || i7 != updateManager2.requestId || !updateManager2.resumed || updateManager2.activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                    return;
                }
                // A failed verification clears the stored file and shows the described error.
                if (obj2 instanceof Failure) {
                    updateManager2.apkFile = null;
                    Set set = DownloadErrors.KNOWN_ERRORS;
                    updateManager2.showInstallError(DownloadErrors.describeError(Results.exceptionOrNull(obj2)));
                    return;
                }
                try {
                    // Without install permission, the task records that it is waiting and opens
                    // this app's unknown-sources settings page through a package: URI.
                    if (!updateManager2.activity.getPackageManager().canRequestPackageInstalls()) {
                        updateManager2.awaitingInstallPermission = true;
                        updateManager2.setDialogMessage("请允许此应用安装更新，返回后继续安装。");
                        BaseActivity baseActivity = updateManager2.activity;
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
                        intent.setAction("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                        baseActivity.startActivity(intent);
                    } else {
                        String absolutePath = file2.getAbsolutePath();
                        IntentExtras.openInstaller(updateManager2.activity, absolutePath);
                    }
                    return;
                } catch (Exception unused) {
                    updateManager2.showInstallError("无法打开系统安装页面，请稍后点击继续安装");
                    return;
                }
            case 5:
                // Shows download progress or completion in the update dialog.
                UpdateManager updateManager3 = (UpdateManager) this.target;
                int i8 = this.token;
                Serializable obj3 = (Serializable) this.argument;
                JSONObject jSONObject2 = (JSONObject) this.extra;
                // Clears lastRequestId to -1 when it matches this update.
                if (updateManager3.lastRequestId == i8) {
                    updateManager3.lastRequestId = -1;
                }
                // Only the current request may change the dialog.
                if (updateManager3.isActive() && i8 == updateManager3.requestId) {
                    if (obj3 instanceof Failure) {
                        updateManager3.dialogVisible = false;
                        Set set2 = DownloadErrors.KNOWN_ERRORS;
                        updateManager3.showInstallError(DownloadErrors.describeError(Results.exceptionOrNull(obj3)));
                        return;
                    }
                    // The failure case was handled above, so the value is a pair of a snapshot and
                    // an optional finished file.
                    Crypto.throwOnFailure(obj3);
                    ValuePair pair = (ValuePair) obj3;
                    DownloadSnapshot downloadSnapshot = (DownloadSnapshot) pair.first;
                    File file3 = (File) pair.second;
                    // A non-null file means the download finished: cancel is hidden, progress is
                    // set to 100, and install is offered.
                    if (file3 != null) {
                        View view = updateManager3.cancelView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        updateManager3.apkFile = file3;
                        updateManager3.dialogVisible = false;
                        updateManager3.downloading = false;
                        View view2 = updateManager3.progressBar;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        ProgressBar progressBar = updateManager3.progressBar;
                        if (progressBar != null) {
                            progressBar.setIndeterminate(false);
                        }
                        ProgressBar progressBar2 = updateManager3.progressBar;
                        if (progressBar2 != null) {
                            progressBar2.setProgress(100);
                        }
                        updateManager3.setDialogMessage("下载完成并已通过安全校验，点击继续安装");
                        CustomDialog customDialog2 = updateManager3.updateDialog;
                        if (customDialog2 != null) {
                            customDialog2.setSecondaryButton("继续安装", new UpdateTask(updateManager3, 0));
                        }
                        // Installs automatically only if the download was still marked running and
                        // the screen is resumed; otherwise the user presses the button.
                        if (updateManager3.downloadRunning && updateManager3.resumed) {
                            updateManager3.downloadRunning = false;
                            updateManager3.installApk();
                        }
                        return;
                    }
                    // The state with ordinal 0 ends the task and reports an error only if a
                    // download was in progress. Ordinal 4 shows the snapshot's message as an
                    // error.
                    int ordinal = downloadSnapshot.state.ordinal();
                    if (ordinal == 0) {
                        updateManager3.dialogVisible = false;
                        if (updateManager3.downloading) {
                            updateManager3.showInstallError("下载任务已结束，请重新下载");
                        } else {
                            updateManager3.downloading = false;
                        }
                        return;
                    }
                    if (ordinal == 4) {
                        updateManager3.dialogVisible = false;
                        updateManager3.showInstallError(downloadSnapshot.message);
                        return;
                    }
                    View view3 = updateManager3.cancelView;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    updateManager3.downloading = true;
                    View view4 = updateManager3.progressBar;
                    if (view4 != null) {
                        view4.setVisibility(0);
                    }
                    ProgressBar progressBar3 = updateManager3.progressBar;
                    if (progressBar3 != null) {
                        progressBar3.setIndeterminate(downloadSnapshot.totalBytes <= 0L);
                    }
                    long totalBytes = downloadSnapshot.totalBytes;
                    // Progress is clamped to 0–99, which leaves 100 for the finished file. For
                    // example, 512 of 1024 bytes gives 50.
                    if (totalBytes > 0L) {
                        iK = LotteryHelpers.clamp((int) (downloadSnapshot.bytesDownloaded * 100 / totalBytes), 0, 99);
                    }
                    ProgressBar progressBar4 = updateManager3.progressBar;
                    if (progressBar4 != null) {
                        progressBar4.setProgress(iK);
                    }
                    // A paused download shows the snapshot's own message instead of the
                    // percentage.
                    updateManager3.setDialogMessage(downloadSnapshot.state == DownloadState.PAUSED ? downloadSnapshot.message : ViewHelper.joinWithInt(iK, "已下载 ", "%，可切到后台继续"));
                    CustomDialog customDialog3 = updateManager3.updateDialog;
                    if (customDialog3 != null) {
                        customDialog3.setSecondaryButton("下载中…", new ServiceFactory(11));
                    }
                    CustomDialog customDialog4 = updateManager3.updateDialog;
                    if (customDialog4 != null) {
                        // A forced update offers quitting the app instead of continuing the
                        // download in the background.
                        customDialog4.setPrimaryButton(UpdateManager.isForceUpdate(jSONObject2) ? "退出应用" : "后台下载", new UpdateTask(updateManager3, 1));
                    }
                    // Schedules autoDismissTask 750 ms later, but only while resumed.
                    if (updateManager3.resumed) {
                        updateManager3.mainHandler.postDelayed(updateManager3.autoDismissTask, 750L);
                    }
                    return;
                }
                return;
            case 6:
                // Retries the signed request with the next attempt number.
                int i11 = this.token + 1;
                TransformFunction transformFunction = (TransformFunction) this.extra;
                String str4 = (String) this.argument;
                TreeMap treeMap = (TreeMap) this.target;
                // The loader keeps the attempt number and the unmodified map, so any further retry
                // starts from the same parameters.
                HistoryLoader historyLoader = new HistoryLoader(i11, 1, treeMap, transformFunction, str4);
                // Copying the map keeps the timestamp and signature out of the original. The
                // timestamp is added under "current" before signing, and the same value is sent
                // with the signature.
                TreeMap treeMap2 = new TreeMap(treeMap);
                String strValueOf = String.valueOf(System.currentTimeMillis());
                treeMap2.put("current", strValueOf);
                String strT = IntentExtras.buildSign(treeMap2);
                ApiClient apiClient = HttpClientHolder.api;
                LoginState loginState2 = LoginState.ISLOGIN;
                String strToken = PrefsStore.getString("TOKEN");
                apiClient.postCached(str4, treeMap2, strToken, strValueOf, strT).subscribe(new MultiTargetCallback(historyLoader));
                return;
            default:
                // Retries the file upload with the next attempt number.
                int i12 = this.token + 1;
                File file4 = (File) this.target;
                TreeMap treeMap3 = (TreeMap) this.argument;
                MerchantCache.uploadChunk(i12, (RetryCallback) this.extra, file4, treeMap3);
                return;
        }
    }
}
