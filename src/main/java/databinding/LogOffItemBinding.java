package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_log_off_item (2131427387).
 */
public final class LogOffItemBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final View statusBarSpace;
    public final WebView webView;

    public LogOffItemBinding(LinearLayout root, ImageView backButton, ProgressBar progressBar, View statusBarSpace, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.statusBarSpace = statusBarSpace;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LogOffItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogOffItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_off_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LogOffItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.pb_log_off_item_1;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBarSpace = rootView.findViewById(id);
            if (statusBarSpace == null) {
                break missingId;
            }
            id = R.id.wv_log_off_item_1;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            return new LogOffItemBinding((LinearLayout) rootView, backButton, progressBar, statusBarSpace, webView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
