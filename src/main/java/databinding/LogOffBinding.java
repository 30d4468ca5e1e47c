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
 * View binding for layout activity_log_off.
 */
public final class LogOffBinding {
    public final LinearLayout rootView;

    public final EditText codeInput;
    public final EditText phoneInput;
    public final ImageView agreementCheck;
    public final ImageView backButton;
    public final TextView noticeText;
    public final TextView sendCodeButton;
    public final TextView submitButton;
    public final View statusBar;

    public LogOffBinding(LinearLayout rootView, EditText codeInput, EditText phoneInput, ImageView agreementCheck, ImageView backButton, TextView noticeText, TextView sendCodeButton, TextView submitButton, View statusBar) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.agreementCheck = agreementCheck;
        this.backButton = backButton;
        this.noticeText = noticeText;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LogOffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LogOffBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.captcha_input;
            EditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.cancellation_phone_input;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.checkbox;
            ImageView agreementCheck = rootView.findViewById(id);
            if (agreementCheck == null) {
                break missingId;
            }
            id = R.id.clear_icon;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rule_text;
            TextView noticeText = rootView.findViewById(id);
            if (noticeText == null) {
                break missingId;
            }
            id = R.id.send_code_button;
            TextView sendCodeButton = rootView.findViewById(id);
            if (sendCodeButton == null) {
                break missingId;
            }
            id = R.id.tip_text;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.tv_button;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new LogOffBinding((LinearLayout) rootView, codeInput, phoneInput, agreementCheck, backButton, noticeText, sendCodeButton, submitButton, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
