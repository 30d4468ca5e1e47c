package text;

import java.math.BigDecimal;

/** Kotlin's number parsing checks: whether a text is a valid double, and toBigDecimalOrNull. */
public final class BigDecimalExtKt {
    private BigDecimalExtKt() {
    }

    public static boolean isValidDouble(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text) != null;
    }

    public static BigDecimal toBigDecimalOrNull(String text) {
        return kotlin.text.StringsKt.toBigDecimalOrNull(text);
    }
}
