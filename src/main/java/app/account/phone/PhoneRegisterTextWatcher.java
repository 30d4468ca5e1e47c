/*
 * Per-field input validator for the registration screen's text inputs. Each edit is checked
 * against that field's rule, and the matching error label is shown or hidden. Passing values are
 * written to the activity's shared form store, which PhoneRegisterCodeRequester checks and sends
 * when a code is requested.
 */
package app.account.phone;

import android.text.Editable;
import android.view.View;

import app.text.TextWatcherAdapter;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import java.util.regex.Pattern;

/**
 * Validates one field per type: 0 username, 1 SMS code, 2 invite code, 3 password, any other value
 * phone. A valid value is copied into the store. An invalid one only shows the error, so the store
 * keeps the last valid value, except for the invite code, which is cleared.
 */
public final class PhoneRegisterTextWatcher extends TextWatcherAdapter {
    public final int type;
    public final PhoneRegisterActivity activity;

    public PhoneRegisterTextWatcher(final PhoneRegisterActivity activity, int n) {
        super();
        this.type = n;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PhoneRegisterActivity loginActivity = this.activity;
        switch (this.type) {
            case 0:
                // Six to sixteen letters, digits, dots, underscores or hyphens: "user_01" passes,
                // while "ab" or "user 01" shows the error.
                if (Pattern.matches("^[A-Za-z0-9._-]{6,16}$", String.valueOf(editable))) {
                    loginActivity.store.account = String.valueOf(editable);
                    loginActivity.getBinding().usernameError.setVisibility(View.GONE);
                } else {
                    int i = PhoneRegisterActivity.NONE;
                    loginActivity.getBinding().usernameError.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                // Only the length is checked, so any five characters pass, letters included:
                // "12345" passes and "1234" shows the error.
                if (String.valueOf(editable).length() == 5) {
                    loginActivity.store.code = String.valueOf(editable);
                    loginActivity.getBinding().codeError.setVisibility(View.GONE);

                } else {
                    int i = PhoneRegisterActivity.NONE;
                    loginActivity.getBinding().codeError.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                // An empty value is accepted, so the invite code stays optional: "" is stored and
                // hides the error, "ABC123" is stored, and "ABC12" blanks the stored value and
                // shows the error.
                if (Pattern.matches("^[A-Za-z0-9]{6}$", String.valueOf(editable)) || String.valueOf(editable).length() == 0) {
                    loginActivity.store.invitationCode = String.valueOf(editable);
                    loginActivity.getBinding().inviteCodeError.setVisibility(View.GONE);
                } else {
                    loginActivity.store.invitationCode = "";
                    loginActivity.getBinding().inviteCodeError.setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                // Same character set as the username but eight to sixteen long: "pass_word" passes
                // and "pass" shows the error.
                if (Pattern.matches("^[A-Za-z0-9._-]{8,16}$", String.valueOf(editable))) {
                    loginActivity.store.password = String.valueOf(editable);
                    loginActivity.getBinding().passwordError.setVisibility(View.GONE);
                } else {
                    int i = PhoneRegisterActivity.NONE;
                    loginActivity.getBinding().passwordError.setVisibility(View.VISIBLE);
                }
                return;
            default:
                // Eleven digits, starting with 1 and then 3 to 9: "13812345678" passes, while
                // "12812345678" or any ten-digit number shows the error.
                if (Pattern.matches("^1[3-9]\\d{9}$", String.valueOf(editable))) {
                    loginActivity.store.phone = String.valueOf(editable);
                    loginActivity.getBinding().phoneError.setVisibility(View.GONE);
                } else {
                    int i = PhoneRegisterActivity.NONE;
                    loginActivity.getBinding().phoneError.setVisibility(View.VISIBLE);
                }
        }
    }
}
