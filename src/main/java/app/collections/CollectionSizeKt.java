package app.collections;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10): the size of a collection, else 10 for sizing a new one. */
public class CollectionSizeKt {
    protected CollectionSizeKt() {
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static int sizeOrDefault(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int collectionSize(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeOf(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeHint(Iterable items) {
        return collectionSizeOrDefault(items);
    }
}
