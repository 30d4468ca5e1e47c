/*
 * Immutable pairing of a history record with an integer score, compared by value. Two matches are
 * equal when their records are equal under Intrinsics.areEqual and their scores match.
 */
package app.history;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryMatch {
    public final HistoryRecord record;
    public final int score;

    public HistoryMatch(HistoryRecord historyRecord, int n) {
        super();
        this.record = historyRecord;
        this.score = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HistoryMatch)) {
            return false;
        }
        HistoryMatch other = (HistoryMatch) object;
        if (!Intrinsics.areEqual(this.record, other.record)) {
            return false;
        }
        return this.score == other.score;
    }

    @Override
    public final int hashCode() {
        // Multiplies the record hash by 31 and adds the score hash, so equal matches hash alike.
        // For example, record hash 10 and score 3 give 313.
        return Integer.hashCode(this.score) + this.record.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("HistoryMatch(record=");
        stringBuilder.append(this.record);
        stringBuilder.append(", score=");
        stringBuilder.append(this.score);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
