package format;

import java.util.Locale;

import app.callbacks.TransformFunction;

/** Writes a byte as two lowercase hex digits (a digest's text). Every kind does the same. */
public final class ByteFormatter implements TransformFunction {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format(Locale.ROOT, "%02x", (Byte) value);
    }
}
