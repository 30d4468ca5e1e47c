package app.text;

import java.util.AbstractList;
import java.util.List;

import app.collections.ReversedListIterator;

/**
 * A read-only list view by kind: 0 the group values of a regex match, 1 a list read backwards
 * (its iterator is a ReversedListIterator over the list's ListIterator from the end).
 */
public final class MatchGroupList extends AbstractList {
    public final int kind;
    private final List source;

    public MatchGroupList(int kind, Object source) {
        this.kind = kind;
        this.source = (List) source;
    }

    @Override
    public Object get(int index) {
        return kind == 1 ? source.get(source.size() - 1 - index) : source.get(index);
    }

    @Override
    public int size() {
        return source.size();
    }

    @Override
    public java.util.Iterator iterator() {
        return kind == 1 ? new ReversedListIterator(source.listIterator(source.size())) : super.iterator();
    }
}
