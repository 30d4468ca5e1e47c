/*
 * Renders a store promotion poster onto a bundled template bitmap and saves PNG images to the
 * device gallery. renderPoster checks the template key, the slug and the promotion URL first, then
 * draws in this order: the avatar or a one-letter text avatar, the name and domain,
 * template-specific text, and a QR code of the store URL at fixed pixel positions. All text goes
 * through drawTextWithFlags or drawFittedText, which share one Paint and shrink or cut text to
 * fit. saveBitmap takes the rendered bitmap and writes it through MediaStore on Android Q and
 * later, or as a file in the public Pictures folder on older versions.
 */
package app.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.text.StringsKt;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.MapUtils;
import com.google.zxing.qrcode.QRCodeWriter;
import app.base.UrlRewriter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import app.lang.Pair;

public abstract class PosterRenderer {

    /**
     * Only these keys have poster templates. renderPoster rejects any other key.
     */
    public static final List templateKeys = CollectionUtils.listOf(new String[]{"open", "tools", "notice", "sports", "weekend", "hours"});

    public static String buildFingerprint(JSONObject p) {
        // Joins the values for these thirteen fields with "|". The value for each field is
        // produced by EventCacheCallback over p.
        return ListUtils.joinToString(CollectionUtils.listOf(new String[]{"id", "slug", "name", "avatarUrl", "avatarVersion", "avatarText", "hoursLabel", "start", "end", "endNextDay", "openTitle", "promotionUrl", "business"}), "|", null, null, new EventCacheCallback(0, p), 30);
    }

    public static final void drawFittedText(Paint paint, Canvas canvas, String text, float x, float y, float textSize, String color, float maxWidth, boolean bold, boolean centered) {
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, bold ? 1 : 0));
        paint.setTextAlign(centered ? Paint.Align.CENTER : Paint.Align.LEFT);
        // Shrink down to 12px first, then cut the text and add an ellipsis
        while (paint.getTextSize() > 12.0F && paint.measureText(text) > maxWidth) {
            paint.setTextSize(paint.getTextSize() - 0.5F);
        }
        // Characters are dropped from the end until the text plus "…" fits. If nothing fits, only
        // "…" is drawn.
        if (paint.measureText(text) > maxWidth) {
            for (; text.length() > 0 && paint.measureText(text.concat("…")) > maxWidth; text = StringsKt.dropLast(text)) {
            }
            text = text.concat("…");
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Blocks while the avatar loads, so it must run off the main thread. It returns a new mutable
     * bitmap that the caller owns and must recycle. Any failed check throws
     * IllegalArgumentException, and every other failure is passed on unchanged.
     */
    public static Bitmap renderPoster(Context c, String key, JSONObject p) throws WriterException {
        try {
            if (templateKeys.contains(key)) {
                String slug = p.optString("slug");
                // The slug must be 2 to 32 characters: a lowercase letter or digit first, then
                // lowercase letters, digits or hyphens.
                if (Pattern.compile("[a-z0-9][a-z0-9-]{1,31}").matcher(slug).matches()) {
                    String storeUrl = StoreLinkBuilder.buildStoreUrl(slug);
                    if (storeUrl != null) {
                        String promotionUrl = p.optString("promotionUrl");
                        // The poster is drawn only when promotionUrl, after
                        // UrlRewriter.upgradeToHttps against the app base, is exactly the URL
                        // built from the slug. That same URL is the one encoded into the QR code.
                        if (storeUrl.equals(UrlRewriter.upgradeToHttps("https://app.store.example/", promotionUrl))) {
                            Resources resources = c.getResources();
                            String resourceName = ViewHelper.join3Builder("sg_poster_", key, "_v1");
                            // An identifier of 0 means no drawable exists for this key. That case
                            // falls through to the failed-requirement throw below.
                            int identifier = resources.getIdentifier(resourceName, "drawable", c.getPackageName());
                            if (identifier != 0) {
                                Resources templateResources = c.getResources();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Turning off density scaling keeps the template at its stored
                                // pixel size, which the fixed drawing coordinates below depend on.
                                options.inScaled = false;
                                Bitmap template = BitmapFactory.decodeResource(templateResources, identifier, options);
                                // The decoded template is copied into a mutable ARGB_8888 bitmap
                                // because Canvas needs a mutable target. The original is then
                                // recycled.
                                Bitmap poster = template.copy(Bitmap.Config.ARGB_8888, true);
                                template.recycle();
                                Canvas canvas = new Canvas(poster);
                                // Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, which smooths
                                // both the text and the scaled avatar.
                                Paint paint = new Paint(3);
                                String avatarUrl = p.optString("avatarUrl");
                                // Blank or placeholder avatars are replaced by a text avatar
                                if (StringsKt.isBlank(avatarUrl) || StringsKt.contains(avatarUrl, "default_icon", true)) {
                                    avatarUrl = null;
                                }
                                try {
                                    if (avatarUrl != null) {
                                        // Relative avatar paths lose their leading '/' and are
                                        // resolved against the app base. The get
                                        // below blocks for up to 15 seconds, so this must run off
                                        // the main thread. A timeout fails the whole render.
                                        FutureTarget<Bitmap> target = Glide.with(c.getApplicationContext()).asBitmap().load(!StringsKt.startsWith(avatarUrl, "http://", false) && !StringsKt.startsWith(avatarUrl, "https://", false) ? ViewHelper.join3(StringsKt.trimEnd("https://app.store.example/", '/'), "/", StringsKt.trimStart(avatarUrl, '/')) : avatarUrl).submit(128, 128);
                                        Bitmap avatar;
                                        try {
                                            avatar = target.get(15L, TimeUnit.SECONDS).copy(Bitmap.Config.ARGB_8888, false);
                                        } finally {
                                            // Clearing in finally releases the Glide request
                                            // whether get succeeds, times out or fails.
                                            Glide.with(c.getApplicationContext()).clear(target);
                                        }
                                        // Center-crop the avatar into a rounded square
                                        int min = Math.min(avatar.getWidth(), avatar.getHeight());
                                        // The save and restore limit the rounded clip to the
                                        // avatar, so later text and the QR code are not clipped.
                                        canvas.save();
                                        Path path = new Path();
                                        path.addRoundRect(new RectF(40.0F, 37.0F, 78.0F, 75.0F), 10.0F, 10.0F, Path.Direction.CW);
                                        canvas.clipPath(path);
                                        canvas.drawBitmap(avatar, new Rect((avatar.getWidth() - min) / 2, (avatar.getHeight() - min) / 2, (avatar.getWidth() + min) / 2, (avatar.getHeight() + min) / 2), new RectF(40.0F, 37.0F, 78.0F, 75.0F), paint);
                                        canvas.restore();
                                        avatar.recycle();
                                    } else {
                                        // The first character of avatarText is drawn, falling back
                                        // to the name when avatarText is absent. Flag 256 draws it
                                        // regular weight and centered on x=59.
                                        String avatarText = p.optString("avatarText", p.optString("name"));
                                        drawTextWithFlags(paint, canvas, StringsKt.take(1, avatarText), 59.0F, 64.0F, 23.0F, "#287265", 34.0F, 256);
                                    }
                                    String color;
                                    // "hours" has no case of its own, so it takes the default
                                    // color together with any other key.
                                    switch (key) {
                                        case "notice":
                                            color = "#384B58";
                                            break;
                                        case "sports":
                                            color = "#274968";
                                            break;
                                        case "open":
                                            color = "#244D56";
                                            break;
                                        case "tools":
                                            color = "#244D56";
                                            break;
                                        case "weekend":
                                            color = "#694E51";
                                            break;
                                        default:
                                            color = "#514D68";
                                            break;
                                    }
                                    String name = p.optString("name");
                                    // Flag 512 draws bold and left-aligned, and flag 768 later
                                    // draws regular and left-aligned. The name is cut to 360px and
                                    // the domain to 355px.
                                    drawTextWithFlags(paint, canvas, name, 89.0F, 63.0F, 20.0F, color, 360.0F, 512);
                                    String domain = p.optString("domain");
                                    drawTextWithFlags(paint, canvas, domain, 53.0F, 747.0F, 16.0F, color, 355.0F, 768);
                                    int hashCode = key.hashCode();
                                    // The hashCode branches each confirm the key with equals. Only
                                    // "hours", "open" and "notice" draw extra text; the other keys
                                    // go straight to the QR code.
                                    if (hashCode != -1039690024) {
                                        if (hashCode != 3417674) {
                                            if (hashCode == 99469071 && key.equals("hours")) {
                                                String startTime = p.optString("start");
                                                // Blank start or end times are shown as "—" so the
                                                // time slots are never empty.
                                                drawTextWithFlags(paint, canvas, StringsKt.isBlank(startTime) ? "—" : startTime, 66.0F, 407.0F, 43.0F, color, 190.0F, 512);
                                                String endTime = p.optString("end");
                                                drawTextWithFlags(paint, canvas, StringsKt.isBlank(endTime) ? "—" : endTime, 323.0F, 407.0F, 43.0F, color, 195.0F, 512);
                                                if (p.optBoolean("endNextDay")) {
                                                    drawTextWithFlags(paint, canvas, "次日", 349.0F, 448.0F, 15.0F, "#8B82A1", 48.0F, 256);
                                                }
                                            }
                                        } else if (key.equals("open")) {
                                            String openTitle = p.optString("openTitle");
                                            drawTextWithFlags(paint, canvas, openTitle, 40.0F, 155.0F, 59.0F, "#244D56", 520.0F, 512);
                                            String str = p.optString("start");
                                            // The "营业时间" prefix appears only when start is
                                            // non-blank. hoursLabel is drawn either way.
                                            drawTextWithFlags(paint, canvas, (StringsKt.isBlank(str) ? "" : "营业时间  ") + p.optString("hoursLabel"), 43.0F, 203.0F, 24.0F, "#70858B", 516.0F, 768);
                                            String shopName = p.optString("name");
                                            drawTextWithFlags(paint, canvas, shopName, 299.0F, 304.0F, 21.0F, "#F9F5E8", 366.0F, 256);
                                            JSONObject jsonObject = p.optJSONObject("business");
                                            // A missing business object counts as closed, showing
                                            // "休息中" and "查看营业安排".
                                            boolean isOpen = jsonObject != null && jsonObject.optBoolean("open");
                                            drawFittedText(paint, canvas, isOpen ? "OPEN" : "休息中", 419.0F, 400.0F, 17.0F, "#315E68", 91.0F, true, true);
                                            drawTextWithFlags(paint, canvas, isOpen ? "营业中" : "查看营业安排", 419.0F, 426.0F, 15.0F, "#76939A", 91.0F, 256);
                                        }
                                    } else if (key.equals("notice")) {
                                        String str2 = p.optString("hoursLabel");
                                        drawTextWithFlags(paint, canvas, str2, 68.0F, 442.0F, 34.0F, "#384B58", 460.0F, 512);
                                    }
                                    // UTF-8, error level L, QR version 5 and a margin of 4 modules
                                    // are fixed. The encoded store URL must fit version 5 at level
                                    // L, or encode throws WriterException.
                                    Map hints = MapUtils.mapOf(new Pair[]{new Pair(EncodeHintType.CHARACTER_SET, "UTF-8"), new Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L), new Pair(EncodeHintType.QR_VERSION, 5), new Pair(EncodeHintType.MARGIN, 4)});
                                    // Asking for 135x135 makes the matrix one bit per output
                                    // pixel, so the loop below can draw it at 1:1.
                                    BitMatrix bitMatrix = new QRCodeWriter().encode(storeUrl, BarcodeFormat.QR_CODE, 135, 135, hints);
                                    // White 135px square, then one black pixel per set module
                                    paint.setColor(-1);
                                    canvas.drawRect(421.0F, 624.0F, 556.0F, 759.0F, paint);
                                    paint.setColor(-16777216);
                                    // bitMatrix.get takes column then row. Each set bit becomes a
                                    // 1x1 black rect offset by (421,624), so module (0,0) lands on
                                    // pixel (421,624).
                                    for (int row = 0; row < 135; row++) {
                                        for (int column = 0; column < 135; column++) {
                                            if (bitMatrix.get(column, row)) {
                                                float x = column;
                                                float y = row;
                                                canvas.drawRect(421.0F + x, y + 624.0F, x + 422.0F, y + 625.0F, paint);
                                            }
                                        }
                                    }
                                    return poster;
                                } catch (Exception x0) {
                                    // Recycling here frees the poster before the exception leaves,
                                    // because the caller never receives it.
                                    poster.recycle();
                                    throw x0;
                                }
                            }
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            throw new IllegalArgumentException("Failed requirement.");
        } catch (Throwable thrown) {
            // rethrow passes the original throwable through. Checked exceptions from the Glide
            // get, such as TimeoutException, reach the caller without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    // Bit 0x100 turns bold off, bit 0x200 turns centering off
    public static void drawTextWithFlags(Paint paint, Canvas canvas, String text, float x, float y, float textSize, String color, float maxWidth, int flags) {
        // For example, flags 768 (0x300) draws regular left-aligned text, and flags 0 draws bold
        // centered text.
        drawFittedText(paint, canvas, text, x, y, textSize, color, maxWidth, (flags & 0x100) == 0, (flags & 0x200) == 0);
    }

    /**
     * task.getResult is checked before writing and again after writing. A stop at either point
     * throws, and a stop after writing also deletes the written entry or file. Returns a content
     * URI string on Android Q and later, or an absolute file path on older versions.
     */
    public static String saveBitmap(Context c, Bitmap bitmap, String name, StoreGrowthToolsTask task) throws IOException {
        if (!(Boolean) task.getResult()) {
            throw new IllegalArgumentException("本次保存已停止");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = c.getContentResolver();
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("_display_name", name);
            contentvalues.put("mime_type", "image/png");
            contentvalues.put("relative_path", "Pictures/寻宝蟾");
            // is_pending 1 keeps the entry hidden from other apps until it is cleared after a
            // complete write.
            contentvalues.put("is_pending", 1);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
            if (uri == null) {
                throw new IllegalStateException("相册不可写");
            }
            OutputStream stream;
            try {
                stream = resolver.openOutputStream(uri);
                if (stream == null) {
                    throw new IllegalStateException("无法写入相册");
                }
            } catch (Exception e) {
                // The inserted row is deleted if no stream can be opened, so no empty gallery
                // entry remains.
                resolver.delete(uri, null, null);
                throw e;
            }
            try {
                // try-with-resources closes the stream before the pending flag is cleared.
                try (OutputStream out = stream) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    out.flush();
                }
                if (!(Boolean) task.getResult()) {
                    throw new IllegalArgumentException("本次保存已停止");
                }
                ContentValues photoUri = new ContentValues();
                photoUri.put("is_pending", 0);
                // Clearing is_pending publishes the image. If no row is updated, the save counts
                // as failed and the catch below deletes the entry.
                if (resolver.update(uri, photoUri, null, null) <= 0) {
                    throw new IllegalStateException("Check failed.");
                }
                return uri.toString();
            } catch (Exception e) {
                // This catch also handles the stop check and compression failure, so any failed
                // write removes the MediaStore entry.
                resolver.delete(uri, null, null);
                throw e;
            }
        }
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "寻宝蟾");
        // The mkdirs result is not checked. If the folder cannot be made, the FileOutputStream
        // constructor throws instead.
        directory.mkdirs();
        File file = new File(directory, name);
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (Exception e) {
            // A partly created file is deleted on failure, including when the stop check after
            // writing fails.
            file.delete();
            throw e;
        }
        try {
            try (FileOutputStream out = stream) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            if (!(Boolean) task.getResult()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The scan makes the new file visible in the gallery. Without it, older devices may
            // not list the image.
            MediaScannerConnection.scanFile(c, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast does nothing at runtime, so the original throwable is
        // thrown as is. The RuntimeException return type lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }

}
