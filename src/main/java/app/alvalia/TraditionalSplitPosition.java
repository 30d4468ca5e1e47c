/*
 * Pairs a label with a list of values as an immutable holder; copy derives a new holder with the
 * same label and different values.
 */
package app.alvalia;

import app.check.Intrinsics;

import java.util.List;

public final class TraditionalSplitPosition {

    public final String label;

    public final List values;

    /**
     * No null checks: both fields are stored as given.
     */
    public TraditionalSplitPosition(String label, List values) {
        this.label = label;
        this.values = values;
    }

    /**
     * Leaves the given position as it is and reuses its label; the values argument replaces the
     * old list wholesale rather than being merged into it.
     */
    public static TraditionalSplitPosition copy(TraditionalSplitPosition position, List values) {
        String label = position.label;
        return new TraditionalSplitPosition(label, values);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraditionalSplitPosition)) {
            return false;
        }
        TraditionalSplitPosition traditionalSplitPosition = (TraditionalSplitPosition) obj;
        if (!Intrinsics.areEqual(this.label, traditionalSplitPosition.label) || !Intrinsics.areEqual(this.values, traditionalSplitPosition.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both label and values, so hashing needs both non-null even though the
        // constructor accepts null.
        return this.values.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String label = this.label;
        List values = this.values;
        StringBuilder sb = new StringBuilder("TraditionalSplitPosition(label=");
        sb.append(label);
        sb.append(", values=");
        sb.append(values);
        sb.append(")");
        return sb.toString();
    }

}
