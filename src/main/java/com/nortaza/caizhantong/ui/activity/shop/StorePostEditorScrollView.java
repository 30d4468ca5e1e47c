/*
 * Extends ScrollView with a hold mode. While viewportHeld is true, scrollTo and onOverScrolled are
 * pinned to heldScrollX and heldScrollY, computeScroll stops advancing, and requests to bring a
 * child on screen are refused. The hold flag and its coordinates are public fields set from
 * outside. A finger-down releases the hold and restores the first child's minimum height from
 * minContentHeight.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public final class StorePostEditorScrollView extends ScrollView {
    // While held, scrolling stays pinned at heldScrollX/heldScrollY
    public boolean viewportHeld;
    public int heldScrollX;
    public int heldScrollY;
    /**
     * This value is written onto the first child's minimum height when the hold ends.
     */
    public int minContentHeight;

    public StorePostEditorScrollView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Does nothing when not held, so repeated calls change nothing, and a missing child is
     * skipped.
     */
    public final void releaseViewportHold() {
        if (this.viewportHeld) {
            this.viewportHeld = false;

            View $this$this_apply = this.getChildAt(0);
            if ($this$this_apply != null) {
                $this$this_apply.setMinimumHeight(this.minContentHeight);
            }

        }
    }

    @Override
    public final void scrollTo(int x, int y) {
        if (this.viewportHeld) {
            // Any requested position is replaced by the held one, so layout or programmatic
            // scrolls cannot move the viewport.
            super.scrollTo(this.heldScrollX, this.heldScrollY);
        } else {
            super.scrollTo(x, y);
        }

    }

    @Override
    public final void computeScroll() {
        // Skipping computeScroll stops a running fling or smooth scroll from advancing the
        // position while held.
        if (!this.viewportHeld) {
            super.computeScroll();
        }

    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (this.viewportHeld) {
            // Reports the held position instead of the overscrolled one.
            super.onOverScrolled(this.heldScrollX, this.heldScrollY, false, false);
        } else {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

    }

    @Override
    public final boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(rectangle, "rectangle");
        // Returning false keeps focus changes, such as a newly focused field, from scrolling the
        // view while held.
        if (this.viewportHeld) {
            return false;
        } else {
            return super.requestChildRectangleOnScreen(child, rectangle, immediate);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is ACTION_DOWN, so the hold ends as soon as a touch starts, before the event
        // reaches normal scrolling.
        if (event.getActionMasked() == 0) {
            this.releaseViewportHold();
        }

        return super.dispatchTouchEvent(event);
    }

    public final boolean getHistoryViewportHeld() {
        return viewportHeld;
    }
}
