/*
 * Forwards every InputStream call to the RecyclableBufferedInputStream in the public stream field,
 * which must be set before first use. The three read methods and skip store any IOException in
 * exception and then rethrow it, so a caller that loses the throw can still check afterward
 * whether the underlying stream failed. available, close, mark and reset record nothing. pool is
 * an empty ArrayDeque created once at class load and shared by all instances.
 */
package app.io;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionRecordingInputStream extends InputStream {
    public static final ArrayDeque pool;
    public RecyclableBufferedInputStream stream;
    /**
     * Holds only the latest recorded failure; a later successful read does not clear it.
     */
    public IOException exception;

    static {
        char[] chars = CharTable.values;
        pool = new ArrayDeque(0);
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        try {
            return this.stream.read(bytes);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        try {
            return this.stream.read(bytes, off, len);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int available() {
        return this.stream.available();
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // getClass dereferences stream, so a null stream throws here; otherwise mark support is
        // always reported.
        this.stream.getClass();
        return true;
    }

    @Override
    public final synchronized void reset() {
        this.stream.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        try {
            return this.stream.skip(n);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
