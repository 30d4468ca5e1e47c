package regex;

import java.util.regex.Matcher;

import text.MatchResult;

/** The regex find behind Kotlin's Regex.find. */
public final class MatcherHelper {
    private MatcherHelper() {
    }

    /** The first match at or after from, or null. */
    public static MatchResult findNext(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchResult(matcher) : null;
    }
}
