package K5;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** The values of a sequence for which the predicate gives b (Kotlin's FilteringSequence). */
public final class f_2 implements Sequence {
    public final Sequence a;
    public final boolean b;
    public final C5.l_2 c;

    public f_2(Sequence sequence, boolean sendWhen, C5.l_2 predicate) {
        this.a = sequence;
        this.b = sendWhen;
        this.c = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new e_2(this);
    }
}
