package L5;

import java.util.ArrayList;
import java.util.List;

/**
 * Kotlin's string functions (StringsKt) that the app calls.
 */
public abstract class i {
    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** isBlank */
    public static boolean s0(CharSequence text) {
        for (int n = 0; n < text.length(); n++) {
            if (!isWhitespace(text.charAt(n))) {
                return false;
            }
        }
        return true;
    }

    /** trim */
    public static CharSequence K0(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** trimEnd */
    public static CharSequence M0(CharSequence text) {
        int end = text.length();
        while (end > 0 && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    /** trim(chars) */
    public static String L0(String text, char c) {
        return O0(N0(text, c), c);
    }

    /** trimEnd(chars) */
    public static String N0(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    /** trimStart(chars) */
    public static String O0(String text, char c) {
        int start = 0;
        while (start < text.length() && text.charAt(start) == c) {
            start++;
        }
        return text.substring(start);
    }

    /** contains */
    public static boolean k0(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(other);
        }
        return text.toString().toLowerCase().contains(other.toString().toLowerCase());
    }

    /** take */
    public static String I0(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    /** takeLast */
    public static String J0(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        int length = text.length();
        return text.substring(length - Math.min(n, length));
    }

    /** padStart(2, '0') */
    public static String v0(String text) {
        StringBuilder sb = new StringBuilder();
        for (int n = text.length(); n < 2; n++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    /** removePrefix */
    public static String x0(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** requireNonNegativeLimit */
    public static void z0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** indexOf(other, startIndex, ignoreCase) with its defaults mask */
    public static int q0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (ignoreCase) {
            return text.toString().toLowerCase().indexOf(other.toLowerCase(), startIndex);
        }
        return text.toString().indexOf(other, startIndex);
    }

    /** split(delimiters); the int is the defaults mask, the limit is always 0 */
    public static List C0(CharSequence text, String[] delimiters, int mask) {
        String s = text.toString();
        List result = new ArrayList();
        int start = 0;
        int searchFrom = 0;
        while (true) {
            int found = -1;
            String delimiter = null;
            for (String d : delimiters) {
                int at = d.isEmpty() ? (searchFrom <= s.length() ? searchFrom : -1) : s.indexOf(d, searchFrom);
                if (at >= 0 && (found < 0 || at < found)) {
                    found = at;
                    delimiter = d;
                }
            }
            if (found < 0) {
                break;
            }
            result.add(s.substring(start, found));
            start = found + delimiter.length();
            searchFrom = delimiter.isEmpty() ? start + 1 : start;
            if (searchFrom > s.length()) {
                break;
            }
        }
        result.add(s.substring(Math.min(start, s.length())));
        return result;
    }

    /** split(chars) */
    public static List B0(String text, char[] delimiters) {
        List result = new ArrayList();
        int start = 0;
        for (int n = 0; n < text.length(); n++) {
            for (char d : delimiters) {
                if (text.charAt(n) == d) {
                    result.add(text.substring(start, n));
                    start = n + 1;
                    break;
                }
            }
        }
        result.add(text.substring(start));
        return result;
    }

    /** substringBefore(char), the whole text when it is missing */
    public static String G0(String text, char delimiter) {
        int at = text.indexOf(delimiter);
        return at < 0 ? text : text.substring(0, at);
    }

    /** substringAfter(char, missingDelimiterValue) */
    public static String D0(String text, char delimiter, String missing) {
        int at = text.indexOf(delimiter);
        return at < 0 ? missing : text.substring(at + 1);
    }

    /** substringAfter(String, missingDelimiterValue) */
    public static String E0(String text, String delimiter, String missing) {
        int at = text.indexOf(delimiter);
        return at < 0 ? missing : text.substring(at + delimiter.length());
    }
}
