/*
 * Immutable bet setup holding a parlay type, a fold count and a set of dan match ids. equals,
 * hashCode and toString use all three fields. copy builds a new instance and uses a bit mask to
 * choose which fields keep their old values.
 */
package app.alvalia;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaBetConfig {

    public final String parlayType;
    public final int fold;

    public final Set danMatchIds;

    public AlvaLiaBetConfig(String parlayType, int fold, Set danMatchIds) {
        this.parlayType = parlayType;
        this.fold = fold;
        this.danMatchIds = danMatchIds;
    }

    /**
     * parlayType is always kept. Bit 2 of i keeps fold, and without it fold becomes 1. Bit 4 keeps
     * danMatchIds, and without it the set argument is used. Example: copy(cfg, s, 2) keeps fold
     * and takes s.
     */
    public static AlvaLiaBetConfig copy(
            AlvaLiaBetConfig alvaLiaBetConfig, Set set, int i) {
        String str = alvaLiaBetConfig.parlayType;
        int fold = (i & 2) != 0 ? alvaLiaBetConfig.fold : 1;
        if ((i & 4) != 0) {
            set = alvaLiaBetConfig.danMatchIds;
        }
        alvaLiaBetConfig.getClass();
        return new AlvaLiaBetConfig(str, fold, set);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvaLiaBetConfig)) {
            return false;
        }
        AlvaLiaBetConfig alvaLiaBetConfig = (AlvaLiaBetConfig) obj;
        String str = alvaLiaBetConfig.parlayType;
        if (!Intrinsics.areEqual(this.parlayType, str)) {
            return false;
        }
        if (this.fold != alvaLiaBetConfig.fold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.danMatchIds, alvaLiaBetConfig.danMatchIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // parlayType.hashCode() and danMatchIds.hashCode() are called directly, so hashing needs
        // both to be non-null.
        int hash = u1.g_2.a(this.fold, this.parlayType.hashCode() * 31, 31);
        return this.danMatchIds.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AlvaLiaBetConfig(parlayType=" + this.parlayType + ", fold=" + this.fold + ", danMatchIds=" + this.danMatchIds + ")";
    }
}
