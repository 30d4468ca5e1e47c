/*
 * Immutable record of one audience user as the store owner tool's user picker consumes it: only
 * users whose status is active are listed, audienceKey is matched against the activity's selected
 * user ids, and the label is built from remark, nickname and groupNames. Equality and hashing
 * cover all nine fields.
 */
package app.store;

import java.util.ArrayList;

public final class AudienceUserDetail {
    public final String audienceKey;
    public final String nickname;
    public final String phoneMask;
    /**
     * The constructor stores these two ArrayList references as given, so later changes made
     * through the caller's lists show up here and shift equals and hashCode.
     */
    public final ArrayList groupIds;
    public final ArrayList groupNames;
    public final String remark;
    public final String status;
    public final int visitCount;
    public final String lastVisitAt;

    /**
     * Takes visitCount first, then the strings, with the two lists last; this order differs from
     * the field order.
     */
    public AudienceUserDetail(int visitCount, String audienceKey, String nickname, String phoneMask, String remark, String status, String lastVisitAt, ArrayList groupIds, ArrayList groupNames) {
        this.audienceKey = audienceKey;
        this.nickname = nickname;
        this.phoneMask = phoneMask;
        this.groupIds = groupIds;
        this.groupNames = groupNames;
        this.remark = remark;
        this.status = status;
        this.visitCount = visitCount;
        this.lastVisitAt = lastVisitAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceUserDetail)) {
            return false;
        }
        AudienceUserDetail audienceUserDetail = (AudienceUserDetail) obj;
        // Unlike the other audience records this calls equals on its own fields directly, so every
        // reference field must be non-null; the lists compare element by element in order, so the
        // same groups in another order are unequal.
        return this.audienceKey.equals(audienceUserDetail.audienceKey) && this.nickname.equals(audienceUserDetail.nickname) && this.phoneMask.equals(audienceUserDetail.phoneMask) && this.groupIds.equals(audienceUserDetail.groupIds) && this.groupNames.equals(audienceUserDetail.groupNames) && this.remark.equals(audienceUserDetail.remark) && this.status.equals(audienceUserDetail.status) && this.visitCount == audienceUserDetail.visitCount && this.lastVisitAt.equals(audienceUserDetail.lastVisitAt);
    }

    @Override
    public final int hashCode() {
        return this.lastVisitAt.hashCode() + u1.g_2.a(this.visitCount, V3.c_2.d(V3.c_2.d((this.groupNames.hashCode() + ((this.groupIds.hashCode() + V3.c_2.d(V3.c_2.d(this.audienceKey.hashCode() * 31, 31, this.nickname), 31, this.phoneMask)) * 31)) * 31, 31, this.remark), 31, this.status), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudienceUser(audienceKey=");
        sb.append(this.audienceKey);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", phoneMask=");
        sb.append(this.phoneMask);
        sb.append(", groupIds=");
        sb.append(this.groupIds);
        sb.append(", groupNames=");
        sb.append(this.groupNames);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", visitCount=");
        sb.append(this.visitCount);
        sb.append(", lastVisitAt=");
        return u1.g_2.c(sb, this.lastVisitAt, ")");
    }
}
