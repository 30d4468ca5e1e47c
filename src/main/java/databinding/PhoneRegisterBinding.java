package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_phone_register (2131427396).
 */
public final class PhoneRegisterBinding {
    public final LinearLayout root;

    public final EditText etUsername;
    public final EditText etCode;
    public final EditText etInviteCode;
    public final EditText etPassword;
    public final EditText etPhone;
    public final ImageView backButton;
    public final ImageView agreementCheck;
    public final TextView sendCodeButton;
    public final TextView agreementText;
    public final TextView registerButton;
    public final TextView usernameError;
    public final TextView codeError;
    public final TextView inviteCodeError;
    public final TextView passwordError;
    public final TextView phoneError;
    public final View statusBar;

    public PhoneRegisterBinding(LinearLayout root, EditText etUsername, EditText etCode, EditText etInviteCode, EditText etPassword, EditText etPhone, ImageView backButton, ImageView agreementCheck, TextView sendCodeButton, TextView agreementText, TextView registerButton, TextView usernameError, TextView codeError, TextView inviteCodeError, TextView passwordError, TextView phoneError, View statusBar) {
        this.root = root;
        this.etUsername = etUsername;
        this.etCode = etCode;
        this.etInviteCode = etInviteCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.backButton = backButton;
        this.agreementCheck = agreementCheck;
        this.sendCodeButton = sendCodeButton;
        this.agreementText = agreementText;
        this.registerButton = registerButton;
        this.usernameError = usernameError;
        this.codeError = codeError;
        this.inviteCodeError = inviteCodeError;
        this.passwordError = passwordError;
        this.phoneError = phoneError;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PhoneRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneRegisterBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_first_input;
            EditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }
            id = R.id.et_second_input;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.et_fourth_input;
            EditText etInviteCode = rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }
            id = R.id.et_fifth_input;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.et_phone_input;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_account_icon;
            ImageView agreementCheck = rootView.findViewById(id);
            if (agreementCheck == null) {
                break missingId;
            }
            id = R.id.ll_account_row_1;
            LinearLayout checkLlUsername = rootView.findViewById(id);
            if (checkLlUsername == null) {
                break missingId;
            }
            id = R.id.ll_account_row_2;
            LinearLayout checkLlCode = rootView.findViewById(id);
            if (checkLlCode == null) {
                break missingId;
            }
            id = R.id.ll_account_row_3;
            LinearLayout checkLlPassword = rootView.findViewById(id);
            if (checkLlPassword == null) {
                break missingId;
            }
            id = R.id.ll_account_row_4;
            LinearLayout checkLlInvite = rootView.findViewById(id);
            if (checkLlInvite == null) {
                break missingId;
            }
            id = R.id.ll_account_row_5;
            LinearLayout checkLlAgreement = rootView.findViewById(id);
            if (checkLlAgreement == null) {
                break missingId;
            }
            id = R.id.rl_title_bar;
            RelativeLayout checkRlTitle = rootView.findViewById(id);
            if (checkRlTitle == null) {
                break missingId;
            }
            id = R.id.tv_send_code;
            TextView sendCodeButton = rootView.findViewById(id);
            if (sendCodeButton == null) {
                break missingId;
            }
            id = R.id.tv_first_label;
            TextView agreementText = rootView.findViewById(id);
            if (agreementText == null) {
                break missingId;
            }
            id = R.id.tv_second_label;
            TextView registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.tv_username_error;
            TextView usernameError = rootView.findViewById(id);
            if (usernameError == null) {
                break missingId;
            }
            id = R.id.tv_captcha_error;
            TextView codeError = rootView.findViewById(id);
            if (codeError == null) {
                break missingId;
            }
            id = R.id.tv_sms_code_error;
            TextView inviteCodeError = rootView.findViewById(id);
            if (inviteCodeError == null) {
                break missingId;
            }
            id = R.id.tv_password_error;
            TextView passwordError = rootView.findViewById(id);
            if (passwordError == null) {
                break missingId;
            }
            id = R.id.tv_phone_error;
            TextView phoneError = rootView.findViewById(id);
            if (phoneError == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new PhoneRegisterBinding((LinearLayout) rootView, etUsername, etCode, etInviteCode, etPassword, etPhone, backButton, agreementCheck, sendCodeButton, agreementText, registerButton, usernameError, codeError, inviteCodeError, passwordError, phoneError, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
