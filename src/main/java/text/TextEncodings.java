package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The default charset of Kotlin's text functions: UTF-8. */
public final class TextEncodings {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextEncodings() {
    }
}
