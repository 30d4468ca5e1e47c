/*
 * Adapts three screens to the soft keyboard on each global layout pass. mode selects the screen: 0
 * for MerchantQualificationActivity, 1 for StorePostEditorActivity and any other value for
 * StoreProfileActivity. Each branch measures how much of the root view the visible window frame
 * cuts off at the bottom and turns that into padding or a translation. The first two branches also
 * trigger a scroll step once the cut-off passes 120dp. Because the listener runs after every
 * layout, the branches avoid redundant padding changes where they can.
 */
package app.store;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;

import app.base.BaseActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must match the runtime class of target, or the cast throws ClassCastException on the first
     * layout pass.
     */
    public final int mode;
    public final BaseActivity target;

    public KeyboardLayoutListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        BaseActivity baseActivity = this.target;
        switch (this.mode) {
            case 0:
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                MerchantQualificationActivity qualificationActivity = (MerchantQualificationActivity) baseActivity;
                int height = qualificationActivity.getBinding().root.getRootView().getHeight();
                // Before the first layout the root height is 0, and nothing is measured.
                if (height > 0) {
                    Rect rect = new Rect();
                    qualificationActivity.getBinding().root.getWindowVisibleDisplayFrame(rect);
                    // Example: height 2400 and visible bottom 2280 give an inset of 120. That is
                    // under 2400/4 = 600, so 120 becomes the baseline in pendingStep. With the
                    // keyboard up, a bottom of 1400 gives 1000, which is not under 600, so the
                    // baseline stays 120 and keyboardInset is 880.
                    int bottomInset = height - rect.bottom;
                    if (bottomInset < 0) {
                        bottomInset = 0;
                    }
                    // A small inset (navigation bar) is remembered as the baseline without keyboard
                    if (bottomInset < height / 4) {
                        qualificationActivity.pendingStep = Integer.valueOf(bottomInset);
                    }
                    Integer baseline = qualificationActivity.pendingStep;
                    // Until a small inset has been seen, the current inset is its own baseline, so
                    // keyboardInset starts at 0.
                    int baselineInset = baseline != null ? baseline.intValue() : bottomInset;
                    int keyboardInset = bottomInset - baselineInset;
                    if (keyboardInset < 0) {
                        keyboardInset = 0;
                    }
                    int previousHeight = qualificationActivity.keyboardHeight;
                    // The stored height only grows in this branch. It is reset to 0 only when the
                    // inset is at most 120dp, a height was recorded, and the API level is below
                    // 30.
                    if (keyboardInset > previousHeight) {
                        qualificationActivity.keyboardHeight = keyboardInset;
                        qualificationActivity.updateBottomPadding(keyboardInset);
                    } else {
                        int threshold = qualificationActivity.dpToPx(120);
                        if (keyboardInset <= threshold && previousHeight > 0 && Build.VERSION.SDK_INT < 30) {
                            qualificationActivity.keyboardHeight = 0;
                            qualificationActivity.updateBottomPadding(0);
                        }
                    }
                    // A scroll is scheduled while either the current or the remembered keyboard
                    // height exceeds 120dp.
                    if (Math.max(keyboardInset, qualificationActivity.keyboardHeight) > qualificationActivity.dpToPx(120)) {
                        qualificationActivity.scheduleFocusScroll();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int editorDefaultValue = StorePostEditorActivity.$stable;
                StorePostEditorActivity editorActivity = (StorePostEditorActivity) baseActivity;
                // A root that has not been laid out yet is skipped.
                if (editorActivity.getBinding().root.getHeight() <= 0) {
                    return;
                }
                Rect editorFrame = new Rect();
                editorActivity.getBinding().root.getWindowVisibleDisplayFrame(editorFrame);
                int[] location = new int[2];
                editorActivity.getBinding().root.getLocationOnScreen(location);
                // How far the bottom bar is covered by the keyboard
                int bottom = (location[1] + editorActivity.getBinding().bottomBar.getBottom()) - editorFrame.bottom;
                if (bottom < 0) {
                    bottom = 0;
                }
                editorActivity.getBinding().bottomBar.setTranslationY(-bottom);
                int contentPadding = editorActivity.dp(100) + bottom;
                // setPadding with a changed value requests another layout, which calls this
                // listener again, so padding is only written when it differs.
                if (editorActivity.getBinding().scrollContent.getPaddingBottom() != contentPadding) {
                    editorActivity.getBinding().scrollContent.setPadding(editorActivity.getBinding().scrollContent.getPaddingLeft(), editorActivity.getBinding().scrollContent.getPaddingTop(), editorActivity.getBinding().scrollContent.getPaddingRight(), contentPadding);
                }
                // Over 120dp counts as an open keyboard, and StorePostEditorTask with 1 is posted
                // to run after this pass.
                if (bottom > editorActivity.dp(120)) {
                    editorActivity.getBinding().root.post(new StorePostEditorTask(editorActivity, 1));
                    return;
                }
                return;
            default:
                int defaultFlags = StoreProfileActivity.DEFAULT_FLAGS;
                StoreProfileActivity profileActivity = (StoreProfileActivity) baseActivity;
                Rect profileFrame = new Rect();
                profileActivity.getBinding().root.getWindowVisibleDisplayFrame(profileFrame);
                int[] profileLocation = new int[2];
                profileActivity.getBinding().root.getLocationOnScreen(profileLocation);
                // The visible frame is compared with the bottom of the whole root, unlike the
                // editor branch, which uses its bottom bar.
                int overlap = (profileLocation[1] + profileActivity.getBinding().root.getHeight()) - profileFrame.bottom;
                int inset = overlap >= 0 ? overlap : 0;
                float dp = 120;
                // Insets up to 120dp are not treated as a keyboard
                if (inset <= profileActivity.getResources().getDisplayMetrics().density * dp) {
                    inset = 0;
                }
                if (profileActivity.getBinding().root.getPaddingBottom() != inset) {
                    profileActivity.getBinding().root.setPadding(0, 0, 0, inset);
                }
                // Removing before posting keeps at most one pending delayedTask, even when layout
                // passes fire in quick succession.
                profileActivity.getBinding().scrollContainer.removeCallbacks(profileActivity.delayedTask);
                profileActivity.getBinding().scrollContainer.post(profileActivity.delayedTask);
                return;
        }
    }
}
