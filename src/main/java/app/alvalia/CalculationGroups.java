/*
 * Holds a list of groups with matched and total counts, and defines equals, hashCode and toString
 * over all three fields.
 */
package app.alvalia;

import app.text.StringFormatter;
import app.text.TextAppender;

import java.util.ArrayList;

public final class CalculationGroups {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final ArrayList groups;
    public final int matched;
    public final int total;

    public CalculationGroups(ArrayList groups, int matched, int total) {
        this.groups = groups;
        this.matched = matched;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalculationGroups) {
                CalculationGroups calculationGroups = (CalculationGroups) obj;
                // Groups compare through ArrayList.equals, so the same elements in a different
                // order make two instances unequal.
                return this.groups.equals(calculationGroups.groups) && this.matched == calculationGroups.matched && this.total == calculationGroups.total;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // total contributes its raw value, since Integer.hashCode returns the int unchanged.
        return Integer.hashCode(this.total) + TextAppender.combine(this.matched, this.groups.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CalculationGroups(groups=");
        sb2.append(this.groups);
        sb2.append(", matched=");
        sb2.append(this.matched);
        sb2.append(", total=");
        return StringFormatter.formatWith(sb2, this.total, ")");
    }
}
