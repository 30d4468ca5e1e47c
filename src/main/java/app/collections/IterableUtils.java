package app.collections;

/** CollectionSizeKt under the name LotteryPlays uses. */
public final class IterableUtils extends CollectionSizeKt {
    private IterableUtils() {
    }
}
