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
 * View binding for layout activity_change_account (2131427361).
 */
public final class ChangeAccountBinding {
    public final LinearLayout root;

    public final EditText etInput;
    public final ImageView backButton;
    public final TextView submitButton;
    public final View statusBar;
    /** Not among the constructor's views: looked up in the root. */
    public final ImageView ivStatus;

    public ChangeAccountBinding(LinearLayout root, EditText etInput, ImageView backButton, TextView submitButton, View statusBar) {
        this.root = root;
        this.etInput = etInput;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.statusBar = statusBar;
        this.ivStatus = root.findViewById(R.id.iv_status);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChangeAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeAccountBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_content_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rl_title_bar;
            RelativeLayout checkRlTitle = rootView.findViewById(id);
            if (checkRlTitle == null) {
                break missingId;
            }
            id = R.id.tv_account_label;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new ChangeAccountBinding((LinearLayout) rootView, etInput, backButton, submitButton, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
