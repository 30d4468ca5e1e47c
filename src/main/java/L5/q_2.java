package L5;

/**
 * Kotlin's JVM string functions (StringsJVMKt) that the app calls.
 */
public abstract class q_2 {
    /** startsWith(prefix, ignoreCase) */
    public static boolean j0(String text, String prefix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }

    /** endsWith(suffix, ignoreCase) */
    public static boolean d0(String text, String suffix, boolean ignoreCase) {
        return ignoreCase
                ? text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length())
                : text.endsWith(suffix);
    }

    /** equals(other, ignoreCase), null-safe */
    public static boolean e0(String text, String other, boolean ignoreCase) {
        if (text == null) {
            return other == null;
        }
        return ignoreCase ? text.equalsIgnoreCase(other) : text.equals(other);
    }

    /** replace(oldChar, newChar) */
    public static String g0(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    /** replace(oldValue, newValue) */
    public static String h0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
