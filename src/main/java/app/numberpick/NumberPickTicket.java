/*
 * Holds one ticket: its lottery, play mode, front and back numbers, bet count and creation time.
 * toKey identifies a ticket by the numbers chosen alone, while equals and hashCode also compare
 * id, bet count and creation time.
 */
package app.numberpick;

import app.account.ViewUtil;
import app.check.NullChecks;
import app.collections.ListUtils;
import app.text.TextAppender;
import java.util.List;

public final class NumberPickTicket {
    public final String id;
    public final LotteryType lottery;
    public final PlayMode mode;
    public final List<Integer> front;
    public final List<Integer> back;
    public final long betCount;
    public final long createdAt;

    public NumberPickTicket(String id, LotteryType lottery, PlayMode mode, List front, List back, long betCount, long createdAt) {
        NullChecks.checkParameter(id, "id");
        NullChecks.checkParameter(lottery, "lottery");
        NullChecks.checkParameter(mode, "mode");
        this.id = id;
        this.lottery = lottery;
        this.mode = mode;
        this.front = front;
        this.back = back;
        this.betCount = betCount;
        this.createdAt = createdAt;
    }

    /**
     * Builds "lotteryCode:modeCode:front+back", with each side sorted and joined by "-". Two
     * tickets with the same lottery, mode and numbers therefore share a key even when their ids or
     * times differ. For example, a SINGLE ticket with front [9, 2] and back [5] ends in
     * ":single:2-9+5".
     */
    public String toKey() {
        String code = this.lottery.code;
        String code2 = this.mode.code;
        String joinToString = ListUtils.joinToString(ListUtils.sorted(this.front), "-", null, null, null, 62);
        return TextAppender.appendAndToString(new StringBuilder().append(code).append(":").append(code2).append(":").append(joinToString), "+", ListUtils.joinToString(ListUtils.sorted(this.back), "-", null, null, null, 62));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberPickTicket)) {
            return false;
        }
        NumberPickTicket numberPickTicket = (NumberPickTicket) obj;
        return NullChecks.areEqual(this.id, numberPickTicket.id) && this.lottery == numberPickTicket.lottery && this.mode == numberPickTicket.mode && NullChecks.areEqual(this.front, numberPickTicket.front) && NullChecks.areEqual(this.back, numberPickTicket.back) && this.betCount == numberPickTicket.betCount && this.createdAt == numberPickTicket.createdAt;
    }

    /**
     * Combines all seven fields in equals order with a multiplier of 31.
     */
    public int hashCode() {
        int h1 = this.id.hashCode() * 31;
        int h2 = (this.lottery.hashCode() + h1) * 31;
        int h3 = (this.mode.hashCode() + h2) * 31;
        int h4 = ViewUtil.hashWithList(front, h3, 31);
        int h5 = ViewUtil.hashWithList(back, h4, 31);
        int h6 = TextAppender.hashWithLong(this.betCount, h5, 31);
        return Long.hashCode(createdAt) + h6;
    }

    public String toString() {
        return "NumberPickTicket(id=" + this.id + ", lottery=" + this.lottery + ", mode=" + this.mode + ", front=" + this.front + ", back=" + this.back + ", betCount=" + this.betCount + ", createdAt=" + this.createdAt + ")";
    }
}
