/*
 * A ViewPager for PostImagePreviewActivity that wraps both touch entry points. An
 * IllegalArgumentException raised by ViewPager becomes a false return, while other exceptions
 * still propagate.
 */
package app.store;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

// Ignores IllegalArgumentException thrown by ViewPager's touch handling
public final class SafeViewPager extends ViewPager {
    public SafeViewPager(PostImagePreviewActivity postImagePreviewActivity) {
        super(postImagePreviewActivity);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException unused) {
            // Returning false here leaves the event with the children instead of letting the pager
            // take it.
            return false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }
}
