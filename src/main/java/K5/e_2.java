package K5;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator of a filtering sequence; looks one value ahead (c: -1 unknown, 0 done, 1 ready in d). */
public final class e_2 implements Iterator {
    public final Iterator a;
    public final f_2 b;
    public int c = -1;
    public Object d;

    public e_2(f_2 sequence) {
        this.b = sequence;
        this.a = sequence.a.iterator();
    }

    private void calcNext() {
        while (this.a.hasNext()) {
            Object item = this.a.next();
            if (((Boolean) this.b.c.invoke(item)).booleanValue() == this.b.b) {
                this.d = item;
                this.c = 1;
                return;
            }
        }
        this.c = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.c == -1) {
            calcNext();
        }
        return this.c == 1;
    }

    @Override
    public final Object next() {
        if (this.c == -1) {
            calcNext();
        }
        if (this.c == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.d;
        this.d = null;
        this.c = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
