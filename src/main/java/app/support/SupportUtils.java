package app.support;

import java.util.regex.Matcher;

import app.text.MatchResultWrapper;

/** Kotlin's createFailure and the regex find behind Regex.find. */
public final class SupportUtils {
    private SupportUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The first match at or after from, or null. */
    public static MatchResultWrapper findMatch(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchResultWrapper(matcher) : null;
    }
}
