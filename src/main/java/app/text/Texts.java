package app.text;

/** The string helpers of StringsKt, under the name some callers use. */
public final class Texts extends StringsKt {
    private Texts() {
    }
}
