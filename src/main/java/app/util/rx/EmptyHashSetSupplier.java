/*
 * The single enum instance hands out a new empty HashSet on each call, so no two callers share a
 * set.
 */
package app.util.rx;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum EmptyHashSetSupplier implements Callable {
    INSTANCE;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new HashSet();
    }
}
