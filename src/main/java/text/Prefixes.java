package text;

import app.text.StringsKt;

/** The string helpers of app.text.StringsKt, under the name some callers use. */
public final class Prefixes extends StringsKt {
    private Prefixes() {
    }
}
