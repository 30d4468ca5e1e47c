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
 * View binding for layout activity_phone_forget_pwd (2131427375).
 */
public final class PhoneForgetPwdBinding {
    public final LinearLayout root;

    public final EditText etCode;
    public final EditText etPassword;
    public final EditText etPhone;
    public final EditText etConfirmPassword;
    public final ImageView backButton;
    public final TextView sendCodeButton;
    public final TextView submitButton;
    public final TextView codeError;
    public final TextView passwordError;
    public final TextView phoneError;
    public final View statusBar;

    public PhoneForgetPwdBinding(LinearLayout root, EditText etCode, EditText etPassword, EditText etPhone, EditText etConfirmPassword, ImageView backButton, TextView sendCodeButton, TextView submitButton, TextView codeError, TextView passwordError, TextView phoneError, View statusBar) {
        this.root = root;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etConfirmPassword = etConfirmPassword;
        this.backButton = backButton;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.codeError = codeError;
        this.passwordError = passwordError;
        this.phoneError = phoneError;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PhoneForgetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneForgetPwdBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_second_input;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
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
            id = R.id.et_phone_forget_pwd;
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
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
            id = R.id.ll_account_row_5;
            LinearLayout checkLlAgreement = rootView.findViewById(id);
            if (checkLlAgreement == null) {
                break missingId;
            }
            id = R.id.ll_phone_forget_pwd;
            LinearLayout checkLlConfirm = rootView.findViewById(id);
            if (checkLlConfirm == null) {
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
            id = R.id.tv_captcha_error;
            TextView codeError = rootView.findViewById(id);
            if (codeError == null) {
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
            return new PhoneForgetPwdBinding((LinearLayout) rootView, etCode, etPassword, etPhone, etConfirmPassword, backButton, sendCodeButton, submitButton, codeError, passwordError, phoneError, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
