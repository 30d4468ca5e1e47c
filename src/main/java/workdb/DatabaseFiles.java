// Stands in for a library internal (WorkManager's database path helper) that the app's screens never reach.
package workdb;

public final class DatabaseFiles {
    /** The companion files SQLite keeps beside a database. */
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};
}
