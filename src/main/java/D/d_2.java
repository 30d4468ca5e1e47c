/*
 * An immutable e_2 outcome pairing a string of required use cases with the feature that needs
 * them; both fields decide equality.
 */
package D;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 implements e_2 {
    public final A.a_2 b;
    public final String a;

    public d_2(String requiredUseCases, A.a_2 featureRequiring) {
        // Only featureRequiring is null-checked, so requiredUseCases may be null at construction,
        // but hashCode would then throw.
        Intrinsics.checkNotNullParameter(featureRequiring, "featureRequiring");
        this.a = requiredUseCases;
        this.b = featureRequiring;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 that = (d_2) other;
        if (!Intrinsics.areEqual(this.a, that.a)) {
            return false;
        }
        return Intrinsics.areEqual(this.b, that.b);
    }

    @Override
    public final int hashCode() {
        // The string's hash times 31 plus the feature's hash; for example, hashes 2 and 5 give
        // 2*31+5 = 67.
        return this.b.hashCode() + (this.a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.a + ", featureRequiring=" + this.b + ')';
    }
}
