// Stands in for a WorkManager internal (its logger) that the screens never reach.
package m1;

/** The shared logger. */
public final class h {
    private static final h INSTANCE = new h();

    public static h b() {
        return INSTANCE;
    }
}
