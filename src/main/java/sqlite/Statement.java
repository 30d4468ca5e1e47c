// Stands in for a library internal (sqlite 2.5's prepared statement) that the app's screens never reach.
package sqlite;

public interface Statement extends AutoCloseable {
    boolean step();

    long getLong(int index);

    String getText(int index);

    int columnCount();

    String columnName(int index);

    @Override
    void close();
}
