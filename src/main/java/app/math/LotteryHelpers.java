package app.math;

import android.os.Build;
import android.os.Trace;

import java.util.Locale;

import app.charrange.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Shared helpers of the lottery screens: Kotlin's ranges and coerceIn under the callers' names,
 * state checks, trace names and the small text parsers and formatters.
 */
public final class LotteryHelpers {
    private LotteryHelpers() {
    }

    public static int coerceInIntRange(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return coerceInIntRange(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return coerceInIntRange(value, minimum, maximum);
    }

    public static long coerceInLongRange(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** The value, at most maximum. */
    public static float coerceInFloatRange(float value, float maximum) {
        return Math.min(value, maximum);
    }

    /** The ints from start up to, but not including, end (Kotlin's until). */
    public static IntRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new IntRange(1, 0, 1);
        }
        return new IntRange(start, end - 1, 1);
    }

    public static IntRange rangeUntil(int start, int end) {
        return until(start, end);
    }

    public static IntRange rangeUntilExclusive(int start, int end) {
        return until(start, end);
    }

    /** The text, or fallback when it is null or blank. */
    public static String orDefault(String text, String fallback) {
        return text == null || kotlin.text.StringsKt.isBlank(text) ? fallback : text;
    }

    public static void requireState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** An amount in fen as yuan with two decimals, e.g. 1250 gives "12.50元"; null gives "--". */
    public static String formatYuanAmount(Long fen) {
        if (fen == null) {
            return "--";
        }
        return String.format(Locale.ROOT, "%.2f元", fen.longValue() / 100.0);
    }

    public static String formatYuanAmount(long fen) {
        return formatYuanAmount(Long.valueOf(fen));
    }

    /** Minutes after midnight of an "HH:mm" text, or null when it is not one. */
    public static Integer parseMinutes(String text) {
        String[] parts = text.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        Integer hours = kotlin.text.StringsKt.toIntOrNull(parts[0].trim());
        Integer minutes = kotlin.text.StringsKt.toIntOrNull(parts[1].trim());
        if (hours == null || minutes == null || hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
            return null;
        }
        return hours * 60 + minutes;
    }

    /** Trace section names are limited to 127 characters. */
    public static String truncateTraceName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    public static boolean isTraceEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
