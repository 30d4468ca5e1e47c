package popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.account.handler.CompatHolder;

import databinding.DialogEmailRegisterBinding;

/**
 * The avatar screen's bottom popup (album, camera, cancel): its window, its views and the screen
 * it dims while showing.
 */
public final class Runnable {
    public Activity activity;
    public DialogEmailRegisterBinding binding;
    public PopupWindow popupWindow;
    public CompatHolder listener;

    /** Closes the popup if it is showing. */
    public final void dismiss() {
        PopupWindow window = popupWindow;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /** Gives the screen its full opacity back once the popup is gone. */
    public final void onPopupDismissed() {
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
