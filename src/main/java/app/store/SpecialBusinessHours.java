/*
 * Value type for one special-hours entry: a date, a label, a closed flag and start and end times.
 * It provides field-wise equality, a hash over the same fields and a readable toString.
 */
package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialBusinessHours {
    public final boolean closed;
    public final String date;
    public final String end;
    public final String label;
    public final String start;

    public SpecialBusinessHours(String date, String label, boolean closed, String start, String end) {
        // label, start and end go through Intrinsics.checkNotNullParameter, but date does not.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.date = date;
        this.label = label;
        this.closed = closed;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialBusinessHours)) {
            return false;
        }
        SpecialBusinessHours object = (SpecialBusinessHours) obj;
        // closed is compared directly with !=, while the four string fields use Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.date, object.date) || !Intrinsics.areEqual(this.label, object.label) || this.closed != object.closed || !Intrinsics.areEqual(this.start, object.start) || !Intrinsics.areEqual(this.end, object.end)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from date's hash (0 when null) times 31, folds in label, closed and start with
        // multiplier 31, and adds end's hash last. These are the same five fields that equals
        // compares.
        int hash = ViewUtil.hashWithString(ViewUtil.hashWithBoolean(ViewUtil.hashWithString((this.date == null ? 0 : this.date.hashCode()) * 31, 31, this.label), 31, this.closed), 31, this.start);
        return this.end.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpecialBusinessHours(date=");
        sb.append(this.date);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", closed=");
        sb.append(this.closed);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        return TextAppender.appendAndBuild(sb, this.end, ")");
    }
}
