/*
 * Draws debug lines over a carousel RecyclerView. Each call to h first sets the shared paint's
 * stroke width from a dimension resource. Then, for each entry in debugLines, it sets a blended
 * colour and draws one line whose end points come from getters on the layout manager's field q.
 * The line is vertical at x 0 when G0() is true and horizontal at y 0 otherwise.
 */
package app.carousel.debug;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends a0_2 {
    public static final int DEBUG_COLOR_END = -16776961;
    public static final int DEBUG_COLOR_MIDDLE = -65281;
    public final List<FallbackExtender> debugLines = Collections.unmodifiableList(new ArrayList<>());
    public final Paint paint;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeWidth(5.0F);
        // This start colour is the same value as DEBUG_COLOR_MIDDLE, and the 5-pixel width lasts
        // only until the first call to h replaces it.
        paint.setColor(-65281);
    }

    @Override
    public final void h(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (FallbackExtender fallbackExtender : this.debugLines) {
            // getClass() throws a NullPointerException for a null entry before any colour is set
            // or line is drawn.
            fallbackExtender.getClass();
            // Blend the two debug colours channel by channel at ratio 0.
            float inverseRatio = 1.0F - 0.0F;
            float alpha = Color.alpha(DEBUG_COLOR_MIDDLE) * inverseRatio + Color.alpha(DEBUG_COLOR_END) * 0.0F;
            float red = Color.red(DEBUG_COLOR_MIDDLE) * inverseRatio + Color.red(DEBUG_COLOR_END) * 0.0F;
            float green = Color.green(DEBUG_COLOR_MIDDLE) * inverseRatio + Color.green(DEBUG_COLOR_END) * 0.0F;
            float blue = Color.blue(DEBUG_COLOR_MIDDLE) * inverseRatio + Color.blue(DEBUG_COLOR_END) * 0.0F;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The casts require the RecyclerView's layout manager to be a CarouselLayoutManager;
            // any other manager throws ClassCastException here.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).G0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getPaddingOffset(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getMaxScroll(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getMinScroll(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getEndScroll(), 0.0f, paint);
            }
        }
    }
}
