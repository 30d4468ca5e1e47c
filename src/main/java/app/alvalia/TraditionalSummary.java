/*
 * Immutable result record with a count, an amount, a selected number and an error string, compared
 * and hashed on all four fields.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class TraditionalSummary {
    public final long count;
    public final long amount;

    public final int selected;

    public final String error;

    /**
     * The parameter order (selected, count, amount, error) differs from the field order. Swapping
     * count and amount still compiles because both are long.
     */
    public TraditionalSummary(int selected, long count, long amount, String error) {
        this.count = count;
        this.amount = amount;
        this.selected = selected;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraditionalSummary)) {
            return false;
        }
        TraditionalSummary traditionalSummary = (TraditionalSummary) obj;
        long j = traditionalSummary.count;
        if (this.count != j) {
            return false;
        }
        if (this.amount != traditionalSummary.amount) {
            return false;
        }
        if (this.selected != traditionalSummary.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, traditionalSummary.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // error.hashCode() is called directly, so hashing needs a non-null error, even though
        // equals compares it null-safely with Intrinsics.areEqual.
        return this.error.hashCode() + u1.g_2.a(this.selected, u1.g_2.b(this.amount, Long.hashCode(this.count) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "TraditionalSummary(count=" + this.count + ", amount=" + this.amount + ", selected=" + this.selected + ", error=" + this.error + ")";
    }
}
