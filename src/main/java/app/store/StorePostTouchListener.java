/*
 * Touch listener that passes every touch event on its view to the post editor activity's handler
 * and then returns false. Because it returns false, the view's own touch handling, such as clicks
 * or scrolling, still runs afterwards.
 */
package app.store;

import android.view.MotionEvent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StorePostTouchListener implements View.OnTouchListener {
    /**
     * Stored, but both switch branches do the same thing, so every value forwards the event
     * identically.
     */
    public final int mode;
    public final StorePostEditorActivity activity;

    public StorePostTouchListener(StorePostEditorActivity storePostEditorActivity, int mode) {
        this.mode = mode;
        this.activity = storePostEditorActivity;
    }

    // Forwards the touch to the editor without consuming it.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StorePostEditorActivity storePostEditorActivity = this.activity;
        switch (this.mode) {
            case 0:
                int currentMode = StorePostEditorActivity.$stable;
                Intrinsics.checkNotNull(motionEvent);
                storePostEditorActivity.handleScrollTouch(motionEvent);
                return false;
            default:
                int defaultMode = StorePostEditorActivity.$stable;
                Intrinsics.checkNotNull(motionEvent);
                storePostEditorActivity.handleScrollTouch(motionEvent);
                return false;
        }
    }
}
