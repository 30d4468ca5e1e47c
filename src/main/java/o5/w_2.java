package o5;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Walks a list from its end (the iterator of a reversed read-only view); b is the underlying
 * list iterator, started past the last element.
 */
public final class w_2 implements Iterator, KMappedMarker {
    public final ListIterator b;

    public w_2(List list) {
        this.b = list.listIterator(list.size());
    }

    @Override
    public final boolean hasNext() {
        return b.hasPrevious();
    }

    @Override
    public final Object next() {
        return b.previous();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
