package app.alvalia;

import java.util.Map;

import app.crypto.Crypto;
import app.result.ResultKt;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

/**
 * Worker step of the live-odds refresh: computes the bonus of the selection groups and hands the
 * result (with the scroll position to restore) to the selection screen on the UI thread.
 */
public final class CalculateTask implements Runnable {
    public final AlvaLiaSelectionActivity activity;
    public final CalculationGroups groups;
    public final AlvaLiaBetConfig config;
    public final Map multipliers;
    public final int seq;
    public final boolean keepScroll;
    public final int scrollY;

    public CalculateTask(AlvaLiaSelectionActivity activity, CalculationGroups groups, AlvaLiaBetConfig config, Map multipliers, int seq, boolean keepScroll, int scrollY) {
        this.activity = activity;
        this.groups = groups;
        this.config = config;
        this.multipliers = multipliers;
        this.seq = seq;
        this.keepScroll = keepScroll;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        Object outcome;
        try {
            outcome = OptimizeCalculator.calculateBonus$default(groups.groups, config, multipliers, false, 8);
        } catch (Throwable th) {
            outcome = Crypto.wrapFailure(th);
        }
        // A failed calculation shows the same retry message as the plain refresh.
        LotteryResult result = (LotteryResult) (ResultKt.exceptionOrNull(outcome) == null ? outcome : new LotteryResult(0L, 0L, null, "计算失败，请检查选择后重试", 47));
        activity.runOnUiThread(new SelectionUpdateRunnable(activity, seq, result, keepScroll, scrollY));
    }
}
