/*
 * Describes one named setting for building a disk-cache key. Its key alone decides equality and
 * hashing. Its value is the default that Options.get returns when nothing is stored. Its updater
 * writes the key bytes and the current value into the digest.
 */
package app.image.codec;

import android.text.TextUtils;

import app.text.TextAppender;

/** 带 key、value、updater 的配置项，用于磁盘缓存 key 拼装。 */
public final class Option {

    public static final w2.f_2 EMPTY_UPDATER = new w2.f_2();
    public final String key;
    public final Updater updater;
    public final Object value;
    /**
     * Filled lazily by Options.updateDiskCacheKey and reused on later digests; volatile so other
     * threads see the cached array.
     */
    public volatile byte[] keyBytes;

    public Option(String key, Object value, Updater updater) {
        // TextUtils.isEmpty is true for both null and "", so either key is rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option of(Object obj, String str) {
        return new Option(str, obj, EMPTY_UPDATER);
    }

    /**
     * Only the key is compared, so two options with the same key but different defaults or
     * updaters count as equal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option option = (Option) obj;
            return this.key.equals(option.key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return TextAppender.append(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
