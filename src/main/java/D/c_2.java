/*
 * An immutable e_2 outcome that carries one q0_2 use case; equals and hashCode depend only on that
 * field, and toString labels it UnsupportedUseCase.
 */
package D;

import kotlin.jvm.internal.Intrinsics;

import z.q0_2;

public final class c_2 implements e_2 {
    public final q0_2 a;

    public c_2(q0_2 unsupportedUseCase) {
        this.a = unsupportedUseCase;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 that = (c_2) other;
        return Intrinsics.areEqual(this.a, that.a);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which tolerates null through Intrinsics.areEqual, this calls a.hashCode
        // directly, so a null use case throws here.
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" + this.a + ')';
    }
}
