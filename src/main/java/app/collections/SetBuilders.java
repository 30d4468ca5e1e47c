package app.collections;

/** ArrayUtils (setOf) under the name LotteryCalc uses. */
public final class SetBuilders extends ArrayUtils {
    private SetBuilders() {
    }
}
