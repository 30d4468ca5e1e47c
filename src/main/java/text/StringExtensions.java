package text;

import app.text.StringsKt;

/** The string helpers of app.text.StringsKt, under the name some callers use. */
public final class StringExtensions extends StringsKt {
    private StringExtensions() {
    }
}
