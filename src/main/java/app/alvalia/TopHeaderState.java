package app.alvalia;

import app.text.TextAppender;

/**
 * Equality and hash depend on stateKey alone, so headers with the same key are equal. hashCode
 * dereferences stateKey, so it must not be null.
 */
public final class TopHeaderState extends ListItem {
    public final String stateKey;

    public TopHeaderState(String stateKey) {
        super();
        D5.k_2.e(stateKey, "stateKey");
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
        if (!D5.k_2.a(this.stateKey, topHeaderState.stateKey)) {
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
