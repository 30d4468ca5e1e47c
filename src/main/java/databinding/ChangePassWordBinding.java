package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_change_pass_word (2131427363).
 */
public final class ChangePassWordBinding {
    public final LinearLayout rootView;

    public final EditText accountInput;
    public final EditText confirmPasswordInput;
    public final EditText passwordInput;
    public final ImageView backButton;
    public final TextView submitButton;
    public final TextView accountError;
    public final TextView passwordError;
    public final View statusBar;

    public ChangePassWordBinding(LinearLayout rootView, EditText accountInput, EditText confirmPasswordInput, EditText passwordInput, ImageView backButton, TextView submitButton, TextView accountError, TextView passwordError, View statusBar) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.accountError = accountError;
        this.passwordError = passwordError;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChangePassWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePassWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_pass_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePassWordBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_first_input;
            EditText accountInput = rootView.findViewById(id);
            if (accountInput == null) {
                break missingId;
            }
            id = R.id.et_change_pass_word_1;
            EditText confirmPasswordInput = rootView.findViewById(id);
            if (confirmPasswordInput == null) {
                break missingId;
            }
            id = R.id.et_change_pass_word_2;
            EditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.tv_account_tip;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.tv_username_error;
            TextView accountError = rootView.findViewById(id);
            if (accountError == null) {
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
            return new ChangePassWordBinding((LinearLayout) rootView, accountInput, confirmPasswordInput, passwordInput, backButton, submitButton, accountError, passwordError, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
