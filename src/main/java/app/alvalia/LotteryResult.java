/*
 * Immutable outcome of a bet calculation: bet count, amountFen, the detail lines, an optional
 * maximumFen, an error text and a note. The six-argument constructor is the full form. The
 * five-argument one fills defaults from a bit mask, and copy derives a variant that always keeps
 * betCount and error from the source.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.text.TextAppender;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LotteryResult {
    public final long amountFen;
    public final long betCount;
    public final String error;
    public final List lines;
    public final Long maximumFen;
    public final String note;

    /**
     * Bits of i select defaults: 1 gives betCount 0, 2 gives amountFen 0, 4 gives CollectionsKt.emptyList(), 16
     * gives error "". This path always sets maximumFen to null and note to "".
     */
    public LotteryResult(long j, long j2, ArrayList arrayList, String str, int i) {
        this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? 0L : j2, (i & 4) != 0 ? CollectionsKt.emptyList() : arrayList, null, (i & 16) != 0 ? "" : str, "");
    }

    /**
     * lines and error are rejected when null. maximumFen may be null, and hashCode then counts it
     * as 0.
     */
    public LotteryResult(long j, long j2, List list, Long l, String str, String str2) {
        Intrinsics.checkNotNullParameter(list, "lines");
        Intrinsics.checkNotNullParameter(str, "error");
        this.betCount = j;
        this.amountFen = j2;
        this.lines = list;
        this.maximumFen = l;
        this.error = str;
        this.note = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryResult)) {
            return false;
        }
        LotteryResult lotteryResult = (LotteryResult) obj;
        if (this.betCount != lotteryResult.betCount || this.amountFen != lotteryResult.amountFen || !Intrinsics.areEqual(this.lines, lotteryResult.lines) || !Intrinsics.areEqual(this.maximumFen, lotteryResult.maximumFen) || !Intrinsics.areEqual(this.error, lotteryResult.error) || !Intrinsics.areEqual(this.note, lotteryResult.note)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in constructor order (betCount, amountFen, lines, maximumFen, error,
        // note) through 31-multiplier helpers, matching the fields compared in equals.
        int iHashWithList = ViewUtil.hashWithList(this.lines, TextAppender.hashWithLong(this.amountFen, Long.hashCode(this.betCount) * 31, 31), 31);
        Long l = this.maximumFen;
        return this.note.hashCode() + ViewUtil.hashWithString((iHashWithList + (l == null ? 0 : l.hashCode())) * 31, 31, this.error);
    }

    public final String toString() {
        return "Result(betCount=" + this.betCount + ", amountFen=" + this.amountFen + ", lines=" + this.lines + ", maximumFen=" + this.maximumFen + ", error=" + this.error + ", note=" + this.note + ")";
    }

    /**
     * Bits in i keep the source's value instead of the argument: 2 keeps amountFen, 4 keeps lines,
     * 8 keeps maximumFen and 32 keeps note. betCount and error always come from the source.
     * Example: i = 44 (4+8+32) returns a result with the new amount j and every other field
     * unchanged.
     */
    public static LotteryResult copy(LotteryResult lotteryResult, long j, ArrayList arrayList, Long l, String str, int i) {
        long j2 = lotteryResult.betCount;
        if ((i & 2) != 0) {
            j = lotteryResult.amountFen;
        }
        long j3 = j;
        List list = arrayList;
        if ((i & 4) != 0) {
            list = lotteryResult.lines;
        }
        List list2 = list;
        Long l2 = l;
        if ((i & 8) != 0) {
            l2 = lotteryResult.maximumFen;
        }
        Long l3 = l2;
        String str2 = lotteryResult.error;
        String str3 = str;
        if ((i & 32) != 0) {
            str3 = lotteryResult.note;
        }
        lotteryResult.getClass();
        // When bit 4 is clear the caller's arrayList is used as is, so a null list fails here. The
        // same applies to a null str when bit 32 is clear.
        Intrinsics.checkNotNullParameter(list2, "lines");
        Intrinsics.checkNotNullParameter(str2, "error");
        Intrinsics.checkNotNullParameter(str3, "note");
        return new LotteryResult(j2, j3, list2, l3, str2, str3);
    }
}
