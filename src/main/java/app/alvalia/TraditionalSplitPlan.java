/*
 * Holds one split plan made of a type, a mode, an issue, a fold count and a list of matches,
 * compared, hashed and printed field by field.
 */
package app.alvalia;

import app.check.Intrinsics;
import app.account.ViewUtil;
import app.text.TextAppender;

import java.util.ArrayList;

public final class TraditionalSplitPlan {

    public final ArrayList matches;

    public final int fold;

    public final String issue;

    public final String mode;

    public final String type;

    /**
     * Only type and mode pass through checkNotNullParameter; issue and matches are stored as
     * given.
     */
    public TraditionalSplitPlan(String type, String mode, String issue, int fold, ArrayList matches) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.type = type;
        this.mode = mode;
        this.issue = issue;
        this.fold = fold;
        this.matches = matches;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraditionalSplitPlan)) {
            return false;
        }
        TraditionalSplitPlan traditionalSplitPlan = (TraditionalSplitPlan) obj;
        // matches is dereferenced directly, so it must be non-null on this instance.
        // The constructor checks only type and mode.
        if (!Intrinsics.areEqual(this.type, traditionalSplitPlan.type) || !Intrinsics.areEqual(this.mode, traditionalSplitPlan.mode) || !Intrinsics.areEqual(this.issue, traditionalSplitPlan.issue) || this.fold != traditionalSplitPlan.fold || !this.matches.equals(traditionalSplitPlan.matches)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes type, mode, issue and fold with multiplier 31 and adds the matches hash last. type
        // and matches are dereferenced directly, so hashing needs both non-null, as equals does
        // for matches.
        int hash = ViewUtil.hashWithString(ViewUtil.hashWithString(this.type.hashCode() * 31, 31, this.mode), 31, this.issue);
        int withFold = TextAppender.hashWithInt(this.fold, hash, 31);
        return this.matches.hashCode() + withFold;
    }

    @Override
    public final String toString() {
        // A null issue prints as "null" through string concatenation.
        return "TraditionalSplitPlan(type=" + this.type + ", mode=" + this.mode + ", issue=" + this.issue + ", fold=" + this.fold + ", matches=" + this.matches
                + ")";
    }

}
