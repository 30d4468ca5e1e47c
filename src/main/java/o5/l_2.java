package o5;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrDefault(10).
 */
public abstract class l_2 {
    public static int s0(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
