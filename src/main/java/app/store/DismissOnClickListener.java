/*
 * Click listener that closes the PopupWindow it was built with. Every index value, 0 through 4 or
 * any other, reaches dismiss.
 */
package app.store;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissOnClickListener implements View.OnClickListener {
    /**
     * Only chooses a switch branch in onClick, and every branch does the same thing, so it has no
     * effect on the outcome.
     */
    public final int index;
    public final PopupWindow popup;

    public DismissOnClickListener(PopupWindow popupWindow, int i) {
        this.index = i;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                this.popup.dismiss();
                return;
            case 1:
                this.popup.dismiss();
                return;
            case 2:
                this.popup.dismiss();
                return;
            case 3:
                this.popup.dismiss();
                return;
            case 4:
                this.popup.dismiss();
                return;
            default:
                this.popup.dismiss();
                return;
        }
    }
}
