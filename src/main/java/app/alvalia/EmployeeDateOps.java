package app.alvalia;

import app.callbacks.ResultSupplier;

/**
 * The two lazy values of a MatchListItem: kind 0 its play groups (only the item's play when it
 * names one), kind 1 whether the match takes no more picks (started, or no open option left).
 */
public final class EmployeeDateOps implements ResultSupplier {
    public final MatchListItem item;
    public final int kind;

    public EmployeeDateOps(MatchListItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object getResult() {
        AlvaLiaMatch match = item.match;
        if (kind == 0) {
            return LotteryPlays.buildSplits(match, item.playName);
        }
        return LotteryCalc.isStartedNow(match) || LotteryCalc.hasNoAvailableOdds(LotteryCalc.INSTANCE, match);
    }
}
