/*
 * A single block of a draft: its type, key, text, media id, url, style, title and an optional
 * upload state. Text, mediaId, url and style can be changed after construction, while the other
 * fields stay fixed. The second constructor fills default values chosen by a bit mask. equals,
 * hashCode and toString all cover the same eight fields in declared order, so two blocks are equal
 * only when every field matches.
 */
package app.store;

import java.util.UUID;

import app.account.ViewUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DraftBlock {
    public final String type;
    public final String key;
    public String text;
    public String mediaId;
    public String url;
    public String style;
    public final String title;
    public final ImageUploadState upload;

    public DraftBlock(String type, String key, String text, String mediaId, String url, String style, String title, ImageUploadState upload) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.mediaId = mediaId;
        this.url = url;
        this.style = style;
        this.title = title;
        this.upload = upload;
    }

    // Set bits in defaults select the default value of the matching parameter
    public DraftBlock(String type, String key, String text, String url, String style, String title, ImageUploadState upload, int defaults) {
        // Bit 2 gives a fresh random UUID key, 4 empties text, 0x10 empties url, 0x20 sets style
        // to "body", 0x40 empties title and 0x80 drops the upload. mediaId is always "" because no
        // bit is checked for it. For example, defaults 0x22 keeps the given text, url, title and
        // upload but gives a random key and "body" style.
        this(type, (defaults & 2) != 0 ? UUID.randomUUID().toString() : key, (defaults & 4) != 0 ? "" : text, "", (defaults & 0x10) != 0 ? "" : url, (defaults & 0x20) != 0 ? "body" : style, (defaults & 0x40) != 0 ? "" : title, (defaults & 0x80) != 0 ? null : upload);
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof DraftBlock)) {
            return false;
        }
        DraftBlock other = (DraftBlock) p;
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaId, other.mediaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(style, other.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return Intrinsics.areEqual(upload, other.upload);
    }

    @Override
    public final int hashCode() {
        // type.hashCode() is called directly, so type must be non-null here, although equals
        // tolerates a null type. Each later string is folded into the running total through
        // ViewUtil.hashWithString with 31, in the same field order as equals.
        int total = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(type.hashCode() * 31, 31, key), 31, text), 31, mediaId), 31, url), 31, style), 31, title);
        ImageUploadState uploadState = upload;
        // A null upload adds 0, which keeps the hash consistent with equals treating two null
        // uploads as equal.
        return total + (uploadState == null ? 0 : uploadState.hashCode());
    }

    @Override
    public final String toString() {
        String prefix = text;
        String info = mediaId;
        String dependencies = url;
        String host = style;
        String result3 = "DraftBlock(type=" + type + ", key=" + key + ", text=" + prefix + ", mediaId=" + info + ", url=" + dependencies + ", style=" + host + ", title=" + title + ", upload=" + upload + ")";
        return result3;
    }
}
