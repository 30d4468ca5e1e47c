package o5;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Kotlin's array functions (ArraysKt) that the app calls.
 */
public abstract class i {
    /** toSet, in array order */
    public static Set Y(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
