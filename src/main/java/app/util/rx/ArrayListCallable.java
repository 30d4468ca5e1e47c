/*
 * Supplies a new ArrayList on every call, sized from the stored capacity; the capacity is an
 * initial allocation, not a limit on the size.
 */
package app.util.rx;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArrayListCallable implements Callable {
    public final int capacity;

    public ArrayListCallable(int capacity) {
        this.capacity = capacity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new ArrayList(this.capacity);
    }
}
