/*
 * A Runnable that does one of two jobs, chosen by which constructor built it. Kind 0 belongs to
 * the image-preview screen. It adds the prize views and clears the forecast loading flag, but only
 * if three things hold: the screen is still alive, no newer refresh has started, and the captured
 * account key still matches the current user. Kind 1 computes bonus results for a selection with
 * OptimizeCalculator. Any failure is replaced by a zero result that carries an error message. The
 * result is posted to the selection screen's UI thread together with its request id.
 */
package app.alvalia;

import android.app.Activity;
import android.widget.LinearLayout;

import app.account.ViewUtil;
import app.base.BaseActivity;
import app.check.Intrinsics;
import app.crypto.Crypto;
import app.merchant.trend.UiDispatchRunnable;
import app.result.ResultKt;
import app.text.HandicapPattern;
import app.text.StringsKt;
import app.util.LoginState;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final BaseActivity activity;
    /**
     * Request counter captured at creation. Kind 0 compares it with the activity's
     * refreshGeneration, and kind 1 passes it along with its result.
     */
    public final int generation;
    /**
     * Kind 0 holds the account key the request was made for, and kind 1 holds the selection list.
     */
    public final Serializable payload;
    public final Object first;
    public final Object second;

    public DeferredTask(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i, String str, LinearLayout linearLayout, FenRange fenRange) {
        this.kind = 0;
        this.activity = alvaLiaImagePreviewActivity;
        this.generation = i;
        this.payload = str;
        this.first = linearLayout;
        this.second = fenRange;
    }

    public DeferredTask(AlvaLiaSelectionActivity alvaLiaSelectionActivity, ArrayList arrayList, AlvaLiaBetConfig alvaLiaBetConfig, Map map, int i) {
        this.kind = 1;
        this.activity = alvaLiaSelectionActivity;
        this.payload = arrayList;
        this.first = alvaLiaBetConfig;
        this.second = map;
        this.generation = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity baseActivity = this.activity;
        int requestId = this.generation;
        Object obj = this.second;
        Object obj2 = this.first;
        Serializable serializable = this.payload;
        switch (this.kind) {
            case 0:
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = (AlvaLiaImagePreviewActivity) baseActivity;
                // Does nothing on a closing screen or once refreshGeneration has moved on. For
                // example, a task built with 3 is ignored after a later refresh has set the
                // counter to 4.
                if (!alvaLiaImagePreviewActivity.isFinishing() && !alvaLiaImagePreviewActivity.isDestroyed() && requestId == alvaLiaImagePreviewActivity.refreshGeneration) {
                    LoginState loginState = LoginState.ISLOGIN;
                    // Resolves the current account key in a fixed order: uid first, then ACCOUNT,
                    // then guest if both are blank.
                    String accountKey = ViewUtil.getTrimmedPref("uid");
                    if (StringsKt.isBlank(accountKey)) {
                        accountKey = ViewUtil.getTrimmedPref("ACCOUNT");
                    }
                    if (StringsKt.isBlank(accountKey)) {
                        accountKey = "guest";
                    }
                    // If the key differs, the user has changed since the request, so the prize
                    // data is not shown.
                    if (Intrinsics.areEqual((String) serializable, accountKey)) {
                        alvaLiaImagePreviewActivity.forecastLoading = false;
                        alvaLiaImagePreviewActivity.addPrizeViews((LinearLayout) obj2, (FenRange) obj);
                        return;
                    }
                    return;
                }
                return;
            default:
                ArrayList selections = (ArrayList) serializable;
                AlvaLiaBetConfig config = (AlvaLiaBetConfig) obj2;
                Object obj3 = AlvaLiaSelectionActivity.callbackToken;
                Object outcome;
                // Every throwable from the calculation is caught and wrapped, so a result is
                // always posted.
                try {
                    outcome = OptimizeCalculator.calculateBonus$default(selections, config, (Map) obj, false, 8);
                } catch (Throwable th) {
                    outcome = Crypto.wrapFailure(th);
                }
                // On failure, a LotteryResult with zero amounts and a "calculation failed" message
                // is used in place of the outcome.
                LotteryResult calculationResult = (LotteryResult) (ResultKt.exceptionOrNull(outcome) == null ? outcome : new LotteryResult(0L, 0L, null, "计算失败，请检查选择后重试", 47));
                Activity alvaLiaSelectionActivity = (AlvaLiaSelectionActivity) baseActivity;
                alvaLiaSelectionActivity.runOnUiThread(new UiDispatchRunnable(alvaLiaSelectionActivity, requestId, calculationResult, 6));
                return;
        }
    }
}
