/*
 * Value object with ten fields: id and display texts, two lists of point titles and point bodies,
 * a call-to-action text, a footer note and a PromotionPalette. equals compares all ten in
 * declaration order and returns at the first mismatch, and hashCode folds the same ten, so the two
 * agree.
 */
package app.store;

import app.account.ViewUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionTopic {
    public final String id;
    public final String selectorTitle;
    public final String badge;
    public final String title;
    public final String subtitle;
    /**
     * pointTitles and points are separate raw Lists; nothing here ties their lengths together, and
     * both are compared with List.equals, so element order matters.
     */
    public final List pointTitles;
    public final List points;
    public final String cta;
    public final String footerNote;
    public final PromotionPalette palette;

    /**
     * No argument is null-checked, yet hashCode calls id.hashCode() and palette.hashCode()
     * directly, so both must be non-null before a topic is hashed; equals goes through
     * Intrinsics.areEqual and accepts nulls.
     */
    public PromotionTopic(String id, String selectorTitle, String badge, String title, String subtitle, List pointTitles, List points, String cta, String footerNote, PromotionPalette palette) {
        this.id = id;
        this.selectorTitle = selectorTitle;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.pointTitles = pointTitles;
        this.points = points;
        this.cta = cta;
        this.footerNote = footerNote;
        this.palette = palette;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionTopic)) {
            return false;
        }
        PromotionTopic promotionTopic = (PromotionTopic) obj;
        if (!Intrinsics.areEqual(this.id, promotionTopic.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectorTitle, promotionTopic.selectorTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, promotionTopic.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, promotionTopic.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, promotionTopic.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointTitles, promotionTopic.pointTitles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, promotionTopic.points)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta, promotionTopic.cta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footerNote, promotionTopic.footerNote)) {
            return false;
        }
        return Intrinsics.areEqual(this.palette, promotionTopic.palette);
    }

    /**
     * Begins with id.hashCode() * 31, chains selectorTitle, badge, title, subtitle, pointTitles,
     * points, cta and footerNote through the ViewUtil helpers, each step with multiplier 31, and
     * adds palette.hashCode() last.
     */
    public final int hashCode() {
        return this.palette.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithList(this.points, ViewUtil.hashWithList(this.pointTitles, ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.id.hashCode() * 31, 31, this.selectorTitle), 31, this.badge), 31, this.title), 31, this.subtitle), 31), 31), 31, this.cta), 31, this.footerNote);
    }

    /**
     * Lists are appended through their own toString, so a topic with two points prints them inline
     * as [a, b].
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PromotionTopic(id=");
        sb.append(this.id);
        sb.append(", selectorTitle=");
        sb.append(this.selectorTitle);
        sb.append(", badge=");
        sb.append(this.badge);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", pointTitles=");
        sb.append(this.pointTitles);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(", cta=");
        sb.append(this.cta);
        sb.append(", footerNote=");
        sb.append(this.footerNote);
        sb.append(", palette=");
        sb.append(this.palette);
        sb.append(")");
        return sb.toString();
    }
}
