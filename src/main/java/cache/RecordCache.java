package cache;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Remembers the last record seen under each key (at most maxEntries keys, the oldest dropped
 * first) so a screen redraws only when a record really changed. ownerKey holds the text of the
 * record last taken in.
 */
public final class RecordCache {
    public final int maxEntries;
    public final Map entries;
    public String ownerKey = "";

    public RecordCache(int maxEntries) {
        this.maxEntries = maxEntries;
        this.entries = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > RecordCache.this.maxEntries;
            }
        };
    }

    /** Stores the record under key; true when it differs from the one stored before. */
    public final boolean offer(JSONObject record, String key) {
        String text = record.toString();
        if (text.equals(this.entries.get(key))) {
            return false;
        }
        this.entries.put(key, text);
        this.ownerKey = text;
        return true;
    }
}
