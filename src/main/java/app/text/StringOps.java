package app.text;

import java.util.List;

/** StringsKt under the name LotteryPlays uses, with its split on characters. */
public final class StringOps extends StringsKt {
    private StringOps() {
    }

    public static List split(CharSequence text, char[] delimiters) {
        return B0(text, delimiters);
    }

    /** The code text without surrounding blanks. */
    public static String normalize(String text) {
        return text.trim();
    }
}
