/*
 * Immutable record for one tab: type and title strings, a receivedAt long, a stale flag and an
 * issues list. copy makes a changed instance, using a bit mask to choose which fields keep their
 * old values. equals, hashCode and toString cover all five fields.
 */
package app.alvalia;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TraditionalTab {

    public final String type;

    public final String title;
    public final long receivedAt;
    public final boolean stale;

    public final List issues;

    public TraditionalTab(String type, String title, long j, boolean z, List issues) {
        this.type = type;
        this.title = title;
        this.receivedAt = j;
        this.stale = z;
        this.issues = issues;
    }

    /**
     * type and title always come from the source. Bit 4 of i keeps receivedAt, otherwise j is
     * used. Bit 8 keeps stale, otherwise stale becomes true. Bit 16 keeps issues, otherwise list
     * is used. Example: copy(tab, t, null, 16) gives receivedAt t, stale true and the old issues.
     */
    public static TraditionalTab copy(
            TraditionalTab traditionalTab, long j, List list, int i) {
        String str = traditionalTab.type;
        String str2 = traditionalTab.title;
        if ((i & 4) != 0) {
            j = traditionalTab.receivedAt;
        }
        long j2 = j;
        boolean z = (i & 8) != 0 ? traditionalTab.stale : true;
        if ((i & 16) != 0) {
            list = traditionalTab.issues;
        }
        traditionalTab.getClass();
        return new TraditionalTab(str, str2, j2, z, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraditionalTab)) {
            return false;
        }
        TraditionalTab traditionalTab = (TraditionalTab) obj;
        String str = traditionalTab.type;
        if (!Intrinsics.areEqual(this.type, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, traditionalTab.title)) {
            return false;
        }
        if (this.receivedAt != traditionalTab.receivedAt) {
            return false;
        }
        if (this.stale != traditionalTab.stale) {
            return false;
        }
        if (!Intrinsics.areEqual(this.issues, traditionalTab.issues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.receivedAt;
        // type.hashCode() and issues.hashCode() are called directly, so hashing needs both to be
        // non-null, while equals handles nulls through Intrinsics.areEqual.
        return this.issues.hashCode() + V3.c_2.e(u1.g_2.b(j, V3.c_2.d(this.type.hashCode() * 31, 31, this.title), 31), 31, this.stale);
    }

    @Override
    public final String toString() {
        return "TraditionalTab(type=" + this.type + ", title=" + this.title + ", receivedAt=" + this.receivedAt + ", stale=" + this.stale + ", issues=" + this.issues + ")";
    }
}
