/*
 * Maps options to their chosen values and feeds every pair into a disk-cache key digest. Equality
 * and hashing delegate to the map, so two instances with equal pairs produce the same cache
 * identity. Lookups fall back to each option's default value.
 */
package app.image.codec;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** Key-value options map used for disk-cache key parameters. */
public final class Options implements Key {

    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    public final boolean equals(Object other) {
        if (other instanceof Options) {
            return this.values.equals(((Options) other).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    /** Returns the stored value, or the option's default when none is set. */
    public final Object get(Option option) {
        androidx.collection.ArrayMap arrayMap = this.values;
        // Checks containsKey rather than testing for null, so an explicitly stored null is
        // returned instead of the default.
        if (arrayMap.containsKey(option)) {
            return arrayMap.get(option);
        }
        return option.value;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Visits entries by index. For each one it computes the option's key bytes only the first
        // time, then lets that option's updater add the key bytes and the stored value to the
        // digest.
        int i = 0;
        while (true) {
            androidx.collection.ArrayMap arrayMap = this.values;
            if (i < arrayMap.size()) {
                Option option = (Option) arrayMap.keyAt(i);
                Object value = this.values.valueAt(i);
                Updater updater = option.updater;
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
