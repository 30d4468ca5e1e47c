package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holder of a small dialog's root and its three texts, shared by several dialogs: the policy
 * dialogs (message, cancel, confirm), the e-mail register reminder (message, confirm, title) and the
 * avatar source popup (album, camera, cancel). kind tells which dialog built it.
 */
public final class DialogEmailRegisterBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final int kind;
    /** StartActivityTask's names: cancelView takes the accepting listener like PolicyDialog's
     *  confirmButton (the second action), confirmView the declining one (the first action). */
    public final TextView cancelView;
    public final TextView confirmView;

    public DialogEmailRegisterBinding(LinearLayout root, TextView messageText, TextView cancelButton, TextView confirmButton, int kind) {
        this.root = root;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.kind = kind;
        this.cancelView = confirmButton;
        this.confirmView = cancelButton;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
