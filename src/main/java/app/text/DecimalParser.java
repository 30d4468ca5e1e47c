package app.text;

import java.math.BigDecimal;

/** Kotlin's String.toBigDecimalOrNull. */
public final class DecimalParser {
    private DecimalParser() {
    }

    public static BigDecimal toBigDecimalOrNull(String text) {
        return kotlin.text.StringsKt.toBigDecimalOrNull(text);
    }
}
