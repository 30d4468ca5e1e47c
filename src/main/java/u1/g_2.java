package u1;

/** Steps of the generated hashCode and toString of the data classes. */
public final class g_2 {
    private g_2() {
    }

    /** One hash step with an int field: (value + seed) * multiplier. */
    public static int a(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    /** One hash step with a long field: (hash of value + seed) * multiplier. */
    public static int b(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String c(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
