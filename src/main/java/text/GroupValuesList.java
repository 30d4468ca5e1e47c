package text;

import java.util.AbstractList;
import java.util.List;

/** The group values of a regex match, read-only. */
public final class GroupValuesList extends AbstractList {
    private final List values;

    public GroupValuesList(List values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
