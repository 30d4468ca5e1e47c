package app.collections;

/** ListUtils (listOf) under the name LotteryCalc uses. */
public final class ListsExt extends ListUtils {
    private ListsExt() {
    }
}
