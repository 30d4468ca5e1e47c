package ranges;

import app.charrange.IntProgressionIterator;

/** The iterator of IntSteps. */
public final class IntStepIterator extends IntProgressionIterator {
    public IntStepIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
