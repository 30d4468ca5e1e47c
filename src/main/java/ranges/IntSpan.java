package ranges;

import app.charrange.IntSteps;

/** The ints from first to last, as the callers build it: IntSpan(first, last, 1). */
public final class IntSpan extends IntSteps {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
