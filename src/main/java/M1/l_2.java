package M1;

import java.io.IOException;

/** Reads an image header byte by byte (Glide's header parser reader). */
public interface l_2 {
    /** Skips up to byteCount bytes; returns how many were skipped. */
    long a(long byteCount) throws IOException;

    /** One unsigned byte. */
    short f() throws IOException;

    /** One big-endian unsigned 16-bit value. */
    int p() throws IOException;

    /** Reads up to byteCount bytes into buffer; returns how many were read. */
    int q(int byteCount, byte[] buffer) throws IOException;
}
