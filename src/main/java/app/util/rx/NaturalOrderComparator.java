/*
 * Orders items with their own compareTo; an item that is not Comparable fails with
 * ClassCastException.
 */
package app.util.rx;

import java.util.Comparator;

public enum NaturalOrderComparator implements Comparator {
    INSTANCE;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Comparable) obj).compareTo(obj2);
    }
}
