package n5;

/**
 * Reads an outcome (Kotlin's Result).
 */
public abstract class h {
    /** The error of a failed outcome, or null. */
    public static Throwable a(Object outcome) {
        return outcome instanceof g_2 ? ((g_2) outcome).a : null;
    }
}
