package app.text;

import java.util.List;

/**
 * Kotlin's string helpers (kotlin.text.StringsKt) under the names the callers use; some callers
 * still use the short names of the shrunk build (s0, k0, K0 ...). TextChecks, Texts, StringTools,
 * TextHelper, TextFunctions, StringReplacer and StringExtensions are this helper under other names.
 */
public class StringsKt {
    protected StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean s0(CharSequence text) {
        return isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return isBlank(text);
    }

    /** True for null as well as for blank text. */
    public static boolean isBlankOrNull(CharSequence text) {
        return text == null || isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static CharSequence K0(CharSequence text) {
        return trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return trim(text);
    }

    public static CharSequence trimmed(CharSequence text) {
        return trim(text);
    }

    /** The text without trailing whitespace. */
    public static String trimEndText(String text) {
        return kotlin.text.StringsKt.trimEnd((CharSequence) text).toString();
    }

    public static String trimEnd(String text, char c) {
        return kotlin.text.StringsKt.trimEnd(text, new char[] {c});
    }

    public static String N0(String text, char c) {
        return trimEnd(text, c);
    }

    public static String trimEndChar(String text, char c) {
        return trimEnd(text, c);
    }

    /** Drops every trailing c, so that a path starting with c can be appended (a base URL). */
    public static String ensureTrailingChar(String text, char c) {
        return trimEnd(text, c);
    }

    public static String trimStart(String text, char c) {
        return kotlin.text.StringsKt.trimStart(text, new char[] {c});
    }

    public static String O0(String text, char c) {
        return trimStart(text, c);
    }

    public static String trimStartChar(String text, char c) {
        return trimStart(text, c);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean k0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static String take(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }

    public static String I0(int count, String text) {
        return take(count, text);
    }

    public static String truncate(int count, String text) {
        return take(count, text);
    }

    public static String truncateTo(int count, String text) {
        return take(count, text);
    }

    public static String takeLast(int count, String text) {
        return kotlin.text.StringsKt.takeLast(text, count);
    }

    public static String dropLast(String text) {
        return kotlin.text.StringsKt.dropLast(text, 1);
    }

    public static String removeLastChar(String text) {
        return dropLast(text);
    }

    /** Pads a number to two digits with a leading zero. */
    public static String v0(String text) {
        return kotlin.text.StringsKt.padStart(text, 2, '0');
    }

    public static String removePrefix(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static String removeFirst(String text, String prefix) {
        return removePrefix(text, prefix);
    }

    public static String removePart(String text, String prefix) {
        return removePrefix(text, prefix);
    }

    public static String removeSuffix(String text, String suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }

    public static String substringBefore(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBefore(String text, String delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    public static String G0(String text, char delimiter) {
        return substringBefore(text, delimiter);
    }

    public static String substringAfter(String text, String delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** The part after the last dot (a file name's extension), or missingDelimiterValue. */
    public static String extension(String fileName, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfterLast(fileName, '.', missingDelimiterValue);
    }

    public static List B0(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static List C0(CharSequence text, String[] delimiters, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }
}
