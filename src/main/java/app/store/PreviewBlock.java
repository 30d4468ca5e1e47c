/*
 * Immutable value of six strings describing a preview block: type, text, mediaId, url, style and
 * title. Two blocks are equal only when all six match, compared null-safely, and toString prints
 * every field.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewBlock {
    public final String type;
    public final String text;
    public final String mediaId;
    public final String url;
    public final String style;
    public final String title;

    /**
     * Parameters follow the field order and are all strings, so swapping two arguments still
     * compiles.
     */
    public PreviewBlock(String type, String text, String mediaId, String url, String style, String title) {
        this.type = type;
        this.text = text;
        this.mediaId = mediaId;
        this.url = url;
        this.style = style;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewBlock)) {
            return false;
        }
        PreviewBlock previewBlock = (PreviewBlock) obj;
        // Fields are compared in declaration order and the check stops at the first mismatch.
        return Intrinsics.areEqual(this.type, previewBlock.type) && Intrinsics.areEqual(this.text, previewBlock.text) && Intrinsics.areEqual(this.mediaId, previewBlock.mediaId) && Intrinsics.areEqual(this.url, previewBlock.url) && Intrinsics.areEqual(this.style, previewBlock.style) && Intrinsics.areEqual(this.title, previewBlock.title);
    }

    @Override
    public final int hashCode() {
        // hashCode calls type.hashCode() and title.hashCode() directly, so those two fields must
        // be non-null to hash even though equals accepts nulls.
        return this.title.hashCode() + V3.c_2.d(V3.c_2.d(V3.c_2.d(V3.c_2.d(this.type.hashCode() * 31, 31, this.text), 31, this.mediaId), 31, this.url), 31, this.style);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreviewBlock(type=");
        sb.append(this.type);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", mediaId=");
        sb.append(this.mediaId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", title=");
        return u1.g_2.c(sb, this.title, ")");
    }
}
