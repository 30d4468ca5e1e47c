/*
 * Copies each edit of a phone-login field into the shared AccountForm, as typed and untrimmed:
 * kind 0 for the code, any other kind for the phone. Validation happens later, in the click
 * listener and the code sender.
 */
package app.account.phone;

import android.text.Editable;

import databinding.AccountForm;
import app.text.TextWatcherAdapter;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

public final class PhoneLoginTextWatcher extends TextWatcherAdapter {
    public final PhoneLoginActivity activity;
    public final int kind;

    public PhoneLoginTextWatcher(PhoneLoginActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        PhoneLoginActivity activity = this.activity;
        int kind = this.kind;
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String body = String.valueOf(editable);
        switch (kind) {
            case 0: {
                AccountForm accountForm = activity.store;
                accountForm.code = body;
                return;
            }
            default: {
                AccountForm accountForm = activity.store;
                accountForm.phone = body;
                return;
            }
        }
    }

}
