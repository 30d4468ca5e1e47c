/*
 * Routes WebSocket events from OkHttp to one of three screens, chosen by the kind passed at
 * construction. Each text message goes to LotteryCalc.updateFromJson, and the owning screen is
 * refreshed only when that returns true. The home screen gets a delayed refresh, the match detail
 * screen a posted refresh task, and the selection screen a UI-thread task. Close and failure
 * events matter only for kind 2 with dynamic odds on, where they schedule a retry poll five
 * seconds later.
 */
package app.alvalia;

import android.os.Handler;
import android.os.SystemClock;

import app.base.BaseActivity;
import okhttp3.WebSocketListener;
import okhttp3.WebSocket;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class AlvaLiaCallback extends WebSocketListener {
    /**
     * Picks the branch in every callback: 0 is home, 1 is match detail, and anything else is
     * selection. owner must be the matching activity type, or the cast in that branch throws
     * ClassCastException.
     */
    public final int kind;
    public final BaseActivity owner;

    public AlvaLiaCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override public void onClosed(WebSocket requestCall, int code, String str) {
        switch (this.kind) {
            case 2:
                AlvaLiaSelectionActivity selectionActivity = (AlvaLiaSelectionActivity) this.owner;
                if (selectionActivity.dynamicOdds) {
                    if (selectionActivity.dynamicOdds) {
                        Handler handler = selectionActivity.mainHandler;
                        Object token = AlvaLiaSelectionActivity.callbackToken;
                        // Removing everything under callbackToken first leaves at most one pending
                        // poll, however many responses arrive.
                        handler.removeCallbacksAndMessages(token);
                        // uptimeMillis plus 5000 schedules the task 5 seconds out, and tagging it
                        // with callbackToken lets the next removeCallbacksAndMessages cancel it.
                        handler.postAtTime(new SelectionTimerTask(selectionActivity, 0), token, SystemClock.uptimeMillis() + 5000L);
                    }
                }
                break;
        }
    }

    @Override public void onFailure(WebSocket requestCall, Throwable exc, okhttp3.Response response) {
        switch (this.kind) {
            case 2:
                AlvaLiaSelectionActivity selectionActivity = (AlvaLiaSelectionActivity) this.owner;
                if (selectionActivity.dynamicOdds) {
                    Handler handler = selectionActivity.mainHandler;
                    Object token = AlvaLiaSelectionActivity.callbackToken;
                    // A failure reschedules the same way a close does, so the selection screen
                    // keeps polling after either one.
                    handler.removeCallbacksAndMessages(token);
                    handler.postAtTime(new SelectionTimerTask(selectionActivity, 0), token, SystemClock.uptimeMillis() + 5000L);
                }
        }
    }

    @Override public final void onMessage(WebSocket requestCall, String str) {
        BaseActivity baseActivity = this.owner;
        switch (this.kind) {
            case 0:
                // When updateFromJson returns false, the message changes nothing on screen.
                if (LotteryCalc.updateFromJson(str)) {
                    L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                    ((AlvaLiaHomeActivity) baseActivity).scheduleRefresh(800L);
                }
                break;
            case 1:
                if (LotteryCalc.updateFromJson(str)) {
                    AlvaLiaMatchDetailActivity alvaLiaMatchDetailActivity = (AlvaLiaMatchDetailActivity) baseActivity;
                    alvaLiaMatchDetailActivity.handler.post(new MatchDetailRefreshTask(alvaLiaMatchDetailActivity, 2));
                }
                break;
            default:
                if (LotteryCalc.updateFromJson(str)) {
                    AlvaLiaSelectionActivity selectionActivity = (AlvaLiaSelectionActivity) baseActivity;
                    selectionActivity.runOnUiThread(new SelectionTimerTask(selectionActivity, 1));
                }
                break;
        }
    }
}
