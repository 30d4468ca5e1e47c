package app.lottery3;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;

import kotlin.Unit;

/**
 * Kinds 0 and 2 open history by historyTypeId, and kinds 1 and 3 open the lottery by id. Any other
 * kind offers the copy texts of the card's draw.
 */
public final class LotteryActionTask implements C5.a_2 {
    public final int kind;
    public final LotteryHomeActivity activity;
    public final LotteryCard card;

    public LotteryActionTask(LotteryHomeActivity activity, LotteryCard card, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.card = card;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        LotteryHomeActivity home = this.activity;
        LotteryCard card = this.card;
        switch (this.kind) {
            case 0 -> {
                int index = LotteryHomeActivity.DEFAULT_INDEX;
                home.openHistorySearch(card.historyTypeId);
            }
            case 1 -> {
                int index = LotteryHomeActivity.DEFAULT_INDEX;
                home.openTrends(card.id);
            }
            case 2 -> {
                int index = LotteryHomeActivity.DEFAULT_INDEX;
                home.openHistorySearch(card.historyTypeId);
            }
            case 3 -> {
                int index = LotteryHomeActivity.DEFAULT_INDEX;
                home.openTrends(card.id);
            }
            default -> {
                int index = LotteryHomeActivity.DEFAULT_INDEX;
                // The result of buildDraw is passed straight to showCopyDialog without a check.
                home.showCopyDialog(card, home.buildDraw(card));
            }
        }
        // Returns Unit.INSTANCE for every kind.
        return (unit);
    }
}
