/*
 * Value type for a titled section with a description and an ordered list of row strings, with
 * field-wise equality, hash and text form.
 */
package app.page;

import app.account.ViewUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageSection {
    public final String title;
    public final String description;
    public final List<String> rows;

    public PageSection(String title, String description, List rows) {
        this.title = title;
        this.description = description;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageSection)) return false;
        PageSection other = (PageSection) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        // Rows are compared with List.equals, so the same strings in a different order make two
        // sections unequal.
        if (!Intrinsics.areEqual(this.rows, other.rows)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // title and rows must be non-null here or NullPointerException is thrown, while
        // description goes through ViewUtil.hashWithString.
        int hash = ViewUtil.hashWithString(this.title.hashCode() * 31, 31, this.description);
        return this.rows.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PageSection(title=" + this.title + ", desc=" + this.description + ", rows=" + this.rows + ")";
    }
}
