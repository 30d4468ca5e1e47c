package app.lang;

/** A Pair, under the name some callers use. */
public final class ValuePair<A, B> extends Pair<A, B> {
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
