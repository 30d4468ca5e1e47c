/*
 * Immutable record of a user's key, name, group name and status, equal only when all four strings
 * match; its toString is labelled AudienceUser rather than with the class name.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class AudienceUserBrief {
    public final String key;
    public final String name;
    public final String groupName;
    public final String status;

    public AudienceUserBrief(String key, String name, String groupName, String status) {
        this.key = key;
        this.name = name;
        this.groupName = groupName;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceUserBrief)) {
            return false;
        }
        AudienceUserBrief audienceUserBrief = (AudienceUserBrief) obj;
        // Intrinsics.areEqual compares null-safely, so two null fields count as equal here.
        return Intrinsics.areEqual(this.key, audienceUserBrief.key) && Intrinsics.areEqual(this.name, audienceUserBrief.name) && Intrinsics.areEqual(this.groupName, audienceUserBrief.groupName) && Intrinsics.areEqual(this.status, audienceUserBrief.status);
    }

    @Override
    public final int hashCode() {
        // hashCode calls status.hashCode() and key.hashCode() directly, so although equals
        // tolerates nulls, hashing expects those two fields non-null.
        return this.status.hashCode() + V3.c_2.d(V3.c_2.d(this.key.hashCode() * 31, 31, this.name), 31, this.groupName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudienceUser(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", status=");
        return u1.g_2.c(sb, this.status, ")");
    }
}
