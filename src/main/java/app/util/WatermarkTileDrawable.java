package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Draws a watermark tile repeated over its bounds in two columns. */
public final class WatermarkTileDrawable extends Drawable {
    public final WatermarkTile tile;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public WatermarkTileDrawable(WatermarkTile tile) {
        this.tile = tile;
    }

    @Override
    public void draw(Canvas canvas) {
        WatermarkHelper.drawTiled(canvas, new RectF(getBounds()), tile, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
