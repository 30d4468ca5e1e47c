package app.network;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The network layer's in-memory state that an account change must drop: the streams shared per
 * cache key while they run (activeEntries, the map the shared calls register in), the keys of the
 * account's private responses kept on disk, the kept response entries, and when the account's
 * data last changed.
 */
public final class DataCleaner {
    /** Shared request streams by cache key, while they run. */
    public static final LinkedHashMap activeEntries = new LinkedHashMap();
    /** Keys of the private responses kept on disk (MerchantCache.PRIVATE_STORE); guarded by activeEntries. */
    public static final LinkedHashSet pendingKeys = new LinkedHashSet();
    /** Kept responses by cache key. */
    public static final LinkedHashMap entries = new LinkedHashMap();
    /**
     * When the account's data last changed (ms); responses kept before this are stale. A request
     * stream reads it once when it is built.
     */
    public static volatile long lastUpdated;

    private DataCleaner() {
    }

    /** Drops the shared streams, the private responses kept on disk and the kept responses. */
    public static void clear() {
        synchronized (activeEntries) {
            activeEntries.clear();
            for (Object key : pendingKeys) {
                MerchantCache.PRIVATE_STORE.delete((String) key);
            }
            pendingKeys.clear();
        }
        synchronized (entries) {
            entries.clear();
        }
        lastUpdated = System.currentTimeMillis();
    }

    /** clear, and the account's private response files on disk (on log-out). */
    public static void clearAll() {
        clear();
        File[] files = MerchantCache.privateDisplayDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
