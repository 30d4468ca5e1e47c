/*
 * Immutable summary of one parlay type's bets, holding its count, fold and amount. It is compared
 * and hashed across all four fields.
 */
package app.alvalia;

import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class ParlayBreakdown {
    public final long amount;
    public final long betCount;
    public final int fold;
    public final String parlayType;

    /**
     * Argument order differs from field order: i is fold, j is betCount, j2 is amount and str is
     * parlayType. Swapping the two longs mixes counts with amounts without any error.
     */
    public ParlayBreakdown(int i, long j, long j2, String str) {
        Intrinsics.checkNotNullParameter(str, "parlayType");
        this.parlayType = str;
        this.betCount = j;
        this.fold = i;
        this.amount = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParlayBreakdown)) {
            return false;
        }
        ParlayBreakdown parlayBreakdown = (ParlayBreakdown) obj;
        if (!Intrinsics.areEqual(this.parlayType, parlayBreakdown.parlayType) || this.betCount != parlayBreakdown.betCount || this.fold != parlayBreakdown.fold || this.amount != parlayBreakdown.amount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines parlayType, betCount, fold and amount in that order with 31-multiplier helpers.
        return Long.hashCode(this.amount) + TextAppender.hashWithInt(this.fold, TextAppender.hashWithLong(this.betCount, this.parlayType.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "AlvaLiaParlayBreakdown(parlayType=" + this.parlayType + ", betCount=" + this.betCount + ", fold=" + this.fold + ", amount=" + this.amount + ")";
    }
}
