package o5;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty list (Kotlin's EmptyList).
 */
public final class r_2 extends AbstractList implements RandomAccess, Serializable, E5.a_2 {
    public static final r_2 a = new r_2();

    private r_2() {
    }

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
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
