/*
 * Runs one of two image jobs on a Parcelable input and returns whatever com.bumptech.glide.e_2.Y
 * yields. When type is 0 the input is a Bitmap, passed to Y with 640 and then recycled. Any other
 * type treats the input as a content Uri: old "avatar-" cache files are pruned, the image bounds
 * are read, a downsampled bitmap is decoded, the EXIF orientation is applied, and the upright
 * bitmap goes to Y with 1920. The Uri is opened three separate times, so its content must be
 * readable more than once. call() does blocking stream I/O.
 */
package app.store;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcelable;

import app.base.SdkInitializer;
import kotlin.Result.Failure;
import app.crypto.Crypto;
import app.store2.AppUtils;
import app.text.StringReplacer;
import com.nortaza.caizhantong.ui.activity.shop.StoreAvatarCropActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class AvatarImageLoader implements Callable {
    /**
     * Picks the job in call(): 0 for the bitmap path, any other value for the Uri path.
     */
    public final int type;
    /**
     * Must be a Bitmap when type is 0 and a Uri otherwise, or the casts in call() throw
     * ClassCastException.
     */
    public final Parcelable input;

    public AvatarImageLoader(Parcelable parcelable, int i) {
        this.type = i;
        this.input = parcelable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        Parcelable parcelable = this.input;
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) parcelable;
                int defaultValue = StoreAvatarCropActivity.DEFAULT_VALUE;
                try {
                    // The return value is computed before the finally block runs, so Y still sees
                    // a live bitmap. The input is then recycled even if Y throws, so the caller
                    // must not use it after call().
                    return com.bumptech.glide.e_2.Y(bitmap, 640);
                } finally {
                    bitmap.recycle();
                }
            default:
                int defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                Uri uri = (Uri) parcelable;
                ContentResolver contentResolver = SdkInitializer.getAppContext().getContentResolver();
                // Remove cached avatar files older than one day
                File[] cachedFiles = com.bumptech.glide.e_2.o().listFiles();
                // listFiles returns null when the directory is missing or cannot be listed, and
                // pruning is then skipped.
                if (cachedFiles != null) {
                    // Stale files are collected first and passed to e_2.n in a second pass, so
                    // nothing happens to the directory while its listing is scanned.
                    ArrayList staleFiles = new ArrayList();
                    for (File file : cachedFiles) {
                        String name = file.getName();
                        // The age test is strict. A file modified 90,000,000 ms ago (25 hours)
                        // qualifies, and one exactly 86,400,000 ms old does not.
                        if (StringReplacer.startsWith(name, "avatar-", false) && file.isFile() && System.currentTimeMillis() - file.lastModified() > 86400000) {
                            staleFiles.add(file);
                        }
                    }
                    Iterator iterator = staleFiles.iterator();
                    while (iterator.hasNext()) {
                        com.bumptech.glide.e_2.n((File) iterator.next());
                    }
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeStream fills only outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                InputStream boundsStream = contentResolver.openInputStream(uri);
                // A null stream leaves the bounds unset, so the check below throws.
                if (boundsStream != null) {
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, options);
                    } catch (Throwable th) {
                        AppUtils.closeSuppressed(boundsStream, th);
                        throw th;
                    }
                    boundsStream.close();
                }
                // Non-positive bounds mean the data could not be parsed as an image. The
                // user-facing message travels in the exception.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    throw new IllegalArgumentException("无法读取这张图片，请选择其他图片");
                }
                // Halve the sample size until both sides fit into 1920 px
                int sampleSize = 1;
                // Doubling keeps inSampleSize a power of two, which BitmapFactory honours exactly.
                // Example: for 4000x3000, size 1 gives 4000 and size 2 gives 2000, both over 1920.
                // Size 4 gives 1000x750, so 4 is used.
                while (options.outWidth / sampleSize > 1920 || options.outHeight / sampleSize > 1920) {
                    sampleSize *= 2;
                }
                Bitmap preview = null;
                // The Uri is reopened because the bounds pass consumed the first stream.
                InputStream sampleStream = contentResolver.openInputStream(uri);
                if (sampleStream != null) {
                    try {
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = sampleSize;
                        preview = BitmapFactory.decodeStream(sampleStream, null, options2);
                    } catch (Throwable th) {
                        AppUtils.closeSuppressed(sampleStream, th);
                        throw th;
                    }
                    sampleStream.close();
                }
                // decodeStream returns null for data it cannot decode, and a null stream also
                // leaves preview null.
                if (preview == null) {
                    throw new IllegalStateException("图片读取失败，请重新选择");
                }
                Object orientation;
                // Orientation is best effort. Any throwable from opening or parsing is turned into
                // a failure value by Crypto.toFailure instead of propagating.
                try {
                    InputStream exifStream = contentResolver.openInputStream(uri);
                    if (exifStream != null) {
                        try {
                            // A missing tag reads as 1, the EXIF code for normal orientation.
                            orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 1);
                        } catch (Throwable th) {
                            AppUtils.closeSuppressed(exifStream, th);
                            throw th;
                        }
                        exifStream.close();
                    } else {
                        orientation = null;
                    }
                } catch (Throwable error) {
                    orientation = Crypto.toFailure(error);
                }
                // A failure value or a null stream falls back to 1, which leaves the matrix at
                // identity.
                Integer orientationCode = (Integer) (orientation instanceof Failure ? null : orientation);
                int orientationValue = orientationCode != null ? orientationCode.intValue() : 1;
                Matrix matrix = new Matrix();
                // Each EXIF code gets the rotation and mirror that show the image upright, for
                // example 6 (stored rotated) turns by 90 degrees. Codes 1 and unknown codes keep
                // the identity matrix.
                switch (orientationValue) {
                    case 2:
                        matrix.setScale(-1.0f, 1.0f);
                        break;
                    case 3:
                        matrix.setRotate(180.0f);
                        break;
                    case 4:
                        matrix.setRotate(180.0f);
                        // setRotate then postScale applies the mirror after the rotation. Swapping
                        // the order would mirror along the other axis.
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 5:
                        matrix.setRotate(90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 6:
                        matrix.setRotate(90.0f);
                        break;
                    case 7:
                        matrix.setRotate(-90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 8:
                        matrix.setRotate(-90.0f);
                        break;
                }
                // With an identity matrix and full bounds, createBitmap can return preview itself,
                // which is why the finally block compares the two before recycling.
                Bitmap rotated = Bitmap.createBitmap(preview, 0, 0, preview.getWidth(), preview.getHeight(), matrix, true);
                try {
                    return com.bumptech.glide.e_2.Y(rotated, 1920);
                } finally {
                    // Checking identity first stops the same bitmap being recycled twice when no
                    // transform was needed.
                    if (rotated != preview) {
                        rotated.recycle();
                    }
                    preview.recycle();
                }
        }
    }
}
