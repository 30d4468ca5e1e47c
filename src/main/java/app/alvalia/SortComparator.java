package app.alvalia;

import android.view.View;

import app.entity.EntityFactory;
import app.history.HistoryMatch;
import app.insets.ViewElevation;
import app.order.SortItem;
import app.sort.ClickListener2;
import app.sort.SortEntry;
import pager.adapter.PageItem;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Comparator whose ordering is chosen by kind, fixed at construction. Kinds 0 to 11 each have
 * their own rule, and any other value falls through to ordering views by top edge.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object nullsLast, Object nullsLast2) {
        switch (this.kind) {
            case 0:
                // Ascending by issue end time.
                return EntityFactory.compareValues(Long.valueOf(((TraditionalIssue) nullsLast).endAt), Long.valueOf(((TraditionalIssue) nullsLast2).endAt));
            case 1:
                // Natural order. Both arguments must be mutually Comparable, or the cast or
                // compareTo throws.
                return ((Comparable) nullsLast).compareTo(nullsLast2);
            case 2:
                Map.Entry left = (Map.Entry) nullsLast;
                Map.Entry right = (Map.Entry) nullsLast2;
                // Map entries ascending by key, truncated to int, so keys 2.9 and 2 compare equal.
                // Kind 3 applies the same rule.
                return EntityFactory.compareValues(Integer.valueOf(((Number) left.getKey()).intValue()), Integer.valueOf(((Number) right.getKey()).intValue()));
            case 3:
                Map.Entry entry = (Map.Entry) nullsLast;
                Map.Entry entry2 = (Map.Entry) nullsLast2;
                return EntityFactory.compareValues(Integer.valueOf(((Number) entry.getKey()).intValue()), Integer.valueOf(((Number) entry2.getKey()).intValue()));
            case 4:
                return EntityFactory.compareValues((Comparable) ((ClickListener2) nullsLast).key, (Comparable) ((ClickListener2) nullsLast2).key);
            case 5:
                return EntityFactory.compareValues((Comparable) ((SortEntry) nullsLast).key, (Comparable) ((SortEntry) nullsLast2).key);
            case 6:
                androidx.recyclerview.widget.n_2 item = (androidx.recyclerview.widget.n_2) nullsLast;
                androidx.recyclerview.widget.n_2 otherItem = (androidx.recyclerview.widget.n_2) nullsLast2;
                // Ascending by field a.
                return item.a - otherItem.a;
            case 7:
                androidx.recyclerview.widget.z_2 task = (androidx.recyclerview.widget.z_2) nullsLast;
                androidx.recyclerview.widget.z_2 otherTask = (androidx.recyclerview.widget.z_2) nullsLast2;
                // Entries with non-null d come before those with null d. After that, a == true
                // comes first, then b in descending order, then c in ascending order.
                boolean z = (task.d == null) != (otherTask.d == null);
                if (z) {
                    boolean z2 = task.d != null;
                    if (z2) {
                        return -1;
                    }
                    return 1;
                }
                boolean z3 = task.a;
                if (z3 != otherTask.a) {
                    if (z3) {
                        return -1;
                    }
                    return 1;
                } else {
                    // Operands are reversed here, so a larger b sorts earlier.
                    int i = otherTask.b - task.b;
                    if (i != 0) {
                        return i;
                    }
                    int i2 = task.c - otherTask.c;
                    if (i2 != 0) {
                        return i2;
                    }
                }
                return 0;
            case 8:
                return ((SortItem) nullsLast).order - ((SortItem) nullsLast2).order;
            case 9:
                View a2 = (View) nullsLast;
                View b2 = (View) nullsLast2;
                // Views with higher Z come first. If either Z is NaN, neither comparison holds and
                // the result is 0.
                float a3 = ViewElevation.getZ(a2);
                float b3 = ViewElevation.getZ(b2);
                if (a3 > b3) {
                    return -1;
                }
                return a3 < b3 ? 1 : 0;
            case 10:
                return ((PageItem) nullsLast).position - ((PageItem) nullsLast2).position;
            case 11:
                // Arguments are swapped, so matches are ordered by descending score.
                return EntityFactory.compareValues(Double.valueOf(((HistoryMatch) nullsLast2).score), Double.valueOf(((HistoryMatch) nullsLast).score));
            default:
                View m = (View) nullsLast;
                View in_2 = (View) nullsLast2;
                // Ascending by top edge; this is the default for any unlisted kind.
                return m.getTop() - in_2.getTop();
        }
    }
}
