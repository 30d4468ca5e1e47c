package testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** The phone's media store (the "media" provider): its files table in SQLite, each file served from its _data path. */
public final class PhoneMedia extends ContentProvider {
    static SQLiteDatabase db;

    @Override public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table files (_id integer primary key, bucket_id text, bucket_display_name text, mime_type text,"
                + " _display_name text, duration integer, _data text, date_added integer, _size integer, width integer,"
                + " height integer, title text, media_type integer)");
        return true;
    }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
        if (u.getLastPathSegment().matches("\\d+")) return db.query("files", p, "_id=?", new String[]{u.getLastPathSegment()}, null, null, o);
        return db.query("files", p, s, a, null, null, o);
    }
    @Override public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "" + db.insert("files", null, v)); }
    @Override public String getType(Uri u) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
        try (Cursor c = query(u, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(u.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** A photo in the gallery's album, as the camera or a download leaves it; its content:// address. */
    public static Uri add(File f, String album, long dateAdded) {
        ContentValues v = new ContentValues();
        v.put("bucket_id", album);
        v.put("bucket_display_name", album);
        v.put("mime_type", f.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        v.put("_display_name", f.getName());
        v.put("_data", f.getPath());
        v.put("date_added", dateAdded);
        v.put("_size", f.length());
        v.put("media_type", 1);
        return Uri.parse("content://media/external/images/media/" + db.insert("files", null, v));
    }
}
