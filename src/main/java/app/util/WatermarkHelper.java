/*
 * Draws a faint rotated text watermark behind views. getWatermark renders the text for a display
 * density into a bitmap tile and caches up to eight tiles. applyWatermark wraps a view's
 * background in a WatermarkDrawable that holds the text and a WatermarkTileDrawable built from the
 * tile, or unwraps it when the text is blank, while drawTiled covers a rectangle with the tile in
 * two columns. ensureWatermark first gives background-less views a transparent background, and
 * applyWatermarkRecursive applies the watermark through a view tree. The cache is read and written
 * only inside the synchronized getWatermark.
 */
package app.util;

import app.check.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Set;

import app.collections.ListUtils;
import text.StringExtensions;

public final class WatermarkHelper {
    public static final WatermarkHelper INSTANCE = new WatermarkHelper();
    /**
     * Keys have the form density:text; insertion order decides which tile is evicted first.
     */
    public static final LinkedHashMap<String, WatermarkTile> bitmapCache = new LinkedHashMap();

    // Draws the tile in two columns, repeated downwards until the bounds are covered
    public static void drawTiled(Canvas canvas, RectF rectF, WatermarkTile tile, Paint paint) {
        if (rectF.width() <= 0.0f || rectF.height() <= 0.0f) {
            return;
        }
        // Each column gets half the width minus 16 dp, and the tile is only ever shrunk
        // horizontally: at width 1080 and density 3 the space is 492, so a 600-wide tile scales to
        // 0.82 while a 400-wide tile stays at 1.
        float available = rectF.width() / 2 - 16 * tile.density;
        float min = Math.min(1.0f, (available < 1.0f ? 1.0f : available) / tile.width);
        canvas.save();
        canvas.clipRect(rectF);
        // The first row is centred at top plus half the bitmap height; each later row adds one
        // bitmap height. Rows continue while the centre is above bottom plus half a height: top 0,
        // bottom 700 and height 330 give rows at 165, 495 and 825, the last one clipped.
        float step = rectF.top;
        Bitmap bitmap = tile.bitmap;
        float y = bitmap.getHeight() / 2.0f;
        while (true) {
            y += step;
            float bottom = rectF.bottom;
            if (!(y < bitmap.getHeight() / 2.0f + bottom)) {
                break;
            }
            float left = rectF.left;
            float width = rectF.width();
            // The two column centres sit at a quarter and three quarters of the width.
            float[] columns = {left + (width * 0.25f), left + (width * 0.75f)};
            for (int i = 0; i < 2; i++) {
                float x = columns[i];
                canvas.save();
                canvas.translate(x, y);
                // Only the x axis is scaled, so the tile keeps its full height.
                canvas.scale(min, 1.0f);
                canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f, paint);
                canvas.restore();
            }
            step = bitmap.getHeight();
        }
        canvas.restore();
    }

    /**
     * Text is trimmed first. If the view already shows this text nothing changes; if it shows
     * other text, the original background is unwrapped so wrappers never nest. Blank text restores
     * the unwrapped background or does nothing.
     */
    public final void applyWatermark(View view, String watermark) {
        Intrinsics.checkNotNullParameter(view, "view");
        String text = StringExtensions.trim(watermark != null ? watermark : "").toString();
        Drawable background = view.getBackground();
        boolean isWatermarked = background instanceof WatermarkDrawable;
        if (isWatermarked) {
            if (Intrinsics.areEqual(((WatermarkDrawable) background).text, text)) {
                return;
            }
            background = ((WatermarkDrawable) background).wrapped;
        }
        boolean isBlank = StringExtensions.isBlank(text);
        if (isBlank) {
            if (isWatermarked) {
                view.setBackground(background);
                return;
            }
            return;
        }
        // Padding is saved before setBackground and restored after it, because a new background
        // can replace the view's padding.
        int[] padding = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        if (background == null) {
            // A view with no background gets opaque white behind the watermark.
            background = new ColorDrawable(-1);
        }
        view.setBackground(new WatermarkDrawable(background, text, new WatermarkTileDrawable(getWatermark(text, view.getResources().getDisplayMetrics().density))));
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    /**
     * A view with no background gets a transparent ColorDrawable first, so applyWatermark wraps
     * that instead of substituting white.
     */
    public final void ensureWatermark(View view, String watermark) {
        if (view.getBackground() == null && watermark != null && !StringExtensions.isBlank(watermark)) {
            int[] padding = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
            view.setBackground(new ColorDrawable(0));
            view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        applyWatermark(view, watermark);
    }

    /**
     * Only ViewGroups are handled, and only those with a background are watermarked; their
     * children are visited either way, while plain Views are left unchanged.
     */
    public final void applyWatermarkRecursive(View view, String watermark) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getBackground() != null) {
                applyWatermark(view, watermark);
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                applyWatermarkRecursive(childAt, watermark);
            }
        }
    }

    /**
     * Builds a 280 by 110 unit tile scaled by density f, at least 1 pixel each way: f 2.75 gives
     * 770 by 302 pixels. The text is drawn at size 14 with alpha 20 and centred at x 140, with the
     * canvas rotated by -18 degrees about the tile's centre.
     */
    public final synchronized WatermarkTile getWatermark(String text, float f) {
        WatermarkTile cached = bitmapCache.get(f + ":" + text);
        if (cached != null) {
            return cached;
        }
        int bitmapWidth = ((int) (280.0f * f)) < 1 ? 1 : (int) (280.0f * f);
        int bitmapHeight = ((int) (110.0f * f)) < 1 ? 1 : (int) (110.0f * f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        canvas.scale(f, f);
        canvas.rotate(-18.0f, 140.0f, 110.0f / 2.0f);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(Color.argb(20, 113, 134, 156));
        paint.setTextSize(14.0f);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        paint.setTextAlign(Paint.Align.CENTER);
        float measureText = paint.measureText(text);
        // Text wider than 240 units is squeezed horizontally: a measured width of 300 gives a
        // scale of 0.8.
        paint.setTextScaleX(Math.min(1.0f, 240.0f / (measureText < 1.0f ? 1.0f : measureText)));
        canvas.drawText(text, 140.0f, (110.0f / 2.0f) + 6, paint);
        LinkedHashMap<String, WatermarkTile> linkedHashMap = bitmapCache;
        // Keeps at most eight tiles, dropping the oldest first
        if (linkedHashMap.size() >= 8) {
            // Cache lookups do not reorder entries, so the tile evicted is the one inserted first,
            // not the one least recently used.
            Set<String> keySet = linkedHashMap.keySet();
            Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
            linkedHashMap.remove(ListUtils.first(keySet));
        }
        // The tile's width is the measured text plus 20, scaled by f, which drawTiled uses to fit
        // the tile into a column.
        WatermarkTile tile = new WatermarkTile(createBitmap, (paint.measureText(text) + ((float) 20)) * f, f);
        linkedHashMap.put(f + ":" + text, tile);
        return tile;
    }
}
