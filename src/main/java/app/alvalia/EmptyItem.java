/*
 * List row that carries only a message and is compared, hashed and printed by that message alone,
 * so two rows with the same text are equal.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;
import app.text.TextAppender;

public final class EmptyItem extends ListItem {
    public final String message;

    public EmptyItem(String message) {
        // A null message throws here, which lets hashCode call message.hashCode() directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((EmptyItem) other).message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        // The printed prefix is Empty rather than the class name.
        return TextAppender.appendAndFinish(new StringBuilder("Empty(message="), this.message, ")");
    }
}
