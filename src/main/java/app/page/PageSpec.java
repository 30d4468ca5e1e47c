/*
 * Value type for a whole page, made of a title, subtitle, notice and its PageSection list, with
 * equality, hash and text form built from all four fields.
 */
package app.page;

import app.account.ViewUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageSpec {
    public final String title;
    public final String subtitle;
    public final String notice;
    public final List<PageSection> sections;

    public PageSpec(String title, String subtitle, String notice, List sections) {
        this.title = title;
        this.subtitle = subtitle;
        this.notice = notice;
        this.sections = sections;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageSpec)) return false;
        PageSpec other = (PageSpec) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) return false;
        if (!Intrinsics.areEqual(this.notice, other.notice)) return false;
        // List.equals compares sections pairwise with PageSection.equals, so two specs match only
        // if every section matches in the same position.
        if (!Intrinsics.areEqual(this.sections, other.sections)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // sections.hashCode() calls PageSection.hashCode() on each non-null element, so a null
        // title, or a section with a null title or rows, throws NullPointerException.
        return this.sections.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(this.title.hashCode() * 31, 31, this.subtitle), 31, this.notice);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageSpec(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", notice=");
        sb.append(this.notice);
        sb.append(", sections=");
        // The list is appended through its own toString, which prints each section with
        // PageSection.toString.
        sb.append(this.sections);
        sb.append(")");
        return sb.toString();

    }
}
