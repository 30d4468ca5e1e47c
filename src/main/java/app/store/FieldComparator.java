package app.store;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FieldComparator implements Comparator {
    public final int sortField;

    public FieldComparator(int field) {
        this.sortField = field;
    }

    @Override
    public final int compare(Object k1, Object k2) {
        switch (this.sortField) {
            case 0:
                // Operands are reversed here, so pinned ordering is inverted relative to the date
                // cases.
                return ComparisonsKt.compareValues(((StorePost) k2).pinned, ((StorePost) k1).pinned);
            case 1:
                return ComparisonsKt.compareValues(((SpecialBusinessHours) k1).date, ((SpecialBusinessHours) k2).date);
            default:
                // Matches case 1, so any other field value sorts by date.
                return ComparisonsKt.compareValues(((SpecialBusinessHours) k1).date, ((SpecialBusinessHours) k2).date);
        }
    }
}
