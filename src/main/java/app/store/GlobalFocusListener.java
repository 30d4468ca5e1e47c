/*
 * Reacts to focus moving within a view tree, with the behaviour chosen by mode. Mode 0 asks a
 * merchant qualification screen to schedule a scroll whenever an EditText gains focus. Other modes
 * debounce: each newly focused, enabled and focusable EditText replaces the host's pending
 * root-view task with a fresh one posted 280 ms later.
 */
package app.store;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.base.BaseActivity;
import app.base.DispatchRunnable;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int mode;
    public final BaseActivity host;

    public GlobalFocusListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        BaseActivity activity = this.host;
        switch (this.mode) {
            case 0:
                // Mode 0 requires the host to be a MerchantQualificationActivity, or the cast
                // below throws ClassCastException.
                int i = MerchantQualificationActivity.DEFAULT_VALUE;
                if (newFocus instanceof EditText) {
                    ((MerchantQualificationActivity) activity).scheduleFocusScroll();
                }
                return;
            default:
                if (newFocus instanceof EditText) {
                    EditText editText = (EditText) newFocus;
                    // Disabled or unfocusable fields are ignored, and so is a host whose rootView
                    // is still null.
                    if (!editText.isEnabled() || !editText.isFocusable()) {
                        return;
                    }
                    View view = activity.rootView;
                    if (view == null) {
                        return;
                    }
                    // Cancelling the earlier task first means only the last focus change within
                    // 280 ms runs. For example, focus moving to A and then to B 100 ms later
                    // leaves only B's task.
                    DispatchRunnable dispatchRunnable = activity.rootViewTask;
                    if (dispatchRunnable != null) {
                        view.removeCallbacks(dispatchRunnable);
                    }
                    DispatchRunnable dispatchRunnable2 = new DispatchRunnable(editText, 1, activity);
                    activity.rootViewTask = dispatchRunnable2;
                    view.postDelayed(dispatchRunnable2, 280);
                }
                return;
        }
    }
}
