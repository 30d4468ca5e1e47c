package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.widget.PopupDialog;

/** A single-level menu shown in a PopupDialog next to its anchor view. */
public final class DialogPopup extends PopupWindow {
    public final PopupDialog dialog;
    public View anchorView;

    public DialogPopup(Context context, PopupDialog dialog) {
        super(context);
        this.dialog = dialog;
    }
}
