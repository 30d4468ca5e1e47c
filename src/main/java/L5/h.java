package L5;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled pattern (Kotlin's Regex). Open for app.text.HandicapPattern, the same thing under another name.
 */
public class h {
    public final Pattern a;

    public h(String pattern) {
        this.a = Pattern.compile(pattern);
    }

    /** find: the first match, or null */
    public final f_2 c(CharSequence input) {
        Matcher matcher = a.matcher(input);
        return z.c_2.a(matcher, 0, input);
    }

    /** matches: the whole input matches */
    public final boolean d(CharSequence input) {
        return a.matcher(input).matches();
    }

    @Override
    public final String toString() {
        return a.toString();
    }
}
