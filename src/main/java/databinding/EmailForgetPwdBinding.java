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
 * View binding for layout activity_email_forget_pwd (2131427376).
 */
public final class EmailForgetPwdBinding {
    public final LinearLayout root;

    public final EditText etEmail;
    public final EditText etCode;
    public final EditText etConfirmPassword;
    public final EditText etPassword;
    public final ImageView backButton;
    public final TextView sendCodeButton;
    public final TextView submitButton;
    public final TextView accountError;
    public final TextView codeError;
    public final TextView emailError;
    public final TextView passwordError;
    public final View statusBar;

    public EmailForgetPwdBinding(LinearLayout root, EditText etEmail, EditText etCode, EditText etConfirmPassword, EditText etPassword, ImageView backButton, TextView sendCodeButton, TextView submitButton, TextView accountError, TextView codeError, TextView emailError, TextView passwordError, View statusBar) {
        this.root = root;
        this.etEmail = etEmail;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.backButton = backButton;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.accountError = accountError;
        this.codeError = codeError;
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmailForgetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmailForgetPwdBinding bind(View rootView) {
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
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }
            id = R.id.et_fifth_input;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.ll_account_row_2;
            LinearLayout checkLlUsername = rootView.findViewById(id);
            if (checkLlUsername == null) {
                break missingId;
            }
            id = R.id.ll_account_row_3;
            LinearLayout checkLlPassword = rootView.findViewById(id);
            if (checkLlPassword == null) {
                break missingId;
            }
            id = R.id.ll_account_row_5;
            LinearLayout checkLlAgreement = rootView.findViewById(id);
            if (checkLlAgreement == null) {
                break missingId;
            }
            id = R.id.ll_account_row_6;
            LinearLayout checkLlLoginWay = rootView.findViewById(id);
            if (checkLlLoginWay == null) {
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
            id = R.id.tv_confirm_action;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.tv_username_error;
            TextView accountError = rootView.findViewById(id);
            if (accountError == null) {
                break missingId;
            }
            id = R.id.tv_captcha_error;
            TextView codeError = rootView.findViewById(id);
            if (codeError == null) {
                break missingId;
            }
            id = R.id.tv_email_hint;
            TextView emailError = rootView.findViewById(id);
            if (emailError == null) {
                break missingId;
            }
            id = R.id.tv_password_error;
            TextView passwordError = rootView.findViewById(id);
            if (passwordError == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new EmailForgetPwdBinding((LinearLayout) rootView, etEmail, etCode, etConfirmPassword, etPassword, backButton, sendCodeButton, submitButton, accountError, codeError, emailError, passwordError, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
