package app.util;

import android.graphics.Bitmap;

/** A cached watermark text tile: its bitmap, the text width used for column scaling, and the density it was drawn at. */
public final class WatermarkTile {
    public final Bitmap bitmap;
    public final float width;
    public final float density;

    public WatermarkTile(Bitmap bitmap, float width, float density) {
        this.bitmap = bitmap;
        this.width = width;
        this.density = density;
    }
}
