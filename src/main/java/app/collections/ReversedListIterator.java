package app.collections;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list backwards through the list's own iterator; callers may use delegate directly. */
public final class ReversedListIterator implements Iterator {
    public final ListIterator delegate;

    public ReversedListIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }
}
