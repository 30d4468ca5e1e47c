package app.store;

import app.account.ViewUtil;
import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Group entry parsed from the members response: id, name and member count.
 */
public final class AudienceGroup {
    public final int userCount;
    public final String id;
    public final String name;

    /**
     * Takes the count first, unlike toString's field order.
     */
    public AudienceGroup(int userCount, String id, String name) {
        this.id = id;
        this.name = name;
        this.userCount = userCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceGroup)) {
            return false;
        }
        AudienceGroup group = (AudienceGroup) obj;
        // Equal only when id, name and userCount all match. hashCode combines the same three
        // fields.
        if (Intrinsics.areEqual(this.id, group.id) && Intrinsics.areEqual(this.name, group.name)) {
            return this.userCount == group.userCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userCount) + ViewUtil.hashWithString(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudienceGroup(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", userCount=");
        return StringFormatter.format(sb, this.userCount, ")");
    }
}
