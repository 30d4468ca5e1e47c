package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** Where the recording screen writes its working video files. */
public final class StorageDirs {
    public static final int flags = 0;

    private StorageDirs() {
    }

    /**
     * A new, empty .mp4 file in the app's movies folder (its cache folder when there is no external
     * storage). Each call gives a file of its own, so two calls in the same millisecond do not clash.
     */
    public static File newVideoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        try {
            return File.createTempFile("video_" + System.currentTimeMillis() + "_", ".mp4", dir);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create a video file in " + dir, e);
        }
    }
}
