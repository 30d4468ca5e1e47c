package K5;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** The values of a sequence passed through a function (Kotlin's TransformingSequence). */
public final class g_2 implements Sequence {
    public final Sequence a;
    public final C5.l_2 b;

    public g_2(Sequence sequence, C5.l_2 transformer) {
        this.a = sequence;
        this.b = transformer;
    }

    @Override
    public final Iterator iterator() {
        Iterator source = this.a.iterator();
        C5.l_2 transformer = this.b;
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(source.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
