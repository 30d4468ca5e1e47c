package app.collections;

/** CollectionSizeKt under the name LotteryCalc uses. */
public final class IterablesExt extends CollectionSizeKt {
    private IterablesExt() {
    }
}
