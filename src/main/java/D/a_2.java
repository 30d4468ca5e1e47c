/*
 * An immutable value that wraps one resolved feature group as an e_2 outcome; equals and hashCode
 * depend only on that field, and toString labels it Supported.
 */
package D;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 implements e_2 {
    public final B.c_2 a;

    public a_2(B.c_2 resolvedFeatureGroup) {
        this.a = resolvedFeatureGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) other;
        return Intrinsics.areEqual(this.a, that.a);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through Intrinsics.areEqual and accepts null, this
        // dereferences a directly, so a null group makes hashCode throw.
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.a + ')';
    }
}
