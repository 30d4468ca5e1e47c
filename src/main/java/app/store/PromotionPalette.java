/*
 * Immutable holder of five strings, background, header, accent, soft and text. Equality compares
 * all five, and the hash and text form are built from all five.
 */
package app.store;

import app.account.ViewUtil;
import app.check.Intrinsics;

public final class PromotionPalette {
    public final String background;
    public final String header;
    public final String accent;
    public final String soft;
    public final String text;

    public PromotionPalette(String background, String header, String accent, String soft, String text) {
        this.background = background;
        this.header = header;
        this.accent = accent;
        this.soft = soft;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotionPalette)) {
            return false;
        }
        PromotionPalette other = (PromotionPalette) o;
        String otherBackground = other.background;
        // Fields are compared in declaration order, and the first one that differs returns false.
        if (!Intrinsics.areEqual(this.background, otherBackground)) {
            return false;
        }
        if (!Intrinsics.areEqual(header, other.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(accent, other.accent)) {
            return false;
        }
        if (!Intrinsics.areEqual(soft, other.soft)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeded with background.hashCode() * 31, then hashWithString is chained with 31 over
        // header, accent and soft, and text.hashCode() is added last. background and text must be
        // non-null here.
        int hash = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(background.hashCode() * 31, 31, header), 31, accent), 31, this.soft);
        return text.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The fields are written in declaration order, each after its name.
        return u1.g_2.c(new StringBuilder("PromotionPalette(background=").append(background).append(", header=").append(header)
                .append(", accent=").append(accent).append(", soft=").append(soft).append(", text="), text, ")");
    }
}
