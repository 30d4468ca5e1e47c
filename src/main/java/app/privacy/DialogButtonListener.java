/*
 * Handles taps on the policy dialog's buttons: mode 0 closes the dialog and reports acceptance
 * through its callback, and any other mode only closes it.
 */
package app.privacy;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
  public final int mode;
  public final PolicyDialog owner;

  public DialogButtonListener(PolicyDialog policyDialog, int mode) {
    this.mode = mode;
    this.owner = policyDialog;
  }

  @Override
  public final void onClick(View view) {
    PolicyDialog dialog = this.owner;
    switch (this.mode) {
      case 0:
        {
          Dialog shownDialog = dialog.dialog;
          // Cancelling only a showing dialog leaves an unbuilt or already closed one untouched.
          if (shownDialog != null && shownDialog.isShowing()) {
            Dialog cancelDialog = dialog.dialog;
            if (cancelDialog != null) {
              cancelDialog.cancel();
            }
          }
          // With no callback set, confirming just dismisses the dialog and nothing else reacts.
          PolicyDialogCallback callback = dialog.callback;
          if (callback != null) {
            callback.accept();
          }
          return;
        }
      default:
        {
          Dialog shownDialog = dialog.dialog;
          if (shownDialog != null && shownDialog.isShowing()) {
            Dialog cancelDialog = dialog.dialog;
            if (cancelDialog != null) {
              cancelDialog.cancel();
            }
          }
          return;
        }
    }
  }
}
