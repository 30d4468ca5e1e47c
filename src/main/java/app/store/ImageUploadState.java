package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;

public final class ImageUploadState {
    public final String key;

    public final String localUri;

    public String state;

    public int progress;

    public String mediaId;

    public String url;

    public String error;

    /**
     * New entries start with progress 0 and an empty mediaId, url and error.
     */
    public ImageUploadState(String key, String localUri, String state) {
        this.key = key;
        this.localUri = localUri;
        this.state = state;
        this.progress = 0;
        this.mediaId = "";
        this.url = "";
        this.error = "";
    }

    /**
     * Equality covers all seven fields, including the mutable state and progress. Changing an
     * instance that sits in a hash-based collection changes its hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUploadState)) {
            return false;
        }
        ImageUploadState imageUploadState = (ImageUploadState) obj;
        return D5.k_2.a(this.key, imageUploadState.key) && D5.k_2.a(this.localUri, imageUploadState.localUri) && D5.k_2.a(this.state, imageUploadState.state) && this.progress == imageUploadState.progress && D5.k_2.a(this.mediaId, imageUploadState.mediaId) && D5.k_2.a(this.url, imageUploadState.url) && D5.k_2.a(this.error, imageUploadState.error);
    }

    @Override
    public final int hashCode() {
        // key and error are dereferenced directly, so either one being null makes hashCode throw
        // NullPointerException.
        return this.error.hashCode() + ViewUtil.combineHash(ViewUtil.combineHash(TextAppender.combineHash(this.progress, ViewUtil.combineHash(ViewUtil.combineHash(this.key.hashCode() * 31, 31, this.localUri), 31, this.state), 31), 31, this.mediaId), 31, this.url);
    }

    @Override
    public final String toString() {
        String str = this.key;
        String str2 = this.localUri;
        String str3 = this.state;
        int i = this.progress;
        String str4 = this.mediaId;
        String str5 = this.url;
        String str6 = this.error;
        // The label reads StorePostImageUpload, not the class name. Log searches must use that
        // label.
        return "StorePostImageUpload(key=" + str + ", localUri=" + str2 + ", state=" + str3 + ", progress=" + i + ", mediaId=" + str4 + ", url=" + str5 + ", error=" + str6 + ")";
    }
}
