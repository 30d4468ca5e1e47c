package text;

import java.util.regex.Pattern;

import sequences.GeneratedSequence;

/** Kotlin's Regex with findAll (b). */
public final class Regex {
    public final Pattern nativePattern;

    public Regex(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** Every match in input, in order. */
    public static GeneratedSequence b(Regex regex, CharSequence input) {
        return new GeneratedSequence(regex.nativePattern.matcher(input));
    }
}
