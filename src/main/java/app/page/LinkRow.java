/*
 * Holds six strings for one link row (badge text and colors, title, description, target page) as a
 * value type whose equality, hash and text form cover all six fields.
 */
package app.page;

import app.account.ViewUtil;
import app.text.TextAppender;

import kotlin.jvm.internal.Intrinsics;

public final class LinkRow {
    public final String badge;
    public final String title;
    public final String description;
    public final String badgeBackground;
    public final String badgeColor;
    public final String page;

    public LinkRow(String badge, String title, String description, String badgeBackground, String badgeColor,
            String page) {
        this.badge = badge;
        this.title = title;
        this.description = description;
        this.badgeBackground = badgeBackground;
        this.badgeColor = badgeColor;
        this.page = page;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkRow)) return false;
        LinkRow other = (LinkRow) obj;
        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal, so equals tolerates null fields.
        if (!Intrinsics.areEqual(this.badge, other.badge)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.badgeBackground, other.badgeBackground)) return false;
        if (!Intrinsics.areEqual(this.badgeColor, other.badgeColor)) return false;
        if (!Intrinsics.areEqual(this.page, other.page)) return false;
        return true;

    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on badge and page directly, so either being null
        // throws NullPointerException; the other four fields are folded in through
        // ViewUtil.hashWithString, starting from badge's hash times 31, with page's hash added
        // last.
        return this.page.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.badge.hashCode() * 31, 31, this.title), 31, this.description), 31, this.badgeBackground), 31, this.badgeColor);
    }

    @Override
    public final String toString() {
        // The labels desc= and badgeBg= differ from the field names; the page value and the
        // closing ")" are added by TextAppender.appendTail.
        StringBuilder sb = new StringBuilder("LinkRow(badge=");
        sb.append(this.badge);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.description);
        sb.append(", badgeBg=");
        sb.append(this.badgeBackground);
        sb.append(", badgeColor=");
        sb.append(this.badgeColor);
        sb.append(", page=");
        return TextAppender.appendTail(sb, this.page, ")");
    }
}
