package o5;

import java.util.Collection;
import java.util.Iterator;

/**
 * Kotlin's in-place collection functions (MutableCollectionsKt).
 */
public abstract class p_2 {
    /** addAll */
    public static boolean u0(Collection target, Iterable elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            if (target.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    /** removeAll(predicate) */
    public static boolean v0(Iterable items, C5.l_2 predicate) {
        boolean changed = false;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
