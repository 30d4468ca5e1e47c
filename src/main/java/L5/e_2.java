package L5;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only list views. Kind 0: the group values of a match (target is an f_2). Kind 1: the
 * target list read backwards.
 */
public final class e_2 extends AbstractList implements KMappedMarker {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get(int index) {
        if (kind == 0) {
            String group = ((f_2) target).a.group(index);
            return group != null ? group : "";
        }
        List list = (List) target;
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + (list.size() - 1) + "].");
        }
        return list.get(list.size() - 1 - index);
    }

    @Override
    public final int size() {
        if (kind == 0) {
            return ((f_2) target).a.groupCount() + 1;
        }
        return ((List) target).size();
    }

    @Override
    public final Iterator iterator() {
        if (kind == 1) {
            return new o5.w_2((List) target);
        }
        return super.iterator();
    }
}
