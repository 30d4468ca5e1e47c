package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import text.MatchResult;

/** Walks a GeneratedSequence: each next is the following match. */
public final class GeneratedSequenceIterator implements Iterator {
    private final GeneratedSequence sequence;
    private MatchResult pending;
    private boolean done;

    public GeneratedSequenceIterator(GeneratedSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        if (pending == null && !done) {
            if (sequence.matcher.find()) {
                pending = new MatchResult(sequence.matcher);
            } else {
                done = true;
            }
        }
        return pending != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        MatchResult result = pending;
        pending = null;
        return result;
    }
}
