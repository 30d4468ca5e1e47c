/*
 * Frame layout whose measured height is forced to equal its measured width, so it becomes a square
 * sized by the width constraint.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Children keep the sizes super measured them at for the original height spec; they are
        // not measured again for the square height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
