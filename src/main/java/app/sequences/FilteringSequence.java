package app.sequences;

import java.util.Iterator;

import app.callbacks.TransformFunction;
import kotlin.sequences.Sequence;

/**
 * The items of source for which predicate answers sendWhen, in order, as Kotlin's FilteringSequence
 * gives them.
 */
public final class FilteringSequence implements Sequence {
    public final Sequence filtered;

    public FilteringSequence(Sequence source, boolean sendWhen, TransformFunction predicate) {
        this.filtered = new kotlin.sequences.FilteringSequence(source, sendWhen, value -> (Boolean) predicate.invoke(value));
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
