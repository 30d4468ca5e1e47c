package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;
import app.text.StringFormatter;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of groups, users and visitors with overall counts and the paging state of the user
 * list. Equality covers every field.
 */
public final class AudienceData {
    public final List groups;
    public final List users;
    public final List visitors;
    public final int totalVisits;
    public final int userTotal;
    public final int userFilteredTotal;
    public final int visitorTotal;
    public final int userPage;
    public final int userPageSize;
    public final int userTotalPages;

    /**
     * Empty default: all three lists are CollectionsKt.emptyList(), counts are zero, page is 1, page size is 20 and
     * total pages is 0.
     */
    public AudienceData() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0, 0, 0, 0, 1, 20, 0);
    }

    public AudienceData(List groups, List users, List visitors, int totalVisits, int userTotal, int userFilteredTotal, int visitorTotal, int userPage, int userPageSize, int userTotalPages) {
        this.groups = groups;
        this.users = users;
        this.visitors = visitors;
        this.totalVisits = totalVisits;
        this.userTotal = userTotal;
        this.userFilteredTotal = userFilteredTotal;
        this.visitorTotal = visitorTotal;
        this.userPage = userPage;
        this.userPageSize = userPageSize;
        this.userTotalPages = userTotalPages;
    }

    /**
     * Copies data with a new user page. Groups, visitors, totalVisits, userTotal and visitorTotal
     * carry over unchanged; only the user list, its filtered total and its paging change. Example:
     * moving from page 1 to page 2 keeps the same groups list.
     */
    public static AudienceData withUserPage(AudienceData data, List users, int userFilteredTotal, int userPage, int userPageSize, int userTotalPages) {
        List groups = data.groups;
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(users, "users");
        List visitors = data.visitors;
        Intrinsics.checkNotNullParameter(visitors, "visitors");
        return new AudienceData(groups, users, visitors, data.totalVisits, data.userTotal, userFilteredTotal, data.visitorTotal, userPage, userPageSize, userTotalPages);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceData)) {
            return false;
        }
        AudienceData data = (AudienceData) obj;
        if (!Intrinsics.areEqual(this.groups, data.groups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, data.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitors, data.visitors)) {
            return false;
        }
        if (this.totalVisits != data.totalVisits) {
            return false;
        }
        if (this.userTotal != data.userTotal) {
            return false;
        }
        if (this.userFilteredTotal != data.userFilteredTotal) {
            return false;
        }
        if (this.visitorTotal != data.visitorTotal) {
            return false;
        }
        if (this.userPage != data.userPage) {
            return false;
        }
        if (this.userPageSize != data.userPageSize) {
            return false;
        }
        return this.userTotalPages == data.userTotalPages;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash folded in field order, groups first and userTotalPages last. It must
        // cover the same fields as equals, so add any new field to both.
        return Integer.hashCode(this.userTotalPages) + TextAppender.hashWithInt(this.userPageSize, TextAppender.hashWithInt(this.userPage, TextAppender.hashWithInt(this.visitorTotal, TextAppender.hashWithInt(this.userFilteredTotal, TextAppender.hashWithInt(this.userTotal, TextAppender.hashWithInt(this.totalVisits, ViewUtil.hashWithList(this.visitors, ViewUtil.hashWithList(this.users, this.groups.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudienceData(groups=");
        sb.append(this.groups);
        sb.append(", users=");
        sb.append(this.users);
        sb.append(", visitors=");
        sb.append(this.visitors);
        sb.append(", totalVisits=");
        sb.append(this.totalVisits);
        sb.append(", userTotal=");
        sb.append(this.userTotal);
        sb.append(", userFilteredTotal=");
        sb.append(this.userFilteredTotal);
        sb.append(", visitorTotal=");
        sb.append(this.visitorTotal);
        sb.append(", userPage=");
        sb.append(this.userPage);
        sb.append(", userPageSize=");
        sb.append(this.userPageSize);
        sb.append(", userTotalPages=");
        return StringFormatter.format(sb, this.userTotalPages, ")");
    }
}
