/*
 * Immutable value pairing a key and a label with a list of values, with value-based equals,
 * hashCode and toString over the three fields.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.check.Intrinsics;

import java.util.List;

public final class TraditionalPosition {
    public final String key;
    public final String label;
    public final List values;

    public TraditionalPosition(String key, String label, List values) {
        // key is null-checked at construction, and hashCode below relies on that when it calls
        // key.hashCode().
        Intrinsics.e(key, "key");
        this.key = key;
        this.label = label;
        this.values = values;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraditionalPosition)) {
            return false;
        }
        TraditionalPosition traditionalPosition = (TraditionalPosition) other;
        return Intrinsics.a(this.key, traditionalPosition.key) && Intrinsics.a(this.label, traditionalPosition.label) && Intrinsics.a(this.values, traditionalPosition.values);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // values.hashCode() is called directly, so a null values list fails here. Key and label
        // are combined with multiplier 31 before the values hash is added.
        return this.values.hashCode() + ViewUtil.hashWithString(this.key.hashCode() * 31, 31, this.label);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraditionalPosition(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", values=");
        sb.append(this.values);
        sb.append(")");
        return sb.toString();
    }
}
