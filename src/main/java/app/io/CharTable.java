package app.io;

/** Lower-case hex digits (Glide's Util table). */
public final class CharTable {
    public static final char[] values = "0123456789abcdef".toCharArray();
}
