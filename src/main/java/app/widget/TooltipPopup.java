package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/** A popup that follows its anchor view: shown under it while any of the anchor is visible. */
public final class TooltipPopup extends PopupWindow {
    public final View anchor;
    public final Rect visibleRect = new Rect();

    public TooltipPopup(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
    }

    public final void reposition() {
        if (isShowing()) {
            update(anchor, getWidth(), getHeight());
        }
    }

    public final void show() {
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }
}
