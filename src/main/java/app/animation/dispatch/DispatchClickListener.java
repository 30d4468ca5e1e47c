/*
 * Routes one click to one of many unrelated screen actions. The constructor stores an integer
 * selector and a target object, and onClick switches on the selector, casts the target to the type
 * that branch expects and calls into it. Most branches forward a single call, such as finishing an
 * activity or running a task object. The poster-share branch starts one of two coroutines, guarded
 * by a shared isGenerating flag. The update branch tears down the update dialog, its download
 * service and any pending request. A selector paired with a target of the wrong type fails with
 * ClassCastException on click, not at construction.
 */
package app.animation.dispatch;

import app.merchant.trend.TrendStyles;
import app.merchant.trend.SettingsPanel;
import app.merchant.trend.UiActionTask;

import app.store.ActionTask;
import app.store.PostActionTask;
import app.store.PosterGenerateTask;
import app.store.StoreOwnerToolTask3;
import app.store.StoreService;
import app.store.PosterSaveTask;
import app.store.TaskRunnable;

import app.update.UpdateManager;
import app.dialog.CustomDialog;
import app.dialog.DialogHolder;
import app.numberpick.SportsHistoryLauncher;
import app.screenrecord.RecordActivityBase;
import app.screenrecord.MuxerTask;
import app.util.HeaderAction;
import app.trend.listener.TrendItemListener;
import okhttp3.Call;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.DaLeTouVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.QiLeCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.QiXingCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.ShuangSeQiuVideoActivity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;
import com.nortaza.caizhantong.ui.view.CaptchaView;

import org.json.JSONObject;

/** Click listener shared by many screens; the selector picks which action runs on the target. */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and chooses the switch branch in onClick; any value outside 0 to 28
     * falls through to the captcha branch.
     */
    public final int selector;
    /**
     * Held untyped and cast only inside the chosen branch, so its runtime type must match what
     * that selector expects.
     */
    public final Object target;

    public DispatchClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                throw new UnsupportedOperationException("Clear text end icon is a library internal");
            case 1:
                ((SearchInputController) this.target).clearSearch();
                return;
            case 2:
                throw new UnsupportedOperationException("Password toggle end icon is a library internal");
            case 3:
                SettingsPanel panel = (SettingsPanel) this.target;
                // Both fields are set before rebuild so the rebuild starts from the default style
                // at the default 2x export scale.
                panel.settings = TrendStyles.DEFAULT_STYLE;
                panel.imageScale = 2;
                panel.rebuild();
                return;
            case 4:
                ((ActionTask) this.target).a();
                return;
            case 5:
                ((PostActionTask) this.target).a();
                return;
            case 6:
                ((StoreAutoDrawPostActivity) this.target).finish();
                return;
            case 7:
                ((StoreService) this.target).action.a();
                return;
            case 8:
                ((StoreOwnerToolTask3) this.target).getResult();
                return;
            case 9:
                ((UiActionTask) this.target).getResult();
                return;
            case 10:
                StorePostShareActivity storePostShareActivity = (StorePostShareActivity) this.target;
                Bitmap bitmap = storePostShareActivity.posterBitmap;
                // With no poster yet, the click starts generation instead of saving. The
                // isGenerating flag lets only one generation task start, however often the button
                // is tapped.
                if (bitmap == null) {
                    if (storePostShareActivity.isGenerating) {
                        return;
                    }
                    storePostShareActivity.isGenerating = true;
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed before generation finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(storePostShareActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PosterGenerateTask(storePostShareActivity).apply2(continuation));
                    return;
                }
                JSONObject draftJson = storePostShareActivity.draftJson;
                // Saving needs the draft JSON and must wait until no generation is running, so
                // saving never starts while generation is in progress.
                if (draftJson == null || storePostShareActivity.isGenerating) {
                    return;
                }
                storePostShareActivity.isGenerating = true;
                // The save button is disabled before the launch, so while the save runs the button
                // is blocked as well as the isGenerating flag.
                storePostShareActivity.saveButton.setEnabled(false);
                // The lambda captures the local bitmap and draftJson references read above, so the
                // save task keeps the objects seen at click time even if the activity fields are
                // reassigned later.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(storePostShareActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PosterSaveTask(bitmap, storePostShareActivity, draftJson).apply2(continuation));
                return;
            case 11:
                TrendItemListener trendItemListener = ((TrendItemTitleView) this.target).listener;
                // With no listener attached, the tap does nothing.
                if (trendItemListener != null) {
                    trendItemListener.run();
                    return;
                }
                return;
            case 12:
                ((UiActionTask) this.target).getResult();
                return;
            case 13:
                StartActivity context = (StartActivity) this.target;
                // Login is started before this screen finishes, so the start screen leaves the
                // back stack and pressing back does not return to it.
                Intent intent = new Intent(context, PhoneLoginActivity.class).putExtra("merchant_login", true);
                context.startActivity(intent);
                context.finish();
                return;
            case 14:
                GuideActivity context2 = (GuideActivity) this.target;
                // Same hand-off to login as selector 13, here from the guide screen.
                Intent guideIntent = new Intent(context2, PhoneLoginActivity.class).putExtra("merchant_login", true);
                context2.startActivity(guideIntent);
                context2.finish();
                return;
            case 15:
                UpdateManager updateManager = (UpdateManager) this.target;
                // Closing the update dialog: the dialog is dismissed and the download service
                // stopped first, then the in-progress state is cleared.
                CustomDialog customDialog = updateManager.updateDialog;
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                Context applicationContext = updateManager.activity.getApplicationContext();
                applicationContext.stopService(new Intent(applicationContext, AppUpdateDownloadService.class));
                updateManager.requestId++;
                updateManager.dialogVisible = false;
                updateManager.downloadRunning = false;
                // Removing autoDismissTask stops a pending auto-dismiss from running after the
                // dialog has already been closed here.
                updateManager.mainHandler.removeCallbacks(updateManager.autoDismissTask);
                JSONObject releaseInfo = updateManager.releaseInfo;
                if (releaseInfo != null) {
                    // TaskRunnable with code 9 runs on the shared executor, off the main thread,
                    // and is queued only when release info exists.
                    UpdateManager.EXECUTOR.execute(new TaskRunnable(updateManager, 9, releaseInfo));
                }
                Call updateCall = updateManager.updateCall;
                if (updateCall != null) {
                    // Cancelling the OkHttp call stops a request still in flight; cancelling a
                    // call that has already finished has no effect.
                    updateCall.cancel();
                }
                updateManager.downloading = false;
                updateManager.updateDialog = null;
                // releaseInfo is read again here. With no release info, or with one that
                // isForceUpdate rejects, the manager only clears its callback and the app keeps
                // running.
                JSONObject currentReleaseInfo = updateManager.releaseInfo;
                if (currentReleaseInfo == null || !UpdateManager.isForceUpdate(currentReleaseInfo)) {
                    updateManager.clearCallback();
                    return;
                } else {
                    // For a forced update, closing the dialog finishes this activity and every
                    // activity below it in the task that shares its affinity.
                    updateManager.activity.finishAffinity();
                    return;
                }
            case 16:
                DialogHolder dialogHolder = (DialogHolder) this.target;
                Dialog dialog = dialogHolder.dialog;
                // Only a dialog that exists and is showing is cancelled; unlike dismiss, cancel
                // also runs the dialog's cancel listener.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                Dialog shownDialog = dialogHolder.dialog;
                if (shownDialog != null) {
                    shownDialog.cancel();
                }
                return;
            case 17:
                ((RandomTenActivity) this.target).finish();
                return;
            case 18:
                ((ActionTask) this.target).a();
                return;
            case 19:
                ((SportsHistoryLauncher) this.target).getResult();
                return;
            case 20:
                ((RandomVideoSelectActivity) this.target).finish();
                return;
            case 21:
                RecordActivityBase recordActivityBase = (RecordActivityBase) this.target;
                // onClick runs on the main thread, so runOnUiThread runs the MuxerTask with code 2
                // at once rather than posting it for later.
                recordActivityBase.runOnUiThread(new MuxerTask(recordActivityBase, 2));
                return;
            case 22:
                ((DaLeTouVideoActivity) this.target).finish();
                return;
            case 23:
                ((QiLeCaiVideoActivity) this.target).finish();
                return;
            case 24:
                ((app.popup.Callback) this.target).run();
                return;
            case 25:
                ((QiXingCaiVideoActivity) this.target).finish();
                return;
            case 26:
                ((HeaderAction) this.target).onClick.getResult();
                return;
            case 27:
                ((ShuangSeQiuVideoActivity) this.target).finish();
                return;
            case 28:
                throw new UnsupportedOperationException("Date picker click is a library internal");
            default:
                ((CaptchaView) this.target).refreshCaptcha();
                return;
        }
    }
}
