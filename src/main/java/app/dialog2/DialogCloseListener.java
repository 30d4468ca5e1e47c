/*
 * Click handler for dialog buttons backed by a DialogBuilder. Mode 0 reports confirm to the
 * builder's callback, and any other mode reports cancel. In both cases the builder's dialog is
 * then cancelled if it exists and is showing. The callback is optional and is skipped when null.
 */
package app.dialog2;

import app.store.DialogBuilder;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    public final DialogBuilder host;

    public DialogCloseListener(DialogBuilder dialogBuilder, int n) {
        this.mode = n;
        this.host = dialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 has its own branch; every other mode value falls through to the cancel path
        // below the switch.
        switch (this.mode) {
            case 0: {
                DialogBuilder dialogBuilder = this.host;
                DialogCallback dialogCallback = (DialogCallback)dialogBuilder.callback;
                if (dialogCallback != null) {
                    dialogCallback.confirm();
                }
                Dialog dialog = (Dialog)dialogBuilder.dialog;
                // The callback runs first, while the dialog is still on screen, so it can act
                // before the dialog goes away; closing afterwards is skipped when the dialog is
                // missing or already hidden.
                if (dialog == null || !dialog.isShowing()) return;
                Dialog dialog2 = (Dialog)dialogBuilder.dialog;
                if (dialog2 == null) return;
                dialog2.cancel();
                return;
            }
        }
        DialogBuilder dialogBuilder = this.host;
        DialogCallback dialogCallback2 = (DialogCallback)dialogBuilder.callback;
        if (dialogCallback2 != null) {
            dialogCallback2.cancel();
        }
        Dialog dialog = (Dialog)dialogBuilder.dialog;
        if (dialog == null || !dialog.isShowing()) return;
        Dialog dialog2 = (Dialog)dialogBuilder.dialog;
        if (dialog2 == null) return;
        dialog2.cancel();
    }
}
