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
 * View binding for layout activity_login (2131427389).
 */
public final class LoginBinding {
    public final LinearLayout rootView;

    public final EditText accountInput;
    public final EditText passwordInput;
    public final ImageView agreementCheck;
    public final ImageView backButton;
    public final TextView loginButton;
    public final TextView agreementText;
    public final TextView forgotPasswordButton;
    public final TextView phoneLoginButton;
    public final View statusBar;

    public LoginBinding(LinearLayout rootView, EditText accountInput, EditText passwordInput, ImageView agreementCheck, ImageView backButton, TextView loginButton, TextView agreementText, TextView forgotPasswordButton, TextView phoneLoginButton, View statusBar) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.agreementCheck = agreementCheck;
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.agreementText = agreementText;
        this.forgotPasswordButton = forgotPasswordButton;
        this.phoneLoginButton = phoneLoginButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.emailInput;
            EditText accountInput = rootView.findViewById(id);
            if (accountInput == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            EditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.togglePasswordVisibility;
            ImageView agreementCheck = rootView.findViewById(id);
            if (agreementCheck == null) {
                break missingId;
            }
            id = R.id.enter_login;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.login_button;
            LinearLayout checkLoginButton = rootView.findViewById(id);
            if (checkLoginButton == null) {
                break missingId;
            }
            id = R.id.login_button2;
            LinearLayout checkLoginButton2 = rootView.findViewById(id);
            if (checkLoginButton2 == null) {
                break missingId;
            }
            id = R.id.loginContainer;
            RelativeLayout checkLogincontainer = rootView.findViewById(id);
            if (checkLogincontainer == null) {
                break missingId;
            }
            id = R.id.loginTitle;
            TextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.protocol_prefix;
            TextView agreementText = rootView.findViewById(id);
            if (agreementText == null) {
                break missingId;
            }
            id = R.id.protocolEcpay;
            TextView forgotPasswordButton = rootView.findViewById(id);
            if (forgotPasswordButton == null) {
                break missingId;
            }
            id = R.id.protocolService;
            TextView phoneLoginButton = rootView.findViewById(id);
            if (phoneLoginButton == null) {
                break missingId;
            }
            id = R.id.topColor;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new LoginBinding((LinearLayout) rootView, accountInput, passwordInput, agreementCheck, backButton, loginButton, agreementText, forgotPasswordButton, phoneLoginButton, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
