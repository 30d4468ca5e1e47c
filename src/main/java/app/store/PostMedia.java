/*
 * Immutable value pairing a media id with its URL; postId is a second reference to the same id
 * string. Equality, hashing and toString use only id and url, so two instances built from the same
 * pair are equal and hash alike.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class PostMedia {
    public final String id;
    /** The same as id (the media id); callers read it under both names. */
    public final String postId;
    public final String url;

    public PostMedia(String id, String url) {
        // Both fields go through Intrinsics.checkNotNullParameter before being stored.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.postId = id;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostMedia)) {
            return false;
        }
        PostMedia postMedia = (PostMedia) obj;
        if (!Intrinsics.areEqual(this.id, postMedia.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, postMedia.url);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, for example an id hashing to 97 and a url hashing to
        // 98 give 97 * 31 + 98 = 3105.
        return this.url.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PostMedia(id=" + this.id + ", url=" + this.url + ")";
    }
}
