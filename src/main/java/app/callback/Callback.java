package app.callback;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Holder of a bottom popup and its views: the outer holder keeps the screen in anchor, the views
 * holder in link, the PopupWindow in root and the choice callback in extra; the views holder keeps
 * the layout root in root and its controls in anchor, link and extra.
 */
public final class Callback {
    public Object anchor;
    public Object link;
    public Object root;
    public Object extra;
    public Object indicator;

    /** Gives the dimmed screen its full opacity back once the popup is gone. */
    public final void onPopupDismissed() {
        if (anchor instanceof Activity) {
            Activity activity = (Activity) anchor;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
