package o5;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list builders and overflow throws (CollectionsKt).
 */
public abstract class k_2 {
    /** listOf(elements) */
    public static List m0(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : CollectionsKt.emptyList();
    }
}
