/*
 * Immutable value of a filter key, its title and a count, with equals, hashCode and toString built
 * from all three fields.
 */
package app.store;

import app.account.ViewUtil;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class Filter {
    public final int count;
    public final String key;
    public final String title;

    public Filter(int count, String key, String title) {
        this.key = key;
        this.title = title;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality checks key, then title, then count; key and title go through
        // Intrinsics.areEqual, so two null titles are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Filter)) {
            return false;
        }
        Filter filter = (Filter) obj;
        if (!Intrinsics.areEqual(this.key, filter.key)) {
            return false;
        }
        if (Intrinsics.areEqual(this.title, filter.title)) {
            return this.count == filter.count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // key must be non-null because its hashCode is called directly; title and count are folded
        // in, so equal filters give equal hashes.
        return Integer.hashCode(this.count) + ViewUtil.hashWithString(this.key.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Filter(key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", count=");
        return StringFormatter.build(sb, this.count, ")");
    }
}
