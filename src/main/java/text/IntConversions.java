package text;

/** Kotlin's String.toIntOrNull. */
public final class IntConversions {
    private IntConversions() {
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
