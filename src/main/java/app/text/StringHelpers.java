package app.text;

import java.util.List;

/** StringsKt under the name the sports calculator uses, with the few forms only it calls. */
public final class StringHelpers extends StringsKt {
    private StringHelpers() {
    }

    /** Kotlin's split(delimiters) with the default ignoreCase and limit (mask 6). */
    public static List split(CharSequence text, String[] delimiters, int mask) {
        return C0(text, delimiters, mask);
    }

    /** The first index of other in text, from the start and case-sensitive (mask 6), or -1. */
    public static int indexOfDefault(int mask, String text, String other) {
        return text.indexOf(other);
    }

    /** An hour of one digit gets a leading zero: "9" gives "09". */
    public static String padHour(String hour) {
        return kotlin.text.StringsKt.padStart(hour, 2, '0');
    }
}
