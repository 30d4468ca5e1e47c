package K5;

import java.util.Iterator;

/** Making sequences and leaving them (Kotlin's SequencesKt). */
public final class l_2 {
    private l_2() {
    }

    /** The values of iterator as a sequence that can be iterated only once (asSequence). */
    public static j_2 G(Iterator iterator) {
        return new i(0, iterator);
    }

    /** The sequence as an Iterable (asIterable). */
    public static Iterable I(j_2 sequence) {
        return new i(1, sequence);
    }
}
