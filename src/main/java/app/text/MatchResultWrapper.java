package app.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** One match of a HandicapPattern: its text and its group values ("" for a group that took no part). */
public final class MatchResultWrapper {
    private final String value;
    private final List<String> groupValues;

    public MatchResultWrapper(Matcher matcher) {
        this.value = matcher.group();
        ArrayList<String> groups = new ArrayList<>(matcher.groupCount() + 1);
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group == null ? "" : group);
        }
        this.groupValues = new MatchGroupList(0, groups);
    }

    public String getValue() {
        return value;
    }

    public String value() {
        return value;
    }

    public List<String> getGroupValues() {
        return groupValues;
    }
}
