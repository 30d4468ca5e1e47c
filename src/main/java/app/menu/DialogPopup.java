package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.MenuPopupWindow;

/** A single-level menu shown in a MenuPopupWindow next to its anchor view. */
public final class DialogPopup extends PopupWindow {
    public final MenuPopupWindow dialog;
    public View anchorView;

    public DialogPopup(Context context, MenuPopupWindow dialog) {
        super(context);
        this.dialog = dialog;
    }
}
