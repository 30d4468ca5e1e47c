/*
 * Immutable record of one store post: id, text fields, status strings, time, visibility, pin
 * state, four permission flags and an image list. equals, hashCode and toString each cover all
 * fifteen fields, so two Posts are equal only when every field matches.
 */
package app.store;

import java.util.ArrayList;

import app.account.ViewUtil;

public final class Post {
    public final boolean canDelete;
    public final boolean canEdit;
    public final boolean canPin;
    public final boolean canWithdraw;
    public final String category;
    public final String content;
    public final String id;
    /**
     * Held by reference as passed in, so changing the list later changes this post's equals and
     * hashCode.
     */
    public final ArrayList images;
    public final boolean pinned;
    public final String reason;
    public final String status;
    public final String statusLabel;
    public final String time;
    public final String title;
    public final String visibility;

    public Post(String id, String title, String category, String content, String status, String statusLabel, String reason, String time, String visibility, boolean pinned, boolean canPin, boolean canEdit, boolean canWithdraw, boolean canDelete, ArrayList images) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.content = content;
        this.status = status;
        this.statusLabel = statusLabel;
        this.reason = reason;
        this.time = time;
        this.visibility = visibility;
        this.pinned = pinned;
        this.canPin = canPin;
        this.canEdit = canEdit;
        this.canWithdraw = canWithdraw;
        this.canDelete = canDelete;
        this.images = images;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Post)) {
            return false;
        }

        Post other = (Post) obj;
        // Each String field is compared with equals on this side, so all nine must be non-null or
        // this throws; the image lists compare element by element in order.
        return this.id.equals(other.id) && this.title.equals(other.title) && this.category.equals(other.category) && this.content.equals(other.content) && this.status.equals(other.status) && this.statusLabel.equals(other.statusLabel) && this.reason.equals(other.reason) && this.time.equals(other.time) && this.visibility.equals(other.visibility) && (this.pinned == other.pinned) && (this.canPin == other.canPin) && (this.canEdit == other.canEdit) && (this.canWithdraw == other.canWithdraw) && (this.canDelete == other.canDelete) && this.images.equals(other.images);
    }

    @Override
    public final int hashCode() {
        // Folds id, then the eight other strings and five flags, through ViewUtil helpers with
        // multiplier 31, then adds the image list's hash; it covers the same fields as equals, so
        // equal posts hash alike.
        return this.images.hashCode() + (ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.id.hashCode() * 0x1F, 0x1F, this.title), 0x1F, this.category), 0x1F, this.content), 0x1F, this.status), 0x1F, this.statusLabel), 0x1F, this.reason), 0x1F, this.time), 0x1F, this.visibility), 0x1F, this.pinned), 0x1F, this.canPin), 0x1F, this.canEdit), 0x1F, this.canWithdraw), 0x1F, this.canDelete));
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, and images print through ArrayList's own toString,
        // such as images=[a, b].
        return "Post(id=" + this.id + ", title=" + this.title + ", category=" + this.category + ", content=" + this.content + ", status=" + this.status + ", statusLabel=" + this.statusLabel + ", reason=" + this.reason + ", time=" + this.time + ", visibility=" + this.visibility + ", pinned=" + this.pinned + ", canPin=" + this.canPin + ", canEdit=" + this.canEdit + ", canWithdraw=" + this.canWithdraw + ", canDelete=" + this.canDelete + ", images=" + this.images + ')';
    }
}
