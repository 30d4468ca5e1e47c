/*
 * Immutable value holder for one post owned by a store, carrying its text, media, visibility
 * lists, scheduling strings and permission flags. Equality, hashing and the text form follow a
 * data-class pattern over every field except postId, which only mirrors id. Every reference field
 * must be non-null for equals and hashCode to work, because both call methods on them directly.
 */
package app.store;

import java.util.List;

import org.json.JSONArray;

import app.account.ViewUtil;
import app.text.TextAppender;

public final class OwnerPost {
    public final String id;
    /** The same as id; callers read it under both names. */
    public final String postId;
    public final String title;
    public final String category;
    public final String content;
    public final String status;
    public final String reason;
    public final String createdAt;
    public final String visibility;
    /**
     * Declared as Object but filled from the constructor's Lists, so equality falls back to
     * List.equals on the stored instances.
     */
    public final Object images;
    public final Object mediaIds;
    /**
     * org.json.JSONArray does not override equals or hashCode, so two posts whose blocks were
     * parsed separately compare unequal and hash differently even when the content is identical.
     */
    public final JSONArray contentBlocks;
    public final Object visibilityGroups;
    public final Object visibilityUsers;
    public final String rawStatus;
    public final int revision;
    public final String startTime;
    public final String endTime;
    public final boolean pinned;
    /**
     * The can* flags are stored as given; nothing here derives them from status or rawStatus.
     */
    public final boolean canPin;
    public final boolean canEdit;
    public final boolean canWithdraw;
    public final boolean canDelete;

    /**
     * The th_ arguments map in order onto id through visibility. The lists are stored by
     * reference, so later changes by the caller show through in equals, hashCode and toString.
     */
    public OwnerPost(String thId, String th_title, String th_kind, String th_content, String th_status, String th_statusReason, String th_createdAt, String th_visibility, List images, List mediaIds, JSONArray contentBlocks, List visibilityGroups, List visibilityUsers, String rawStatus, int revision, String startTime, String endTime, boolean pinned, boolean canPin, boolean canEdit, boolean canWithdraw, boolean canDelete) {
        this.id = thId;
        this.postId = thId;
        this.title = th_title;
        this.category = th_kind;
        this.content = th_content;
        this.status = th_status;
        this.reason = th_statusReason;
        this.createdAt = th_createdAt;
        this.visibility = th_visibility;
        this.images = images;
        this.mediaIds = mediaIds;
        this.contentBlocks = contentBlocks;
        this.visibilityGroups = visibilityGroups;
        this.visibilityUsers = visibilityUsers;
        this.rawStatus = rawStatus;
        this.revision = revision;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pinned = pinned;
        this.canPin = canPin;
        this.canEdit = canEdit;
        this.canWithdraw = canWithdraw;
        this.canDelete = canDelete;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerPost)) {
            return false;
        }
        OwnerPost ownerPost = (OwnerPost) other;
        // Compares fields in declaration order and stops at the first mismatch: strings and
        // collections through equals, revision and the flags through ==. A null field on this side
        // throws NullPointerException; a null on the other side only yields false.
        return this.id.equals(ownerPost.id) && this.title.equals(ownerPost.title) && this.category.equals(ownerPost.category) && this.content.equals(ownerPost.content) && this.status.equals(ownerPost.status) && this.reason.equals(ownerPost.reason) && this.createdAt.equals(ownerPost.createdAt) && this.visibility.equals(ownerPost.visibility) && this.images.equals(ownerPost.images) && this.mediaIds.equals(ownerPost.mediaIds) && this.contentBlocks.equals(ownerPost.contentBlocks) && this.visibilityGroups.equals(ownerPost.visibilityGroups) && this.visibilityUsers.equals(ownerPost.visibilityUsers) && this.rawStatus.equals(ownerPost.rawStatus) && this.revision == ownerPost.revision && this.startTime.equals(ownerPost.startTime) && this.endTime.equals(ownerPost.endTime) && this.pinned == ownerPost.pinned && this.canPin == ownerPost.canPin && this.canEdit == ownerPost.canEdit && this.canWithdraw == ownerPost.canWithdraw && this.canDelete == ownerPost.canDelete;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 and folds in each later field in declaration order with
        // factor 31. It covers the same fields that equals compares.
        int hash = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.id.hashCode() * 31, 31, this.title), 31, this.category), 31, this.content), 31, this.status), 31, this.reason), 31, this.createdAt), 31, this.visibility);
        hash = (this.images.hashCode() + hash) * 31;
        hash = (this.mediaIds.hashCode() + hash) * 31;
        hash = (this.contentBlocks.hashCode() + hash) * 31;
        hash = (this.visibilityGroups.hashCode() + hash) * 31;
        // Each collection hash is added and then multiplied by 31, which keeps field order
        // significant.
        hash = ViewUtil.hashWithString((this.visibilityUsers.hashCode() + hash) * 31, 31, this.rawStatus);
        hash = ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(TextAppender.hashWithInt(this.revision, hash, 31), 31, this.startTime), 31, this.endTime), 31, this.pinned), 31, this.canPin), 31, this.canEdit), 31, this.canWithdraw);
        // canDelete is added last, without a further multiply by 31.
        return Boolean.hashCode(this.canDelete) + hash;
    }

    @Override
    public final String toString() {
        // Prints every field except postId, in declaration order; collections print through their
        // own toString.
        StringBuilder sb = new StringBuilder("OwnerPost(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", visibility=");
        sb.append(this.visibility);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", mediaIds=");
        sb.append(this.mediaIds);
        sb.append(", contentBlocks=");
        sb.append(this.contentBlocks);
        sb.append(", visibilityGroups=");
        sb.append(this.visibilityGroups);
        sb.append(", visibilityUsers=");
        sb.append(this.visibilityUsers);
        sb.append(", rawStatus=");
        sb.append(this.rawStatus);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", pinned=");
        sb.append(this.pinned);
        sb.append(", canPin=");
        sb.append(this.canPin);
        sb.append(", canEdit=");
        sb.append(this.canEdit);
        sb.append(", canWithdraw=");
        sb.append(this.canWithdraw);
        sb.append(", canDelete=");
        sb.append(this.canDelete);
        sb.append(")");
        return sb.toString();
    }
}
