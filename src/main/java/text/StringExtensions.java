package text;

import app.text.StringsKt;

/** The string helpers of app.text.StringsKt, under the name some callers use. */
public final class StringExtensions extends StringsKt {
    private StringExtensions() {
    }

    /** The number text as a ball shows it: at least two digits, "5" as "05". */
    public static String toDisplayText(String text) {
        return kotlin.text.StringsKt.padStart(text, 2, '0');
    }
}
