package cache;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Remembers the last list seen under each key (at most maxEntries keys, the oldest dropped first)
 * so a screen redraws only when a list really changed. currentKey holds the text of the list last
 * taken in.
 */
public final class BoundedCache {
    public final int maxEntries;
    public final Map entries;
    public String currentKey = "";

    public BoundedCache(int maxEntries) {
        this.maxEntries = maxEntries;
        this.entries = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > BoundedCache.this.maxEntries;
            }
        };
    }

    /** Stores the list under key; true when it differs from the one stored before. */
    public final boolean update(JSONArray array, String key) {
        String text = array.toString();
        if (text.equals(this.entries.get(key))) {
            return false;
        }
        this.entries.put(key, text);
        this.currentKey = text;
        return true;
    }

    /** Stores the object under key; true when it differs from the one stored before. */
    public final boolean updateIfChanged(org.json.JSONObject object, String key) {
        String text = object.toString();
        if (text.equals(this.entries.get(key))) {
            return false;
        }
        this.entries.put(key, text);
        this.currentKey = text;
        return true;
    }
}
