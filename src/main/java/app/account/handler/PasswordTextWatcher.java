/*
 * Keeps the password-change form in step with its three text fields, with caseIndex choosing the
 * field: 0 the account, 1 the new password, and any other value the old password. After each edit
 * the value is stored, and the matching error icon is hidden when the text fits its pattern and
 * shown when it does not. The passwords go both on the activity and into its AccountForm, which is
 * what ChangePasswordClickListener checks on submit.
 */
package app.account.handler;

import android.text.Editable;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;

import databinding.AccountForm;

import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class PasswordTextWatcher extends app.text.TextWatcherAdapter {
    public final int caseIndex;
    public final ChangePassWordActivity activity;

    public PasswordTextWatcher(ChangePassWordActivity changePassWordActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = changePassWordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.caseIndex) {
            case 0:
                // Only the account text is passed through StringsKt.trim. Passwords are stored exactly as
                // typed.
                String obj = StringsKt.trim(String.valueOf(editable)).toString();
                ChangePassWordActivity changePassWordActivity = this.activity;
                changePassWordActivity.accountModel.account = obj;
                View imageView = changePassWordActivity.getBinding().accountError;
                // The account allows 6 to 16 letters, digits, dots, underscores or hyphens. 8 is
                // View.GONE and 0 is View.VISIBLE, so "user01" hides the icon and "user" shows it.
                imageView.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{6,16}$", obj) ? 8 : 0);
                break;
            case 1:
                String valueOf = String.valueOf(editable);
                ChangePassWordActivity changePassWordActivity2 = this.activity;
                // The new password is stored on the activity first and then copied into the form,
                // so both hold the same value when the submit checks run.
                changePassWordActivity2.newPassword = valueOf;
                AccountForm accountForm = changePassWordActivity2.accountModel;
                accountForm.newPassword = changePassWordActivity2.newPassword;
                // Both password fields share the passwordError icon, so it shows the state of
                // whichever password field was edited last.
                View imageView2 = changePassWordActivity2.getBinding().passwordError;
                String str = changePassWordActivity2.newPassword;
                imageView2.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{8,16}$", str) ? 8 : 0);
                break;
            default:
                String valueOf2 = String.valueOf(editable);
                ChangePassWordActivity changePassWordActivity3 = this.activity;
                changePassWordActivity3.oldPassword = valueOf2;
                AccountForm accountForm2 = changePassWordActivity3.accountModel;
                accountForm2.oldPassword = changePassWordActivity3.oldPassword;
                View imageView3 = changePassWordActivity3.getBinding().passwordError;
                String str2 = changePassWordActivity3.oldPassword;
                imageView3.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{8,16}$", str2) ? 8 : 0);
                break;
        }
    }
}
