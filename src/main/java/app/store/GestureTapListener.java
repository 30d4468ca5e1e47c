/*
 * Gesture listener with two behaviours keyed by mode. In mode 0, target is a ZoomImageView: a
 * double tap toggles between fitted and 3x zoom, and a confirmed single tap becomes performClick
 * unless a drag is under way. Any other mode only reads the event coordinates on double tap and
 * leaves onDown and single taps to the superclass.
 */
package app.store;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final Object target;

    public GestureTapListener(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "e");
                ZoomImageView view = (ZoomImageView) target;
                // Zoomed in: reset; otherwise zoom to 3x around the tap point
                if (view.scale > 1.05F) {
                    view.fitToView();
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    // Without a drawable the matrix and scale stay as they are, but the double tap
                    // is still consumed.
                    if (view.getDrawable() != null) {
                        Matrix matrix = view.baseMatrix;
                        // The factor is relative to the current scale so the result lands at 3x.
                        // At scale 1.0 it is 3.0, and at 1.02 it is about 2.94.
                        float factor = 3.0F / view.scale;
                        matrix.postScale(factor, factor, x, y);
                        view.scale = 3.0F;
                        view.keepInBounds();
                    }
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter(event, "e");
                event.getX();
                target.getClass();
                event.getY();
                return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "e");
                // GestureDetector reports later tap and double-tap events only when onDown returns
                // true.
                return true;
            default:
                return super.onDown(event);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "e");
                ZoomImageView view = (ZoomImageView) target;
                // A tap that ends a drag does not count as a click.
                if (!view.isDragging) {
                    view.performClick();
                }
                return true;
            default:
                return super.onSingleTapConfirmed(event);
        }
    }
}
