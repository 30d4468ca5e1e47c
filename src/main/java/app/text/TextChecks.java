package app.text;

/** The string helpers of StringsKt, under the name some callers use. */
public final class TextChecks extends StringsKt {
    private TextChecks() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
