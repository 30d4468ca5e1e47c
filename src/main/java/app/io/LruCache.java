package app.io;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.sheet.SheetController;

/**
 * map is either an access-ordered LinkedHashMap, used by get, put and trimToSize, or a
 * SheetController, used by getIntervalMs and getSizeLimit. Calling a method of the other kind
 * throws ClassCastException.
 */
public class LruCache {
    public final Object map;
    public final long maxSize;
    public long size;

    /**
     * Constructor for LruCache.
     *
     * @param size The maximum size of the cache, the units must match the units used in {@link
     *             #getSize(Object)}.
     */
    public LruCache(long size) {
        // Access order (true) moves an entry to the end on get, so iteration starts at the least
        // recently used entry.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = size;
    }

    public LruCache(SheetController sheetModeController, long maxSize) {
        this.map = sheetModeController;
        // -1 means no start time has been recorded yet. The first active call to getIntervalMs
        // sets it.
        this.size = -1L;
        this.maxSize = maxSize;
    }

    /**
     * Returns the item in the cache for the given key, or null if no such item exists.
     *
     * @param key The key to check.
     */
    public synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry) ((LinkedHashMap) this.map).get(key);
        return entry != null ? entry.value : null;
    }


    /**
     * Returns an interval that grows the longer the controller stays active.
     */
    public int getIntervalMs() {
        if (!((SheetController) this.map).isActive()) {
            return 700;
        }

        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.size == -1) {
            this.size = uptimeMillis;
        }

        // For example, 150000 ms after the first active call this gives 2000, and past 300000 ms
        // it gives 4000.
        long delta = uptimeMillis - this.size;
        if (delta <= 120000) return 1000;
        if (delta <= 300000) return 2000;

        return 4000;
    }

    /**
     * Returns {@link #maxSize} capped at 10000, or at 1800000 while the controller is active.
     */
    public int getSizeLimit() {
        boolean unlimited = ((SheetController) this.map).isActive();
        long maxSize = this.maxSize;

        if (!unlimited) {
            return maxSize > 0 ? Math.min((int) maxSize, 10000) : 10000;
        } else {
            return maxSize > 0 ? Math.min((int) maxSize, 1800000) : 1800000;
        }
    }

    /**
     * Returns the size of a single entry in the cache.
     */
    public int getSize(Object object) {
        return 1;
    }

    /**
     * A callback called whenever an item is evicted from the cache. Subclasses can override.
     *
     * @param key  The key of the evicted resource.
     * @param item The evicted item.
     */
    public void onItemEvicted(Object key, Object item) {}

    /**
     * Adds the given item to the cache and returns any existing item for the given key.
     *
     * @param key  The key to add the item at.
     * @param item The item to add.
     */
    public synchronized Object put(Object key, Object item) {
        final int itemSize = getSize(item);
        // An item at least as large as the whole cache is never stored. It is reported as evicted
        // at once, and any existing entry for the key stays.
        if (itemSize >= this.maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        if (item != null) {
            this.size += itemSize;
        }
        CacheEntry old = (CacheEntry) ((LinkedHashMap) this.map).put(key,
                item == null ? null : new CacheEntry(itemSize, item));

        if (old != null) {
            this.size -= old.size;
            // Replacing a value with an equal one does not report the old value as evicted.
            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }
        trimToSize(this.maxSize);
        return old != null ? old.value : null;
    }

    public synchronized void trimToSize(long maxSize) {
        // Evicts from the head of iteration order, the least recently used entry, until size fits.
        while (this.size > maxSize) {
            Iterator iter = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry toRemove = (Map.Entry) iter.next();
            CacheEntry removed = (CacheEntry) toRemove.getValue();
            this.size -= removed.size;
            Object key = toRemove.getKey();
            iter.remove();
            onItemEvicted(key, removed.value);
        }
    }
}
