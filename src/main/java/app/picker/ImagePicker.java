package app.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.crypto.Crypto;

/**
 * Picks images: opens the picker for up to a number of images, and turns a picked result into a
 * local file path (a content image is copied into the cache first).
 */
public final class ImagePicker {
    /** The shared instance the screens create on first use. */
    public static ImagePicker instance;

    public final int kind;

    public ImagePicker(int kind) {
        this.kind = kind;
    }

    /** Opens the image picker for up to maxCount images; the result comes back with requestCode. */
    public static void open(Activity activity, int requestCode, int maxCount) {
        app.store2.AppUtils.startImagePicker(activity, requestCode, maxCount);
    }

    /** A file path for the (first) picked image, or null when it cannot be read. */
    public static String getPath(Context context, Intent data) {
        Uri uri = data.getData();
        ClipData clip = data.getClipData();
        if (uri == null && clip != null && clip.getItemCount() > 0) {
            uri = clip.getItemAt(0).getUri();
        }
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            Crypto.copy(in, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    public static String getPickedPath(Context context, Intent data) {
        return getPath(context, data);
    }
}
