/*
 * Holds the upload state of one local image: its key and source URI, which are fixed, plus a
 * status string, progress, and the media id, url and error text that change as the upload
 * proceeds. equals, hashCode and toString cover all seven fields. Changing a mutable field
 * therefore changes the hash, so an instance must not be changed while it sits in a hash-based set
 * or map as a key.
 */
package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadState {
    public final String key;

    public final String localUri;

    public String status;

    public int progress;

    public String mediaId;

    public String url;

    public String errorMessage;

    /** The task's key, under the name the Kotlin callers use. */
    public String getId() {
        return key;
    }

    /**
     * New entries start with progress 0 and an empty mediaId, url and errorMessage.
     */
    public ImageUploadState(String key, String localUri, String state) {
        this.key = key;
        this.localUri = localUri;
        this.status = state;
        this.progress = 0;
        this.mediaId = "";
        this.url = "";
        this.errorMessage = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUploadState)) {
            return false;
        }
        ImageUploadState imageUploadState = (ImageUploadState) obj;
        // All seven fields are compared null-safely. Two entries with the same key but different
        // progress or status are not equal.
        return Intrinsics.areEqual(this.key, imageUploadState.key) && Intrinsics.areEqual(this.localUri, imageUploadState.localUri) && Intrinsics.areEqual(this.status, imageUploadState.status) && this.progress == imageUploadState.progress && Intrinsics.areEqual(this.mediaId, imageUploadState.mediaId) && Intrinsics.areEqual(this.url, imageUploadState.url) && Intrinsics.areEqual(this.errorMessage, imageUploadState.errorMessage);
    }

    /**
     * The helpers are chained over key, localUri, status, progress, mediaId and url in that order,
     * with 31 as the multiplier argument each time, and errorMessage's hash is added last.
     */
    @Override
    public final int hashCode() {
        // key and errorMessage are dereferenced directly, so either one being null makes hashCode throw
        // NullPointerException.
        return this.errorMessage.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(TextAppender.hashWithInt(this.progress, ViewUtil.hashWithString(ViewUtil.hashWithString(this.key.hashCode() * 31, 31, this.localUri), 31, this.status), 31), 31, this.mediaId), 31, this.url);
    }

    @Override
    public final String toString() {
        String str = this.key;
        String str2 = this.localUri;
        String str3 = this.status;
        int i = this.progress;
        String str4 = this.mediaId;
        String str5 = this.url;
        String str6 = this.errorMessage;
        // The output names the class StorePostImageUpload and prints status as "state" and
        // errorMessage as "error", so log lines carry those names rather than the field names.
        return "StorePostImageUpload(key=" + str + ", localUri=" + str2 + ", state=" + str3 + ", progress=" + i + ", mediaId=" + str4 + ", url=" + str5 + ", error=" + str6 + ")";
    }
}
