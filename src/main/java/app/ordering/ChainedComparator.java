package app.ordering;

import java.util.Comparator;

import C5.l_2;

/** Kotlin's compareBy(selectors): the first selector whose values differ decides; null sorts first. */
public final class ChainedComparator implements Comparator {
    private final l_2[] selectors;

    public ChainedComparator(l_2[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object a, Object b) {
        for (l_2 selector : selectors) {
            Comparable left = (Comparable) selector.invoke(a);
            Comparable right = (Comparable) selector.invoke(b);
            if (left == right) {
                continue;
            }
            if (left == null) {
                return -1;
            }
            if (right == null) {
                return 1;
            }
            int diff = left.compareTo(right);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
