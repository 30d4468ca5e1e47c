package app.sorting;

import C5.l_2;
import app.ordering.ChainedComparator;

/** Kotlin's compareBy(vararg selectors). */
public final class ComparatorFactory {
    private ComparatorFactory() {
    }

    public static ChainedComparator compareBy(l_2... selectors) {
        return new ChainedComparator(selectors);
    }
}
