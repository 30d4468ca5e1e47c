package app.alvalia;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values for one MatchListItem. Kind 0 builds splits from the match and play name, and any
 * other kind tells whether the match is still valid.
 */
public final class MatchLazyProvider implements Function0 {
    public final int kind;
    public final MatchListItem group;

    public MatchLazyProvider(MatchListItem matchListItem, int i) {
        this.kind = i;
        this.group = matchListItem;
    }

    @Override
    public final Object invoke() {
        MatchListItem group = this.group;
        switch (this.kind) {
            case 0: {
                List list = LotteryPlays.resultLabels;
                return LotteryPlays.buildSplits(group.match, group.playName);
            }
            default:
                return LotteryCalc.hasNoAvailableOdds(LotteryCalc.INSTANCE, group.match);
        }
    }
}
