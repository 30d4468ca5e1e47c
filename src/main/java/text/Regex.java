package text;

import java.util.regex.Pattern;

import sequences.GeneratedSequence;

/** Kotlin's Regex (L5.h) with findAll (b). */
public final class Regex extends L5.h {
    public final Pattern nativePattern;

    public Regex(String pattern) {
        super(pattern);
        this.nativePattern = a;
    }

    /** Every match in input, in order. */
    public static GeneratedSequence b(Regex regex, CharSequence input) {
        return new GeneratedSequence(regex.nativePattern.matcher(input));
    }
}
