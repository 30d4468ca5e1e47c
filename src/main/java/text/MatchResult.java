package text;

import java.util.ArrayList;
import java.util.regex.Matcher;


/** One regex match (Kotlin's MatchResult): a() its group values ("" for a group that took no part), b() its text. */
public final class MatchResult {
    private final String value;
    private final GroupValuesList groupValues;

    public MatchResult(Matcher matcher) {
        this.value = matcher.group();
        ArrayList groups = new ArrayList(matcher.groupCount() + 1);
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group == null ? "" : group);
        }
        this.groupValues = new GroupValuesList(groups);
    }

    public GroupValuesList a() {
        return groupValues;
    }

    public String b() {
        return value;
    }
}
