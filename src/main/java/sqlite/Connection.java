// Stands in for a library internal (sqlite 2.5's connection) that the app's screens never reach.
package sqlite;

public interface Connection {
    Statement prepare(String sql);
}
