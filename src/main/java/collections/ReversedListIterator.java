package collections;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Walks a list from its end: next() is the underlying iterator's previous(). */
public final class ReversedListIterator implements Iterator {
    public final ListIterator listIterator;

    public ReversedListIterator(List list) {
        this.listIterator = list.listIterator(list.size());
    }

    @Override
    public boolean hasNext() {
        return this.listIterator.hasPrevious();
    }

    @Override
    public Object next() {
        return this.listIterator.previous();
    }
}
