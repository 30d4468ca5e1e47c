package app.dialog;

import android.app.Dialog;

/** The recording screen's "making the video" dialog: built by its owner, dismissed when done. */
public final class DialogHolder3 {
    public Dialog dialog;

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
