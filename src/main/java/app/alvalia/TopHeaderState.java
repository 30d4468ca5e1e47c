/*
 * A list item whose identity is its stateKey alone: equals, hashCode and toString all read only
 * that field, so two headers with the same key compare equal.
 */
package app.alvalia;

import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class TopHeaderState extends ListItem {
    public final String stateKey;

    public TopHeaderState(String stateKey) {
        super();
        // A null stateKey is rejected with an exception here, which lets hashCode call
        // stateKey.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(stateKey, "stateKey");
        this.stateKey = stateKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopHeaderState)) {
            return false;
        }
        TopHeaderState topHeaderState = (TopHeaderState) obj;
        if (!Intrinsics.areEqual(this.stateKey, topHeaderState.stateKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stateKey.hashCode();
    }

    @Override
    public final String toString() {
        return TextAppender.concat(new StringBuilder("TopHeader(stateKey="), this.stateKey, ")");
    }
}
