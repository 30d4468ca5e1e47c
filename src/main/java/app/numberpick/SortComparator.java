/*
 * Comparator chosen by tag. Tags 0 and 1 compare JSON objects by periodIndex, treating a missing
 * value as 1. Tag 2 compares tickets' createdAt in argument order. Any other tag swaps the
 * arguments to compare records' createdAt, which reverses the order.
 */
package app.numberpick;

import java.util.Comparator;

import app.entity.EntityFactory;

import org.json.JSONObject;

public final class SortComparator implements Comparator {
    public final int tag;

    public SortComparator(int tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.tag) {
            case 0:
                // E.g. an object without periodIndex compares equal to one whose periodIndex is 1.
                return EntityFactory.compare(((JSONObject) obj).optInt("periodIndex", 1), ((JSONObject) other).optInt("periodIndex", 1));
            case 1:
                return EntityFactory.compare(((JSONObject) obj).optInt("periodIndex", 1), ((JSONObject) other).optInt("periodIndex", 1));
            case 2:
                return EntityFactory.compare(((NumberPickTicket) obj).createdAt, ((NumberPickTicket) other).createdAt);
            default:
                // Newest record first
                return EntityFactory.compare(((NumberPickRecord) other).createdAt, ((NumberPickRecord) obj).createdAt);
        }
    }
}
