package app.text;

/**
 * The small pieces that generated toString and hashCode methods share: appending the last parts of
 * a text and one step of a 31-based hash.
 */
public final class TextAppender {
    private TextAppender() {
    }

    /** Appends both parts and gives the text. */
    public static String append(StringBuilder sb, Object value, Object tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendAndClose(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendAndToString(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendAll(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendClosing(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendLast(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendTail(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendValue(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String appendWrapped(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    public static String concat(StringBuilder sb, Object value, Object tail) {
        return append(sb, value, tail);
    }

    /** Appends two separated values and gives the builder back. */
    public static StringBuilder append(StringBuilder sb, Object separator, Object first, Object separator2, Object second) {
        sb.append(separator);
        sb.append(first);
        sb.append(separator2);
        sb.append(second);
        return sb;
    }

    public static StringBuilder appendPair(StringBuilder sb, Object separator, Object first, Object separator2, Object second) {
        return append(sb, separator, first, separator2, second);
    }

    /** Starts a builder with three separated values. */
    public static StringBuilder newBuilder(Object first, Object separator, Object second, Object separator2, Object third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        return append(sb, separator, second, separator2, third);
    }

    public static StringBuilder buildTriple(Object first, Object separator, Object second, Object separator2, Object third) {
        return newBuilder(first, separator, second, separator2, third);
    }

    /** One hash step: (hash + value's hash) * multiplier. */
    public static int hashWithInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return hashWithInt(value, hash, multiplier);
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return hashWithInt(value, hash, multiplier);
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return hashWithInt(value, hash, multiplier);
    }

    public static int combine(int value, int hash, int multiplier) {
        return hashWithInt(value, hash, multiplier);
    }

    public static int hashWithLong(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return hashWithLong(value, hash, multiplier);
    }

    public static int combineHash(long value, int hash, int multiplier) {
        return hashWithLong(value, hash, multiplier);
    }
}
