/*
 * Pinch handler for a ZoomImageView. Each scale event multiplies the view's scale by the
 * detector's factor and passes it through coerceInFloatRange with 5.0. It then scales the base
 * matrix by the ratio around the focus point, stores the new scale and keeps the image in bounds.
 * It also asks the parent not to intercept touches, so a scrolling container does not take over
 * the pinch.
 */
package app.store;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import app.math.LotteryHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView owner;

    public ZoomScaleListener(ZoomImageView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        ZoomImageView imageView = this.owner;
        float currentScale = imageView.scale;
        float newScale = LotteryHelpers.coerceInFloatRange(detector.getScaleFactor() * currentScale, 5.0F);
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        // Without a drawable the scale is not updated, yet the parent is still told not to
        // intercept.
        if (imageView.getDrawable() != null) {
            Matrix matrix = imageView.baseMatrix;
            // The ratio to the current scale leaves the matrix at newScale. For example, going
            // from 2.0 to 2.4 scales the matrix by 1.2 around the focus.
            float factor = newScale / imageView.scale;
            matrix.postScale(factor, factor, focusX, focusY);
            imageView.scale = newScale;
            imageView.keepInBounds();
        }
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Returning true makes the detector treat the event as handled.
        return true;
    }
}
