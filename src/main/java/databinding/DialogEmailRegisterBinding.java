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

    public DialogEmailRegisterBinding(LinearLayout root, TextView messageText, TextView cancelButton, TextView confirmButton, int kind) {
        this.root = root;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
