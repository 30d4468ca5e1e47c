package sets;

import java.util.Collections;
import java.util.Set;

/** Kotlin's setOf(element). */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }
}
