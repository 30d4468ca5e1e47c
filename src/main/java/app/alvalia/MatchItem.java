/*
 * List row wrapping one MatchListItem and delegating equality, hashing and printing to it, so two
 * rows are equal exactly when their wrapped items are.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class MatchItem extends ListItem {
    public final MatchListItem item;

    /**
     * item must not be null; a null throws here, which lets hashCode call item.hashCode()
     * directly.
     */
    public MatchItem(MatchListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, ((MatchItem) other).item)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    public String toString() {
        return "MatchItem(item=" + this.item + ')';
    }
}
