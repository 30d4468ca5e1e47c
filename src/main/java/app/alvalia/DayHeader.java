/*
 * Immutable list row holding a day key, a count and a display label, with value equality over all
 * three fields, so two headers built from the same values compare equal; hashing and printing also
 * cover those three fields.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;
import app.text.TextAppender;

public final class DayHeader extends ListItem {
    public final int count;
    public final String dayKey;
    public final String label;

    /**
     * Only label is null-checked here and throws on null; dayKey is stored as given.
     */
    public DayHeader(String dayKey, int count, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.dayKey = dayKey;
        this.count = count;
        this.label = label;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayHeader)) {
            return false;
        }
        DayHeader dayHeader = (DayHeader) other;
        if (!Intrinsics.areEqual(this.dayKey, dayHeader.dayKey) || this.count != dayHeader.count || !Intrinsics.areEqual(this.label, dayHeader.label)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The dayKey hash times 31 and the count go through TextAppender.hashStep with 31, and the
        // label hash is added last, so all three fields feed the result.
        return this.label.hashCode() + TextAppender.hashStep(this.count, this.dayKey.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder append = new StringBuilder("DayHeader(dayKey=").append(this.dayKey).append(", count=").append(this.count).append(", label=");
        return TextAppender.appendAndFinish(append, this.label, ")");
    }
}
