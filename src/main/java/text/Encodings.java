package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The UTF-8 charset, under the name some callers use. */
public final class Encodings {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private Encodings() {
    }
}
