/*
 * Wraps a Paint and a size so a() applies that text size later and returns Unit.INSTANCE.
 */
package app.merchant.trend;

import android.graphics.Paint;
import kotlin.Unit;

public final class TextSizeTask implements C5.a_2 {

    public final Paint paint;
    public final float textSize;

    public TextSizeTask(Paint paint, float textSize) {
        this.paint = paint;
        this.textSize = textSize;
    }

    @Override
    public final Object a() {
        paint.setTextSize(textSize);
        return Unit.INSTANCE;
    }
}
