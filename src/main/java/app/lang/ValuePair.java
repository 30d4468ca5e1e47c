package app.lang;

/** A Pair, under the name some callers use. */
public final class ValuePair extends Pair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
