/*
 * Immutable value for a match in the split view: position, home and away names, and a list of
 * picks. It has value-based equals, hashCode and toString, and withPicks derives a copy with
 * different picks.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.check.Intrinsics;

import java.util.List;

public final class TraditionalSplitMatch {
    public final int position;
    public final String home;
    public final String away;
    public final List picks;

    public TraditionalSplitMatch(int position, String home, String away, List picks) {
        this.position = position;
        this.home = home;
        this.away = away;
        this.picks = picks;
    }

    /**
     * Builds a new instance that keeps position, home and away from the given match and takes
     * picks from the argument; the given match is unchanged because every field is final.
     */
    public static TraditionalSplitMatch withPicks(TraditionalSplitMatch traditionalSplitMatch, List picks) {
        return new TraditionalSplitMatch(traditionalSplitMatch.position, traditionalSplitMatch.home, traditionalSplitMatch.away, picks);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraditionalSplitMatch)) {
            return false;
        }
        TraditionalSplitMatch traditionalSplitMatch = (TraditionalSplitMatch) other;
        return this.position == traditionalSplitMatch.position && Intrinsics.a(this.home, traditionalSplitMatch.home) && Intrinsics.a(this.away, traditionalSplitMatch.away) && Intrinsics.a(this.picks, traditionalSplitMatch.picks);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode(position) is the position itself, so position 3 starts the chain at 93.
        // home and away are folded in with multiplier 31, and the picks hash is added last, which
        // needs picks to be non-null.
        return this.picks.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(Integer.hashCode(this.position) * 31, 31, this.home), 31, this.away);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraditionalSplitMatch(position=");
        sb.append(this.position);
        sb.append(", home=");
        sb.append(this.home);
        sb.append(", away=");
        sb.append(this.away);
        sb.append(", picks=");
        sb.append(this.picks);
        sb.append(")");
        return sb.toString();
    }
}
