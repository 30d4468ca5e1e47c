package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** A view background with watermark tiles drawn over it; keeps the wrapped background and the text. */
public final class WatermarkDrawable extends LayerDrawable {
    public final Drawable wrapped;
    public final String text;

    public WatermarkDrawable(Drawable wrapped, String text, WatermarkTileDrawable tiles) {
        super(new Drawable[]{wrapped, tiles});
        this.wrapped = wrapped;
        this.text = text;
    }
}
