package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The values of the sequences that the mapper makes of each value of a sequence, one after the
 * other (Kotlin's flatMap, FlatteningSequence); the source and the mapped values are iterable
 * sequences (K5.i).
 */
public final class FilteredSequence implements kotlin.sequences.Sequence {
    public final Iterable source;
    public final C5.l_2 mapper;

    public FilteredSequence(Iterable source, C5.l_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator iterator() {
        Iterator outer = this.source.iterator();
        return new Iterator() {
            private Iterator inner;

            @Override
            public boolean hasNext() {
                while (inner == null || !inner.hasNext()) {
                    if (!outer.hasNext()) {
                        return false;
                    }
                    inner = ((Iterable) mapper.invoke(outer.next())).iterator();
                }
                return true;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return inner.next();
            }
        };
    }
}
