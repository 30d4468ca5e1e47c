/*
 * Once an AlertDialog is on screen, this wires its positive button to a DialogClickListener of
 * kind 2. It passes the title, hint, tag, both text inputs, the dialog and the membership screen.
 */
package app.store;

import android.content.DialogInterface;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import app.alvalia.DialogClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final StoreMembershipActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final String hintText;
    public final EditText nameInput;
    public final String tag;
    public final String title;
    public final EditText secondInput;

    public DialogShowListener(androidx.appcompat.app.AlertDialog dialogHolder, String str, StoreMembershipActivity storeMembershipActivity, EditText editText, String str2, String str3, EditText editText2) {
        this.dialog = dialogHolder;
        this.title = str;
        this.activity = storeMembershipActivity;
        this.nameInput = editText;
        this.hintText = str2;
        this.tag = str3;
        this.secondInput = editText2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = StoreMembershipActivity.DEFAULT_STATE;
        // A dialog's buttons exist only after it is shown, which is why this runs in onShow; -1 is
        // BUTTON_POSITIVE. Setting the button view's own click listener replaces the dialog's
        // default handling, so that press no longer closes the dialog by itself.
        this.dialog.getButton(-1).setOnClickListener(new DialogClickListener(this.title, this.activity, this.dialog, this.nameInput, this.hintText, this.tag, this.secondInput, 2));
    }
}
