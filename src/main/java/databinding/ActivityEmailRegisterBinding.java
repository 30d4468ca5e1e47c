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
 * View binding for layout activity_email_register (2131427398).
 */
public final class ActivityEmailRegisterBinding {
    public final LinearLayout root;

    public final EditText etEmail;
    public final EditText etCode;
    public final EditText etPassword;
    public final EditText etInviteCode;
    public final EditText etConfirmPassword;
    public final ImageView backButton;
    public final ImageView agreementCheck;
    public final TextView sendCodeButton;
    public final TextView agreementText;
    public final TextView registerButton;
    public final TextView accountHint;
    public final TextView captchaHint;
    public final TextView emailHint;
    public final TextView verifyCodeHint;
    public final TextView passwordHint;
    public final View statusBar;

    public ActivityEmailRegisterBinding(LinearLayout root, EditText etEmail, EditText etCode, EditText etPassword, EditText etInviteCode, EditText etConfirmPassword, ImageView backButton, ImageView agreementCheck, TextView sendCodeButton, TextView agreementText, TextView registerButton, TextView accountHint, TextView captchaHint, TextView emailHint, TextView verifyCodeHint, TextView passwordHint, View statusBar) {
        this.root = root;
        this.etEmail = etEmail;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etInviteCode = etInviteCode;
        this.etConfirmPassword = etConfirmPassword;
        this.backButton = backButton;
        this.agreementCheck = agreementCheck;
        this.sendCodeButton = sendCodeButton;
        this.agreementText = agreementText;
        this.registerButton = registerButton;
        this.accountHint = accountHint;
        this.captchaHint = captchaHint;
        this.emailHint = emailHint;
        this.verifyCodeHint = verifyCodeHint;
        this.passwordHint = passwordHint;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityEmailRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmailRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEmailRegisterBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_first_input;
            EditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.et_second_input;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.et_third_input;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.et_fourth_input;
            EditText etInviteCode = rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }
            id = R.id.et_fifth_input;
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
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
            TextView accountHint = rootView.findViewById(id);
            if (accountHint == null) {
                break missingId;
            }
            id = R.id.tv_captcha_error;
            TextView captchaHint = rootView.findViewById(id);
            if (captchaHint == null) {
                break missingId;
            }
            id = R.id.tv_email_hint;
            TextView emailHint = rootView.findViewById(id);
            if (emailHint == null) {
                break missingId;
            }
            id = R.id.tv_sms_code_error;
            TextView verifyCodeHint = rootView.findViewById(id);
            if (verifyCodeHint == null) {
                break missingId;
            }
            id = R.id.tv_password_error;
            TextView passwordHint = rootView.findViewById(id);
            if (passwordHint == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new ActivityEmailRegisterBinding((LinearLayout) rootView, etEmail, etCode, etPassword, etInviteCode, etConfirmPassword, backButton, agreementCheck, sendCodeButton, agreementText, registerButton, accountHint, captchaHint, emailHint, verifyCodeHint, passwordHint, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
