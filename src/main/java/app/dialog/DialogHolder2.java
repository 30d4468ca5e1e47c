package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The loading dialog of a screen: built by attach, shown and cancelled by its owner. */
public final class DialogHolder2 {
    public Dialog dialog;

    /** Builds the dialog: no title, not cancelable by the user, the loading layout as content. */
    public final void attach(Context context) {
        dialog = new Dialog(context, 2131821811);
        // The feature request must come before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(View.inflate(context, 2131427582, null));
    }
}
