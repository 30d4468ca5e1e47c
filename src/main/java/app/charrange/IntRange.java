package app.charrange;

/** The ints from first to last, as the callers build it: IntRange(first, last, 1). */
public final class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
