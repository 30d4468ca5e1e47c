// Stands in for a library internal (Room 2.7's foreign key row) that the app's screens never reach.
package schema;

/** Rows sort by id, then by seq. */
public final class ForeignKeyColumn implements Comparable<ForeignKeyColumn> {
    public final String from;
    public final int id;
    public final String to;
    public final int seq;

    public ForeignKeyColumn(String from, int id, String to, int seq) {
        this.from = from;
        this.id = id;
        this.to = to;
        this.seq = seq;
    }

    @Override
    public int compareTo(ForeignKeyColumn other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(seq, other.seq);
    }
}
