package L5;

import java.util.List;
import java.util.regex.Matcher;

/**
 * One match of a pattern (Kotlin's MatcherMatchResult): a is the matcher, b the input.
 */
public final class f_2 {
    public final Matcher a;
    public final CharSequence b;

    public f_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.b = input;
    }

    /** groupValues: the text of every group, "" for a group that did not take part */
    public final List a() {
        return new e_2(0, this);
    }

    /** value: the matched text */
    public final String b() {
        return a.group();
    }

    /** next: the following match, or null */
    public final f_2 c() {
        int end = a.end();
        int next = end + (end == a.start() ? 1 : 0);
        if (next > b.length()) {
            return null;
        }
        Matcher matcher = a.pattern().matcher(b);
        return z.c_2.a(matcher, next, b);
    }
}
