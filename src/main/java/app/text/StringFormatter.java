package app.text;

/** The last step of generated toString methods: append an int and the closing text. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        return format(sb, value, tail);
    }

    public static String appendIntWithSuffix(StringBuilder sb, int value, String tail) {
        return format(sb, value, tail);
    }

    public static String build(StringBuilder sb, int value, String tail) {
        return format(sb, value, tail);
    }

    public static String finishWithInt(StringBuilder sb, int value, String tail) {
        return format(sb, value, tail);
    }

    public static String formatSuffix(StringBuilder sb, int value, String tail) {
        return format(sb, value, tail);
    }

    public static String formatWith(StringBuilder sb, int value, String tail) {
        return format(sb, value, tail);
    }

    /** The ordinal of a state held as ordinal + 1 (1 new, 2 running, 3 finished), for a switch. */
    public static int indexOfState(int state) {
        return state - 1;
    }
}
