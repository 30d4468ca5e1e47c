/*
 * Immutable pairing of a play name with its list of options, equal only when both the name and the
 * list contents match.
 */
package app.alvalia;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PlayGroup {
    public final ArrayList options;
    public final String playName;

    /**
     * Only playName is null-checked. options must be non-null because equals and hashCode call
     * into it directly.
     */
    public PlayGroup(String str, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(str, "playName");
        this.playName = str;
        this.options = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayGroup)) {
            return false;
        }
        PlayGroup playGroup = (PlayGroup) obj;
        return Intrinsics.areEqual(this.playName, playGroup.playName) && this.options.equals(playGroup.options);
    }

    public final int hashCode() {
        return this.options.hashCode() + (this.playName.hashCode() * 31);
    }

    public final String toString() {
        return "AlvaLiaPlayGroup(playName=" + this.playName + ", options=" + this.options + ")";
    }
}
