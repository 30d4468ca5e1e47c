package o5;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The shared empty set (Kotlin's EmptySet).
 */
public final class t_2 extends AbstractSet implements Serializable, E5.a_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final String toString() {
        return "[]";
    }
}
