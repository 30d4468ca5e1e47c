package L5;

import java.math.BigDecimal;

/**
 * Kotlin's toBigDecimalOrNull.
 */
public abstract class o_2 {
    public static BigDecimal a0(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
