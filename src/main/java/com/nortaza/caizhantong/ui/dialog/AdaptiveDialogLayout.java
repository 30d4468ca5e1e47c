package com.nortaza.caizhantong.ui.dialog;

import app.check.Intrinsics;

import app.dialog.MaxHeightScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Lets a dialog fit the screen: when fitScrollableContent is on, the child tagged
 * "update_release_scroll" is shrunk until the whole layout fits.
 */
public final class AdaptiveDialogLayout extends LinearLayout {
    public boolean fitScrollableContent;

    public AdaptiveDialogLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean getFitScrollableContent() {
        return this.fitScrollableContent;
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The tagged child is looked up only while the flag is on. A view with that tag that is
        // not a MaxHeightScrollView fails the cast.
        MaxHeightScrollView scrollableDialogContent = this.fitScrollableContent ? (MaxHeightScrollView) findViewWithTag("update_release_scroll") : null;
        if (scrollableDialogContent == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The first pass caps the content at 420dp, which is 1260px at density 3.
        scrollableDialogContent.maxHeight = (int) (420 * density);
        // Mode 0 is UNSPECIFIED, so this pass measures the natural height and ignores the parent's
        // limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
        // Height limit: the screen height less 24dp, or the parent's size when it gives one
        int maxHeight = Math.min(((int) ((getResources().getConfiguration().screenHeightDp - 24) * density)), MeasureSpec.getMode(heightMeasureSpec) == 0 ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec));
        // Example: measured 1500, limit 1200, content 900 gives an overflow of 300, so the content
        // is capped at 600.
        int overflow = getMeasuredHeight() - maxHeight;
        if (overflow > 0) {
            int contentMaxHeight = scrollableDialogContent.getMeasuredHeight() - overflow;
            // The content never gets less than 1px, even when the other children alone exceed the
            // limit.
            if (contentMaxHeight < 1) {
                contentMaxHeight = 1;
            }
            scrollableDialogContent.maxHeight = contentMaxHeight;
            // Only this second pass uses the parent's real spec. Without overflow the unspecified
            // measurement from the first pass stands.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setFitScrollableContent(boolean fitScrollableContent) {
        this.fitScrollableContent = fitScrollableContent;
    }
}
