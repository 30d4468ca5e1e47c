package app.entity;

import app.callbacks.ResultSupplier;
import app.lazy.LazyMode;
import app.lazy.LazyValue;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Lazy;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;

/**
 * Shared helpers the generated code calls: comparisons (Kotlin's compareValues), lazy values,
 * rounding and the RxJava error hook.
 */
public final class EntityFactory {
    private EntityFactory() {
    }

    /** Compares two values, null first (Kotlin's compareValues). */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    /** A lazy value; every mode is served by LazyValue, which guards its initializer with a lock. */
    public static Lazy lazy(LazyMode mode, ResultSupplier initializer) {
        return new LazyValue(initializer);
    }

    public static Lazy createLazy(LazyMode mode, ResultSupplier initializer) {
        return lazy(mode, initializer);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int dpToPx(float px) {
        return roundToInt(px);
    }

    /** Hands an error no caller can take to RxJava's global error handler. */
    public static void handleError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
