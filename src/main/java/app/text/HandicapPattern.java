package app.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression (Kotlin's Regex, L5.h) with the operations the callers use. */
public class HandicapPattern extends L5.h {
    public final Pattern nativePattern;

    public HandicapPattern(String pattern) {
        super(pattern);
        this.nativePattern = a;
    }

    /** The first match in input, or null. */
    public static MatchResultWrapper find(HandicapPattern regex, CharSequence input) {
        Matcher matcher = regex.nativePattern.matcher(input);
        return matcher.find() ? new MatchResultWrapper(matcher) : null;
    }

    public static MatchResultWrapper matchValue(HandicapPattern regex, CharSequence input) {
        return find(regex, input);
    }

    /** The input with every match removed. */
    public final String removeMatches(CharSequence input) {
        return nativePattern.matcher(input).replaceAll("");
    }

    public final String removeMatch(CharSequence input) {
        return removeMatches(input);
    }

    public final String strip(CharSequence input) {
        return removeMatches(input);
    }

    public final String stripFrom(CharSequence input) {
        return removeMatches(input);
    }

    /** findAll: every match in input, in order, as a sequence usable once. */
    public static K5.i b(HandicapPattern regex, CharSequence input) {
        java.util.ArrayList matches = new java.util.ArrayList();
        for (L5.f_2 match = regex.c(input); match != null; match = match.c()) {
            matches.add(match);
        }
        return new K5.i(0, matches.iterator());
    }
}
