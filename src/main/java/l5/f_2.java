/*
 * Immutable value paired with a time amount and its TimeUnit, with value-based equality, hashing
 * and a readable form.
 */
package l5;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class f_2 {
    public final Object a;

    public final long b;

    public final java.util.concurrent.TimeUnit c;

    public f_2(Object a, long b, TimeUnit c) {
        this.a = a;
        this.b = b;
        // The unit must be non-null, which lets hashCode call c.hashCode() directly; a null value
        // a is allowed.
        ObjectHelper.requireNonNull(c, "unit is null");
        this.c = c;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof f_2) {
            final f_2 tv = (f_2) o;
            return ObjectHelper.equals(a, tv.a)
                    && b == tv.b
                    && ObjectHelper.equals(c, tv.c);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = a != null ? a.hashCode() : 0;
        // Folds the long time into the int hash by XOR with its own right shift.
        hash = hash * 31 + (int) (b ^ (b >>> 31));
        hash = hash * 31 + c.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Timed[time=" + b + ", unit=" + c + ", value=" + a + "]";
    }
}
