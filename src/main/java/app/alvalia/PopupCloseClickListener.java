package app.alvalia;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Ref;

/**
 * Close button of the home screen's league filter (kind 1) and style sheet (kind 2): dismisses the
 * popup kept in the holder, if it was shown.
 */
public final class PopupCloseClickListener implements View.OnClickListener {
    public final Ref.ObjectRef popupHolder;
    public final int kind;

    public PopupCloseClickListener(Ref.ObjectRef popupHolder, int kind) {
        this.popupHolder = popupHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popup = (PopupWindow) this.popupHolder.element;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
