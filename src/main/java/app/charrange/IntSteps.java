package app.charrange;

import ranges.IntStepIterator;

/** An IntProgression under the name some callers use; its iterator is an IntStepIterator. */
public class IntSteps extends IntProgression {
    public IntSteps(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public IntStepIterator iterator() {
        return new IntStepIterator(first, last, step);
    }
}
