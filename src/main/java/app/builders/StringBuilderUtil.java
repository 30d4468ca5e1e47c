package app.builders;

import app.text.TextAppender;

/** Appends value and tail to the builder and gives its text. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAll(StringBuilder sb, Object value, Object tail) {
        return TextAppender.appendAll(sb, value, tail);
    }
}
