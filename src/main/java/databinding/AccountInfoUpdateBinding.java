package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortaza.caizhantong.R;

/**
 * View binding for layout activity_account_info_update_list (2131427357).
 */
public final class AccountInfoUpdateBinding {
    public final LinearLayout rootView;

    public final ImageView actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final View statusBarView;
    /** ResultCallback's names for refreshLayout and emptyText. */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;

    public AccountInfoUpdateBinding(LinearLayout rootView, ImageView actionButton, SwipeRefreshLayout refreshLayout, TextView emptyText, View statusBarView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.statusBarView = statusBarView;
        this.swipeRefresh = refreshLayout;
        this.emptyView = emptyText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountInfoUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountInfoUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_info_update_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountInfoUpdateBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView checkRecyclerView = rootView.findViewById(id);
            if (checkRecyclerView == null) {
                break missingId;
            }
            id = R.id.srl_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            return new AccountInfoUpdateBinding((LinearLayout) rootView, actionButton, refreshLayout, emptyText, statusBarView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
