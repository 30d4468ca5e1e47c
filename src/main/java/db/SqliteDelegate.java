// Stands in for a library internal (sqlite-framework's database wrapper) that the app's screens never reach.
package db;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDelegate {
    public final SQLiteDatabase database;

    public SqliteDelegate(SQLiteDatabase database) {
        this.database = database;
    }
}
