package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendView;

/**
 * View binding for layout activity_hlj6j1.
 */
public final class ActivityHlj6j1Binding {
    public final LinearLayout root;
    public final ScrollView headerAction;
    public final ImageView btnType;
    public final ImageView ivBack;
    public final ImageView btnTrendSet;
    public final ImageView btnAppointIssue;
    public final LinearLayout contentLayout;
    public final HLJ6J1TrendView trendView;
    public final TextView snapshotLabel;
    public final TextView tvName;
    public final TextView tvDrawDays;
    public final TextView tvTitle;
    public final View statusBar;

    public ActivityHlj6j1Binding(LinearLayout root, ScrollView headerAction, ImageView btnType, ImageView ivBack, ImageView btnTrendSet, ImageView btnAppointIssue, LinearLayout contentLayout, HLJ6J1TrendView trendView, TextView snapshotLabel, TextView tvName, TextView tvDrawDays, TextView tvTitle, View statusBar) {
        this.root = root;
        this.headerAction = headerAction;
        this.btnType = btnType;
        this.ivBack = ivBack;
        this.btnTrendSet = btnTrendSet;
        this.btnAppointIssue = btnAppointIssue;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.tvName = tvName;
        this.tvDrawDays = tvDrawDays;
        this.tvTitle = tvTitle;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityHlj6j1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHlj6j1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hlj6j1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHlj6j1Binding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView headerAction = rootView.findViewById(id);
            if (headerAction == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView btnType = rootView.findViewById(id);
            if (btnType == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView btnTrendSet = rootView.findViewById(id);
            if (btnTrendSet == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView btnAppointIssue = rootView.findViewById(id);
            if (btnAppointIssue == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            HLJ6J1TrendView trendView = rootView.findViewById(id);
            if (trendView == null) {
                break missingId;
            }
            id = R.id.tv_snapshot_label;
            TextView snapshotLabel = rootView.findViewById(id);
            if (snapshotLabel == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_1;
            TextView tvDrawDays = rootView.findViewById(id);
            if (tvDrawDays == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_2;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new ActivityHlj6j1Binding((LinearLayout) rootView, headerAction, btnType, ivBack, btnTrendSet, btnAppointIssue, contentLayout, trendView, snapshotLabel, tvName, tvDrawDays, tvTitle, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
