/*
 * Immutable value for a market: a play string, a prefix and two lists, with value-based equals,
 * hashCode and toString over all four fields in declaration order.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.check.Intrinsics;

import java.util.List;

public final class Market {
    public final String play;
    public final String prefix;
    public final List names;
    public final List codes;

    public Market(String play, String prefix, List names, List codes) {
        // Only names is null-checked at construction; the other arguments are not checked here.
        Intrinsics.e(names, "names");
        this.play = play;
        this.prefix = prefix;
        this.names = names;
        this.codes = codes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Market)) {
            return false;
        }
        Market market = (Market) other;
        return Intrinsics.a(this.play, market.play) && Intrinsics.a(this.prefix, market.prefix) && Intrinsics.a(this.names, market.names) && Intrinsics.a(this.codes, market.codes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // play.hashCode() is called directly, so hashing needs a non-null play. Each field's hash
        // is folded into the running value with multiplier 31, and a null codes list adds 0.
        int hashWithList = ViewUtil.hashWithList(this.names, ViewUtil.hashWithString(this.play.hashCode() * 31, 31, this.prefix), 31);
        List codeList = this.codes;
        return hashWithList + (codeList == null ? 0 : codeList.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Market(play=");
        sb.append(this.play);
        sb.append(", prefix=");
        sb.append(this.prefix);
        sb.append(", names=");
        sb.append(this.names);
        sb.append(", codes=");
        sb.append(this.codes);
        sb.append(")");
        return sb.toString();
    }
}
