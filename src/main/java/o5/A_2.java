package o5;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Kotlin's set functions (SetsKt) that the app calls.
 */
public abstract class A_2 {
    /** minus(elements) */
    public static Set h0(Set set, Iterable elements) {
        Set result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.remove(element);
        }
        return result;
    }
}
