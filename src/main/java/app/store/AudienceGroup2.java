/*
 * Immutable record of one audience group: its id, display name and member count, equal only when
 * all three match. The store owner tool's group picker matches id against the activity's selected
 * group keys and shows name with userCount as each checklist label.
 */
package app.store;

import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceGroup2 {
    public static final FallbackExtender HELPER = new FallbackExtender();
    public final String id;
    public final String name;
    public final int userCount;

    /**
     * Takes userCount first, unlike the field order, so callers pass the count before the two
     * strings.
     */
    public AudienceGroup2(int userCount, String id, String name) {
        this.id = id;
        this.name = name;
        this.userCount = userCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceGroup2)) {
            return false;
        }
        AudienceGroup2 audienceGroup2 = (AudienceGroup2) obj;
        return Intrinsics.areEqual(this.id, audienceGroup2.id) && Intrinsics.areEqual(this.name, audienceGroup2.name) && this.userCount == audienceGroup2.userCount;
    }

    @Override
    public final int hashCode() {
        // hashCode calls id.hashCode() directly, so hashing expects a non-null id.
        return Integer.hashCode(this.userCount) + V3.c_2.d(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudienceGroup(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", userCount=");
        return StringFormatter.finishWithInt(sb, this.userCount, ")");
    }
}
