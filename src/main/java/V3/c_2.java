package V3;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import E.g_2;

import kotlin.jvm.internal.Intrinsics;

/** Steps of generated hash codes and layout sums, and the view-model provider factory, called from many places. */
public final class c_2 {
    private c_2() {
    }

    /** One hash step with a String field: (hash of value + seed) * multiplier. */
    public static int d(int seed, int multiplier, String value) {
        return (value.hashCode() + seed) * multiplier;
    }

    /** One hash step with a boolean field: (hash of value + seed) * multiplier. */
    public static int e(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    /** A view-model provider over store; owner is checked for null under paramName. */
    public static g_2 g(ViewModelStore owner, String paramName, ViewModelStore store, ViewModelProvider.Factory factory, M0.c_2 extras) {
        Intrinsics.checkNotNullParameter(owner, paramName);
        return new g_2(store, factory, extras);
    }

    /** a / b * c + d, e.g. the left edge of the c-th of b equal cells of total width a starting at d. */
    public static float z(int a, float b, int c, float d) {
        return a / b * c + d;
    }
}
