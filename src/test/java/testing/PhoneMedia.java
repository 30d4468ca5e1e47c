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
    /** An app's save: the row's known columns, and a new file for it where the app gives no path. */
    @Override public Uri insert(Uri u, ContentValues v) {
        ContentValues row = known(v);
        if (!row.containsKey("_data")) row.put("_data", new File(getContext().getCacheDir(), "media-" + System.nanoTime()).getPath());
        return Uri.withAppendedPath(u, "" + db.insert("files", null, row));
    }
    @Override public String getType(Uri u) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return db.delete("files", "_id=?", new String[]{u.getLastPathSegment()}); }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) {
        ContentValues row = known(v);
        return row.size() == 0 ? 1 : db.update("files", row, "_id=?", new String[]{u.getLastPathSegment()});
    }
    @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
        try (Cursor c = query(u, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(u.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    private static ContentValues known(ContentValues v) {
        ContentValues row = new ContentValues();
        try (Cursor c = db.query("files", null, "0", null, null, null, null)) {
            for (String k : v.keySet()) if (c.getColumnIndex(k) >= 0) row.put(k, v.getAsString(k));
        }
        return row;
    }

    /** A photo or an MP4 video in the gallery's album, as the camera or a download leaves it; its content:// address. */
    public static Uri add(File f, String album, long dateAdded) {
        boolean video = f.getName().endsWith(".mp4");
        ContentValues v = new ContentValues();
        v.put("bucket_id", album);
        v.put("bucket_display_name", album);
        v.put("mime_type", video ? "video/mp4" : f.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        v.put("_display_name", f.getName());
        v.put("_data", f.getPath());
        v.put("date_added", dateAdded);
        v.put("_size", f.length());
        v.put("media_type", video ? 3 : 1);
        if (video) v.put("duration", durationMillis(f));
        return Uri.parse("content://media/external/" + (video ? "video" : "images") + "/media/" + db.insert("files", null, v));
    }

    /** As the media scanner reads it: the movie header box (mvhd) gives the time scale and the duration. */
    static long durationMillis(File f) {
        try {
            byte[] b = java.nio.file.Files.readAllBytes(f.toPath());
            java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b);
            for (int i = 0; i + 32 < b.length; i++) {
                if (b[i] != 'm' || b[i + 1] != 'v' || b[i + 2] != 'h' || b[i + 3] != 'd') continue;
                boolean v1 = b[i + 4] == 1;
                long scale = buf.getInt(i + (v1 ? 24 : 16)) & 0xFFFFFFFFL;
                long units = v1 ? buf.getLong(i + 28) : buf.getInt(i + 20) & 0xFFFFFFFFL;
                return scale == 0 ? 0 : units * 1000 / scale;
            }
            return 0;
        } catch (java.io.IOException e) {
            return 0;
        }
    }
}
