/*
 * Value holder for a direction flag, optional lower and upper bounds and a note, with equality and
 * hashing over all four fields. Either bound may be null; equals compares them null-aware and
 * hashCode counts a null bound as 0.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class FenRange {
    public final boolean north;
    public final Long maximumFen;
    public final Long minimumFen;
    public final String note;

    /**
     * note must be non-null and throws otherwise; both bounds may be null.
     */
    public FenRange(boolean north, Long minimumFen, Long maximumFen, String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        this.north = north;
        this.minimumFen = minimumFen;
        this.maximumFen = maximumFen;
        this.note = note;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FenRange)) {
            return false;
        }
        FenRange fenRange = (FenRange) other;
        if (this.north != fenRange.north || !Intrinsics.areEqual(this.minimumFen, fenRange.minimumFen) || !Intrinsics.areEqual(this.maximumFen, fenRange.maximumFen) || !Intrinsics.areEqual(this.note, fenRange.note)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hash accumulates in field order north, minimumFen, maximumFen, note, multiplying the
        // running value by 31 before each next field is added.
        int hashCode = Boolean.hashCode(this.north) * 31;
        Long minimum = this.minimumFen;
        int maximumHash = 0;
        int hashCode2 = (hashCode + (minimum == null ? 0 : minimum.hashCode())) * 31;
        Long maximum = this.maximumFen;
        if (maximum != null) {
            maximumHash = maximum.hashCode();
        }
        return this.note.hashCode() + ((hashCode2 + maximumHash) * 31);
    }

    public String toString() {
        // The printed prefix is Model rather than the class name.
        return "Model(north=" + this.north + ", minimumFen=" + this.minimumFen + ", maximumFen=" + this.maximumFen + ", note=" + this.note + ')';
    }
}
