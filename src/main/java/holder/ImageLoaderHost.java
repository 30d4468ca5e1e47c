// Stands in for a library internal (sqlite-framework's database reference holder) that the app's screens never reach.
package holder;

import db.SqliteDelegate;

public final class ImageLoaderHost {
    public SqliteDelegate delegate;
}
