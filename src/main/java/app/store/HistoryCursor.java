/*
 * Immutable value pair of a nullable string key and an int end position, with value-based
 * equality, hashing and a readable text form.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryCursor {
    public final String key;
    public final int     end;
    public HistoryCursor(String key, int end) {
        this.key = key;
        this.end = end;
    }
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HistoryCursor)) {
                return false;
            }
            // Intrinsics.areEqual treats two null keys as equal, so two cursors with null keys and
            // the same end compare equal.
            if (!Intrinsics.areEqual(this.key, ((HistoryCursor)other).key)) {
                return false;
            }
            if (this.end != ((HistoryCursor)other).end) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int ret;
        String key = this.key;
        if (key == null) {
            ret = 0;
        } else {
            ret = key.hashCode();
        }
        // The hash is the key hash times 31 plus end, using 0 for a null key; key "a" (hash 97)
        // with end 2 gives 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.end) + ret * 31;
    }
    @Override
    public final String toString() {
        return "HistoryCursor(key=" + this.key + ", end=" + this.end + ")";
    }
}
