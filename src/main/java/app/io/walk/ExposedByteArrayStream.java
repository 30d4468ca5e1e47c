/*
 * Byte stream whose getBuffer returns the live internal array, where only the first size() bytes
 * hold written data.
 */
package app.io.walk;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }

    public ExposedByteArrayStream(int size) {
        super(size);
    }
}
