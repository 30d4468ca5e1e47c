/*
 * Keeps the width the parent measured and sets the height from the drawable's intrinsic aspect
 * ratio, plus vertical padding.
 */
package app.store;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.math.LotteryHelpers;

public final class AspectRatioImageView
extends androidx.appcompat.widget.AppCompatImageView {
    public AspectRatioImageView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Object object = this.getDrawable();
        // Skipped when there is no drawable, when either intrinsic size is non-positive, or when
        // the width is zero; the plain measurement then stands.
        if (object != null && ((Drawable)object).getIntrinsicWidth() > 0 && ((Drawable)object).getIntrinsicHeight() > 0 && this.getMeasuredWidth() > 0) {
            int contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            int width = contentWidth;
            if (contentWidth < 1) {
                width = 1;
            }
            // Longs keep the product from overflowing int. Example: content width 300 and a
            // 400x200 drawable give 300*200/400 = 150, and 10px top and bottom padding make 170.
            long height = ((long)width * (long)((Drawable)object).getIntrinsicHeight() / (long)((Drawable)object).getIntrinsicWidth());
            long paddingBottom = this.getPaddingBottom();
            long paddingTop = this.getPaddingTop();
            // The result is clamped to 1..0xFFFFFF, so the int cast below cannot overflow.
            height = LotteryHelpers.coerceInLongRange(height + paddingTop + paddingBottom, 1L, 0xFFFFFFL);
            this.setMeasuredDimension(this.getMeasuredWidth(), (int)height);
        }
    }
}
