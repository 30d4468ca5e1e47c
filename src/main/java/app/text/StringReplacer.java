package app.text;

/** The string helpers of StringsKt, under the name some callers use. */
public final class StringReplacer extends StringsKt {
    private StringReplacer() {
    }
}
