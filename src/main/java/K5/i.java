package K5;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

/**
 * Wraps a source, by kind: 0 the values of an iterator, usable once (Iterator.asSequence); 1 a
 * sequence as an Iterable (Sequence.asIterable); 3 an Iterable as a sequence (Iterable.asSequence).
 */
public final class i implements Sequence, Iterable {
    public final int a;
    public final Object b;
    public final AtomicReference c;

    public i(int kind, Object source) {
        this.a = kind;
        this.b = source;
        this.c = kind == 0 ? new AtomicReference(source) : null;
    }

    @Override
    public final Iterator iterator() {
        switch (this.a) {
            case 0: {
                Object source = this.c.getAndSet(null);
                if (source == null) {
                    throw new IllegalStateException("This sequence can be consumed only once.");
                }
                return (Iterator) source;
            }
            case 1:
                return ((Sequence) this.b).iterator();
            default:
                return ((Iterable) this.b).iterator();
        }
    }
}
