/*
 * Holds a luminance byte buffer together with its width and height, and gives it value-style
 * equals, hashCode and toString.
 */
package app.storeaccess.ui;

import app.check.Intrinsics;
import app.text.StringFormatter;

import java.util.Arrays;

public final class LuminanceFrame {
    public final byte[] data;
    public final int height;
    public final int width;

    public LuminanceFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LuminanceFrame)) return false;
        LuminanceFrame o = (LuminanceFrame) other;
        return Intrinsics.areEqual(this.data, o.data) && this.width == o.width && this.height == o.height;
    }

    public final int hashCode() {
        // The hash mixes the array contents from Arrays.hashCode with the width and height.
        return Integer.hashCode(this.height) + app.text.TextAppender.combine(this.width, Arrays.hashCode(this.data) * 31, 31);
    }

    public final String toString() {
        // Arrays.toString lists every byte, so the string has one entry per byte and grows with
        // the buffer.
        String dataText = Arrays.toString(this.data);
        int widthValue = this.width;
        int heightValue = this.height;
        StringBuilder sb = new StringBuilder("LuminanceFrame(data=");
        sb.append(dataText);
        sb.append(", width=");
        sb.append(widthValue);
        sb.append(", height=");
        return StringFormatter.formatSuffix(sb, heightValue, ")");
    }
}
