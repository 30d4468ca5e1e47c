/*
 * Pairs a match with an optional play name and a set of selected option keys, and holds two values
 * computed lazily on first read. Equality, hashing and printing use only the three constructor
 * values, never the lazy ones, so two items with the same inputs are equal whether or not their
 * lazy values have been computed.
 */
package app.alvalia;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class MatchListItem {

    public final AlvaLiaMatch match;

    public final String playName;

    public final Set selectedOptionKeys;

    /**
     * Both are kotlin Lazy instances stored as Object and cast back to Lazy when read.
     */
    public final Object displayName$delegate;
    public final Object selected$delegate;

    public MatchListItem(AlvaLiaMatch match, String playName, Set selectedOptionKeys) {
        this.match = match;
        this.playName = playName;
        this.selectedOptionKeys = selectedOptionKeys;
        // PUBLICATION mode lets concurrent first readers each run the initializer, but only one
        // result is kept and every reader then sees that same value.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // Tag 0 backs displayName$delegate and tag 1 backs selected$delegate; each initializer is
        // given this item.
        this.displayName$delegate = LazyKt.lazy(lazyMode, new EmployeeDateOps(this, 0));
        this.selected$delegate = LazyKt.lazy(lazyMode, new EmployeeDateOps(this, 1));
    }

    public final boolean isSelected() {
        // The first call runs the tag-1 initializer; later calls return the cached Boolean without
        // recomputing.
        return ((Boolean) ((Lazy) this.selected$delegate).getValue()).booleanValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchListItem)) {
            return false;
        }
        MatchListItem matchListItem = (MatchListItem) other;
        if (!Intrinsics.areEqual(this.match, matchListItem.match) || !Intrinsics.areEqual(this.playName, matchListItem.playName) || !Intrinsics.areEqual(this.selectedOptionKeys, matchListItem.selectedOptionKeys)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null playName contributes 0; match and selectedOptionKeys are dereferenced directly,
        // as their equality above also assumes they are present.
        int hashCode = this.match.hashCode() * 31;
        String str = this.playName;
        return this.selectedOptionKeys.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        return "MatchListItem(match=" + this.match + ", playName=" + this.playName + ", selectedOptionKeys=" + this.selectedOptionKeys + ')';
    }
}
