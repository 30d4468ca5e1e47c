package x2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import I5.d_2;
import I5.f_2;

import kotlin.io.FilesKt;

/** Kotlin's range, precondition and file helpers that the code calls under one name. */
public final class a_2 {
    private a_2() {
    }

    /** Writes text to out in charset (File.writeText's body). */
    public static void A0(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }

    /** The bytes of file (File.readBytes). */
    public static byte[] b0(File file) {
        return FilesKt.readBytes(file);
    }

    /** Throws IllegalStateException with message unless condition holds (Preconditions.checkState). */
    public static void h(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** value kept within min..max (coerceIn). */
    public static int k(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value kept within min..max (coerceIn). */
    public static long l(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The ints from start up to but not including end (until). */
    public static d_2 v0(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            // Nothing is below Int.MIN_VALUE, so the range is empty.
            return new f_2(1, 0, 1);
        }
        return new f_2(start, end - 1, 1);
    }
}
