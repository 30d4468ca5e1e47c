package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_account_sessions (2131427358).
 */
public final class SessionBinding {
    public final LinearLayout rootLayout;

    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    public final TextView tvRefresh;
    public final TextView tvSummary;
    public final View statusBar;

    public SessionBinding(LinearLayout rootLayout, ImageView backButton, RecyclerView recyclerView, TextView tvEmpty, TextView tvRefresh, TextView tvSummary, View statusBar) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvRefresh = tvRefresh;
        this.tvSummary = tvSummary;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_sessions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SessionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }
            id = R.id.tv_list_empty;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }
            id = R.id.tv_list_hint;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new SessionBinding((LinearLayout) rootView, backButton, recyclerView, tvEmpty, tvRefresh, tvSummary, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
