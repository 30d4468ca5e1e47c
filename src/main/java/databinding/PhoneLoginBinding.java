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
 * View binding for layout activity_phone_login (2131427395).
 */
public final class PhoneLoginBinding {
    public final LinearLayout root;

    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView backButton;
    public final ImageView agreementCheck;
    public final TextView sendCodeButton;
    public final TextView loginButton;
    public final TextView agreementText;
    public final TextView passwordLoginButton;
    public final View statusBar;

    public PhoneLoginBinding(LinearLayout root, EditText etCode, EditText etPhone, ImageView backButton, ImageView agreementCheck, TextView sendCodeButton, TextView loginButton, TextView agreementText, TextView passwordLoginButton, View statusBar) {
        this.root = root;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.backButton = backButton;
        this.agreementCheck = agreementCheck;
        this.sendCodeButton = sendCodeButton;
        this.loginButton = loginButton;
        this.agreementText = agreementText;
        this.passwordLoginButton = passwordLoginButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneLoginBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_second_input;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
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
            id = R.id.ll_account_row_2;
            LinearLayout checkLlCode = rootView.findViewById(id);
            if (checkLlCode == null) {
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
            id = R.id.tv_account_tip;
            TextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.tv_first_label;
            TextView agreementText = rootView.findViewById(id);
            if (agreementText == null) {
                break missingId;
            }
            id = R.id.tv_phone_login;
            TextView passwordLoginButton = rootView.findViewById(id);
            if (passwordLoginButton == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new PhoneLoginBinding((LinearLayout) rootView, etCode, etPhone, backButton, agreementCheck, sendCodeButton, loginButton, agreementText, passwordLoginButton, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
