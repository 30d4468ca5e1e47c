/*
 * Value object for one store post: texts, a time string, an image list, a pinned flag and a
 * visibility type, plus a mutable rank. equals and hashCode cover the nine constructor fields and
 * leave rank out, so two posts that differ only in rank are equal and share a hash. The second
 * constructor builds posts without images and can substitute defaults for pinned and visibility.
 */
package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StorePost {
    public final String id;
    public final String title;
    public final String category;
    public final String summary;
    public final String content;
    public final String time;
    public final List images;
    public final boolean pinned;
    public final String visibilityType;
    /** Position in the server's answer; breaks ties when sorting. Not part of equals. */
    public Integer rank = Integer.valueOf(0);

    /**
     * Only content and visibilityType are null-checked; id is dereferenced in hashCode, so it must
     * also be non-null before hashing, while the other strings and images go through
     * Intrinsics.areEqual in equals.
     */
    public StorePost(String id, String title, String category, String summary, String content, String time, List images, boolean pinned, String visibilityType) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(visibilityType, "visibilityType");
        this.id = id;
        this.title = title;
        this.category = category;
        this.summary = summary;
        this.content = content;
        this.time = time;
        this.images = images;
        this.pinned = pinned;
        this.visibilityType = visibilityType;
    }

    // Bits 0x80 and 0x100 of defaults select the default pinned flag and visibility type.
    public StorePost(String id, String title, String category, String summary, String content, String time, boolean pinned, String visibilityType, int defaults) {
        // With defaults 0x180 (384), the post is unpinned and "public" whatever was passed. With
        // 0, both arguments are kept. Images are always CollectionsKt.emptyList() here.
        this(id, title, category, summary, content, time, CollectionsKt.emptyList(), (defaults & 128) != 0 ? false : pinned, (defaults & 256) != 0 ? "public" : visibilityType);
    }

    /**
     * Compares fields in declaration order and stops at the first difference; rank is never read,
     * so reordering a list by rank does not change equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorePost)) {
            return false;
        }
        StorePost storePost = (StorePost) obj;
        if (!Intrinsics.areEqual(this.id, storePost.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, storePost.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, storePost.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, storePost.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, storePost.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, storePost.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, storePost.images)) {
            return false;
        }
        if (this.pinned != storePost.pinned) {
            return false;
        }
        return Intrinsics.areEqual(this.visibilityType, storePost.visibilityType);
    }

    /**
     * Seeds with id.hashCode() * 31, folds title, category, summary, content, time, images and
     * pinned via ViewUtil with multiplier 31, then adds visibilityType.hashCode(), which the
     * constructor guarantees is non-null.
     */
    public final int hashCode() {
        return this.visibilityType.hashCode() + ViewUtil.hashWithBoolean(ViewUtil.hashWithList(this.images, ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.id.hashCode() * 31, 31, this.title), 31, this.category), 31, this.summary), 31, this.content), 31, this.time), 31), 31, this.pinned);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StorePost(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", pinned=");
        sb.append(this.pinned);
        sb.append(", visibilityType=");
        return TextAppender.appendValue(sb, this.visibilityType, ")");
    }
}
