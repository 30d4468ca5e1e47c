/*
 * Holds one immutable view of an update download: its state, numeric id, bytes received, total
 * size and a message. equals and hashCode cover all five fields, so snapshots with equal values
 * compare equal. A second constructor fills defaults chosen by a bit mask.
 */
package app.update;

import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSnapshot {
    public final DownloadState state;
    public final long downloadId;
    public final long bytesDownloaded;
    public final long totalBytes;
    public final String message;

    public DownloadSnapshot(DownloadState state, long downloadId, long bytesDownloaded, long totalBytes, String message) {
        this.state = state;
        this.downloadId = downloadId;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.message = message;
    }

    /**
     * Bit 2 of mask replaces downloadId with -1, bit 8 sets totalBytes to 0 and bit 16 sets
     * message to an empty string. bytesDownloaded is always 0 here. For example, mask 18 (16 + 2)
     * with id 5 gives id -1, keeps totalBytes and sets the message to "".
     */
    public DownloadSnapshot(DownloadState state, long downloadId, long totalBytes, String message, int mask) {
        this(state, (mask & 2) != 0 ? -1L : downloadId,
                0L,
                (mask & 8) != 0 ? 0L : totalBytes,
                (mask & 16) != 0 ? "" : message);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadSnapshot)) return false;
        DownloadSnapshot that = (DownloadSnapshot) other;
        if (state != that.state) return false;
        if (downloadId != that.downloadId) return false;
        if (bytesDownloaded != that.bytesDownloaded) return false;
        if (totalBytes != that.totalBytes) return false;
        // areEqual treats two null messages as equal, so equals itself accepts a null message.
        boolean messageMatches = Intrinsics.areEqual(message, that.message);
        return messageMatches;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme: state's hash times 31, then each long folded in by
        // combineHash, and the message hash added last. message.hashCode() throws on a null
        // message, so a null message works in equals but not here.
        int result = state.hashCode();
        result = result * 31;
        result = TextAppender.combineHash(downloadId, result, 31);
        result = TextAppender.combineHash(bytesDownloaded, result, 31);
        result = TextAppender.combineHash(totalBytes, result, 31);
        result = message.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Snapshot(state=");
        sb.append(state);
        sb.append(", id=");
        sb.append(downloadId);
        sb.append(", bytes=");
        sb.append(bytesDownloaded);
        sb.append(", total=");
        sb.append(totalBytes);
        sb.append(", message=");
        sb.append(message);
        sb.append(")");
        String text = sb.toString();
        return text;
    }
}
