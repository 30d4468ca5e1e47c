package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_privacy: the web page screen shared by the privacy policy and the
 * user agreement (each sets its own title).
 */
public final class PrivacyBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final TextView titleText;
    public final TextView actionButton;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final View statusBarSpace;

    public PrivacyBinding(LinearLayout root, ImageView backButton, TextView titleText, TextView actionButton, ProgressBar progressBar, WebView webView, View statusBarSpace) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.webView = webView;
        this.statusBarSpace = statusBarSpace;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyBinding bind(View rootView) {
        int[] ids = {R.id.iv_back, R.id.tv_privacy_title, R.id.tv_privacy_action, R.id.pb_privacy, R.id.wv_privacy, R.id.view_status_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new PrivacyBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (ProgressBar) views[3], (WebView) views[4], views[5]);
    }
}
