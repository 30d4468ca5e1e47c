/*
 * A Comparator whose ordering depends on the kind it was built with. The kinds order issues by
 * ascending end time, values by natural order, map entries by ascending numeric key, views by
 * descending elevation, history matches by descending score, and views by top edge. Kinds 4 to 8
 * and 10 throw.
 */
package app.alvalia;

import android.view.View;

import app.entity.EntityFactory;
import app.history.HistoryMatch;
import androidx.core.view.ViewCompat;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object nullsLast, Object nullsLast2) {
        switch (this.kind) {
            case 0:
                return EntityFactory.compareValues(Long.valueOf(((TraditionalIssue) nullsLast).endAt), Long.valueOf(((TraditionalIssue) nullsLast2).endAt));
            case 1:
                // Both values must be mutually Comparable, or the call fails with
                // ClassCastException.
                return ((Comparable) nullsLast).compareTo(nullsLast2);
            case 2:
                Map.Entry left = (Map.Entry) nullsLast;
                Map.Entry right = (Map.Entry) nullsLast2;
                // Keys may be any Number and are cut to int, so keys 2.7 and 2 compare equal. Kind
                // 3 orders entries the same way.
                return EntityFactory.compareValues(Integer.valueOf(((Number) left.getKey()).intValue()), Integer.valueOf(((Number) right.getKey()).intValue()));
            case 3:
                Map.Entry entry = (Map.Entry) nullsLast;
                Map.Entry entry2 = (Map.Entry) nullsLast2;
                return EntityFactory.compareValues(Integer.valueOf(((Number) entry.getKey()).intValue()), Integer.valueOf(((Number) entry2.getKey()).intValue()));
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Kinds 4 to 8 and 10 are never constructed.
                throw new UnsupportedOperationException("kinds 4 to 8 order library internals (keyed entries, RecyclerView tasks)");
            case 9:
                View a2 = (View) nullsLast;
                View b2 = (View) nullsLast2;
                float a3 = ViewCompat.getZ(a2);
                float b3 = ViewCompat.getZ(b2);
                // Higher elevation sorts first. For example, views at Z 8 and Z 2 come out 8, then
                // 2.
                if (a3 > b3) {
                    return -1;
                }
                return a3 < b3 ? 1 : 0;
            case 10:
                throw new UnsupportedOperationException("kind 10 orders a library internal (pager items)");
            case 11:
                // The arguments are swapped so that the higher score sorts first.
                return EntityFactory.compareValues(Double.valueOf(((HistoryMatch) nullsLast2).score), Double.valueOf(((HistoryMatch) nullsLast).score));
            default:
                View m = (View) nullsLast;
                View in_2 = (View) nullsLast2;
                // Subtracting the top positions gives ascending vertical order, so views nearer
                // the top come first.
                return m.getTop() - in_2.getTop();
        }
    }
}
