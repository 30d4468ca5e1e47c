package app.ranges;

import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn for ints. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return coerceIn(value, minimum, maximum);
    }
}
