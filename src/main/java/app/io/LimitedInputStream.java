package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Bytes that may still be read since the last mark, or {@code Integer.MIN_VALUE} when no mark is set.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(ExceptionRecordingInputStream in) {
        super(in);
    }

    /**
     * Returns -1 once the mark budget is spent. Otherwise byteCount is capped at the remaining
     * limit; for example, limit 5 and byteCount 8 gives 5.
     */
    public long clampToLimit(long byteCount) {
        int limit = this.limit;
        if (limit == 0) return -1L;


        return (limit == Integer.MIN_VALUE || byteCount <= limit) ? byteCount : limit;
    }

    @Override
    public int available() throws IOException {
        int limit = this.limit;

        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    public void consumeLimit(long byteCount) {
        int limit = this.limit;
        // Nothing is counted without a mark, or when the read hit end of stream (-1).
        if (limit != Integer.MIN_VALUE && byteCount != -1L) this.limit = (int) (limit - byteCount);
    }

    /**
     * Sets the current stream position and limits further reads to {@code byteLimit} additional
     * bytes.
     *
     * @see InputStream#mark(int)
     * @see #reset()
     */
    @Override
    public synchronized void mark(int byteLimit) {
        super.mark(byteLimit);
        // Resets the budget on each mark.
        limit = byteLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1L) {
            return -1;
        }

        int result = super.read();
        consumeLimit(1);

        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int maxRead = (int) clampToLimit(byteCount);
        if (maxRead == -1) {
            return -1;
        }

        int result = super.read(buffer, byteOffset, maxRead);
        consumeLimit(result);

        return result;
    }

    /**
     * Reverts the stream back to the last marked position.
     *
     * @see #mark(int)
     */
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Reads are unlimited again until the next mark.
        limit = Integer.MIN_VALUE;
    }

    /**
     * Skips {@code byteCount} bytes, or until EOF is reached.
     *
     * @return the number of bytes actually skipped
     */
    @Override
    public long skip(long byteCount) throws IOException {
        long toSkip = clampToLimit(byteCount);
        if (toSkip == -1L) {
            // A spent budget makes skip report 0 rather than -1.
            return 0L;
        }

        long skipped = super.skip(toSkip);
        consumeLimit(skipped);

        return skipped;
    }
}
