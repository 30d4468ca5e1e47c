/*
 * Holds a header button's label, enabled flag and click callback as a value type, with equality,
 * hashing and text built from all three fields.
 */
package app.util;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import app.account.ViewUtil;

public final class HeaderAction {
    public final boolean enabled;
    public final ResultSupplier onClick;
    public final String text;

    public HeaderAction(String text, boolean enabled, ResultSupplier onClick) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderAction)) {
            return false;
        }
        HeaderAction headerAction = (HeaderAction) other;
        // Equal only when the text, the flag and the callback all match.
        return Intrinsics.areEqual(this.text, headerAction.text) && this.enabled == headerAction.enabled && Intrinsics.areEqual(this.onClick, headerAction.onClick);
    }

    @Override
    public final int hashCode() {
        // Multiplies the text hash by 31, folds in the flag through ViewUtil.hashWithBoolean and
        // adds the callback's hash; hashCode is called on text and onClick, so both must be
        // non-null here.
        return this.onClick.hashCode() + ViewUtil.hashWithBoolean(this.text.hashCode() * 31, 31, this.enabled);
    }

    @Override
    public final String toString() {
        return "HeaderAction(text=" + this.text + ", enabled=" + this.enabled + ", onClick=" + this.onClick + ")";
    }
}
