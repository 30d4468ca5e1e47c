package sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Newest first by the key the selector gives (compareByDescending); one kind per call site: 2 the
 * years of a history sync, 3 the year filter of the history list, 6 and 9 the stored years, 7 and
 * 8 the stored records of a year.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Function1<Object, Object> selector;

    public SortComparator(int kind, Function1<Object, Object> selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) this.selector.invoke(b), (Comparable) this.selector.invoke(a));
    }
}
