package sequences;

import java.util.regex.Matcher;

/** The matches of a regex over one input, produced one after another (Kotlin's findAll sequence). */
public final class GeneratedSequence {
    public final Matcher matcher;

    public GeneratedSequence(Matcher matcher) {
        this.matcher = matcher;
    }
}
