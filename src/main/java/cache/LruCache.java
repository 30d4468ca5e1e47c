package cache;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The last snapshot a screen was drawn from, by key, for at most maxEntries keys (least recently
 * used dropped first). A screen redraws only when its new snapshot differs from the kept one.
 */
public final class LruCache {
    private final LinkedHashMap<String, String> entries;

    public LruCache(final int maxEntries) {
        this.entries = new LinkedHashMap<String, String>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                return size() > maxEntries;
            }
        };
    }

    /** Keeps the snapshot under key; true when it differs from the one kept before (or none was). */
    public synchronized boolean putIfChanged(JSONObject snapshot, String key) {
        String text = snapshot.toString();
        String previous = entries.put(key, text);
        return !text.equals(previous);
    }

    public boolean tryPut(JSONObject snapshot, String key) {
        return putIfChanged(snapshot, key);
    }
}
