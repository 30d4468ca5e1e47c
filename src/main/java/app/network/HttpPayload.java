/*
 * Immutable value holding a response body's text and media type, together with its trace and two
 * cache flags; equality and hashing cover all five fields.
 */
package app.network;

import app.account.ViewUtil;
import kotlin.jvm.internal.Intrinsics;

public final class HttpPayload {
    public final boolean cached;
    public final boolean refreshFailed;
    public final okhttp3.MediaType type;

    public final String text;

    public final TraceId trace;

    public HttpPayload(String text, okhttp3.MediaType mediaType, TraceId traceId, boolean z, boolean z2) {
        this.text = text;
        this.type = mediaType;
        this.trace = traceId;
        this.cached = z;
        this.refreshFailed = z2;
    }

    // Copies without the trace; a flag keeps its value only when its mask bit is set, else it becomes true.
    public static HttpPayload copy(HttpPayload payload, int mask) {
        // Example: mask 8 keeps cached and forces refreshFailed to true, mask 0x18 keeps both
        // flags, and mask 0 makes both true.
        String text = payload.text;
        okhttp3.MediaType mediaType = payload.type;
        boolean z = (mask & 8) != 0 ? payload.cached : true;
        boolean z2 = (mask & 0x10) != 0 ? payload.refreshFailed : true;
        return new HttpPayload(text, mediaType, null, z, z2);
    }

    /**
     * The nullable type and trace are compared with Intrinsics.areEqual, which treats two nulls as
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpPayload)) {
            return false;
        }
        HttpPayload httpPayload = (HttpPayload) obj;
        if (!Intrinsics.areEqual(this.text, httpPayload.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, httpPayload.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trace, httpPayload.trace)) {
            return false;
        }
        if (this.cached != httpPayload.cached || this.refreshFailed != httpPayload.refreshFailed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // text is dereferenced directly, so it must not be null, while a null type or trace
        // contributes 0. Each step multiplies the running hash by 31 before adding the next field.
        int hashCode = this.text.hashCode() * 31;
        okhttp3.MediaType mediaType = this.type;
        int i = (hashCode + (mediaType == null ? 0 : mediaType.toString().hashCode())) * 31;
        TraceId traceId = this.trace;
        return Boolean.hashCode(this.refreshFailed) + ViewUtil.hashWithBoolean((i + (traceId != null ? traceId.hashCode() : 0)) * 31, 31, this.cached);
    }

    /**
     * Output looks like HttpPayload(text=..., type=..., trace=..., cached=false,
     * refreshFailed=false), and a null type or trace prints as null.
     */
    public final String toString() {
        okhttp3.MediaType mediaType = this.type;
        TraceId traceId = this.trace;
        boolean z = this.cached;
        boolean z2 = this.refreshFailed;
        StringBuilder sb = new StringBuilder("HttpPayload(text=");
        sb.append(this.text);
        sb.append(", type=");
        sb.append(mediaType);
        sb.append(", trace=");
        sb.append(traceId);
        sb.append(", cached=");
        sb.append(z);
        sb.append(", refreshFailed=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
