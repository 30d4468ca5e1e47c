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
 * View binding for layout activity_feed_back (2131427370); ViewBindingProvider inflates it and hands
 * the views over in this order.
 */
public final class FeedBackBinding {
    public final LinearLayout root;

    public final TextView helpButton;
    public final TextView submitButton;
    public final EditText contactInput;
    public final EditText contentInput;
    public final ImageView backButton;
    public final TextView countText;
    public final View statusBar;

    public FeedBackBinding(LinearLayout root, TextView helpButton, TextView submitButton, EditText contactInput, EditText contentInput, ImageView backButton, TextView countText, View statusBar) {
        this.root = root;
        this.helpButton = helpButton;
        this.submitButton = submitButton;
        this.contactInput = contactInput;
        this.contentInput = contentInput;
        this.backButton = backButton;
        this.countText = countText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedBackBinding bind(View rootView) {
        int[] ids = {R.id.tv_feed_back, R.id.tv_submit, R.id.et_feed_back, R.id.et_content_input, R.id.iv_back,
                R.id.rl_title_bar, R.id.tv_snapshot_label, R.id.view_status_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new FeedBackBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (EditText) views[2],
                (EditText) views[3], (ImageView) views[4], (TextView) views[6], views[7]);
    }
}
