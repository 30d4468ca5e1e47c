package L5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Kotlin's Charsets: a is UTF-8.
 */
public abstract class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
