package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;

/**
 * A spinner with its own drop-down window; after a layout the window is laid out again in the
 * spinner's text direction and alignment.
 */
public class PopupSpinner extends Spinner {
    public final DropdownWindow layoutDelegate;

    public PopupSpinner(Context context) {
        super(context);
        layoutDelegate = new DropdownWindow(context);
    }

    public final DropdownWindow getInternalPopup() {
        return layoutDelegate;
    }

    /** The spinner's drop-down window. */
    public static final class DropdownWindow extends PopupWindow {
        public DropdownWindow(Context context) {
            super(context);
        }

        public final void applyTextDirection(int textDirection, int textAlignment) {
            View content = getContentView();
            if (content != null) {
                content.setTextDirection(textDirection);
                content.setTextAlignment(textAlignment);
            }
        }
    }
}
