package app.io.walk;

import D5.k_2;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    /**
     * This is the live internal array, not a copy. Only the first size() bytes are valid.
     */
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        k_2.d(buf, "buf");
        return buf;
    }

    public ExposedByteArrayStream(int size) {
        super(size);
    }
}
