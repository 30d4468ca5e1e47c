package text;

import app.text.TextAppender;

/** Appends value and tail to the builder and gives its text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAll(StringBuilder sb, Object value, Object tail) {
        return TextAppender.appendAll(sb, value, tail);
    }
}
