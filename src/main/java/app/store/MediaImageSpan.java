/*
 * An inline image span that keeps the media id, URL, a label and an upload state next to the
 * drawable it shows.
 */
package app.store;

import android.text.style.ImageSpan;

import app.check.Checks;

public final class MediaImageSpan extends ImageSpan {
    public String mediaId;
    public String url;
    public final BadgeDrawable source;
    public final String label;
    public final ImageUploadState uploadState;

    public MediaImageSpan(String mediaId, String url, BadgeDrawable source, String label, ImageUploadState options) {
        // Alignment 0 is ALIGN_BOTTOM. mediaId and url must be non-null, but both fields can be
        // reassigned later.
        super(source, 0);
        Checks.checkNotNullParameter(mediaId, "mediaId");
        Checks.checkNotNullParameter(url, "url");
        this.mediaId = mediaId;
        this.url = url;
        this.source = source;
        this.label = label;
        this.uploadState = options;
    }
}
