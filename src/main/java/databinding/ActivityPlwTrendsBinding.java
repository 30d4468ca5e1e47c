package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PL5TrendView;

/**
 * View binding for layout activity_plw_trends.
 */
public final class ActivityPlwTrendsBinding {
    public final LinearLayout root;
    public final ScrollView actionView;
    public final ImageView firstOptionView;
    public final ImageView headerView;
    public final ImageView secondOptionView;
    public final ImageView thirdOptionView;
    public final LinearLayout contentLayout;
    public final PL5TrendView trendView;
    public final TextView snapshotLabel;
    public final TextView lotteryNameText;
    public final TextView drawTimeText;
    public final TextView titleText;
    public final View statusBarView;

    public ActivityPlwTrendsBinding(LinearLayout root, ScrollView actionView, ImageView firstOptionView, ImageView headerView, ImageView secondOptionView, ImageView thirdOptionView, LinearLayout contentLayout, PL5TrendView trendView, TextView snapshotLabel, TextView lotteryNameText, TextView drawTimeText, TextView titleText, View statusBarView) {
        this.root = root;
        this.actionView = actionView;
        this.firstOptionView = firstOptionView;
        this.headerView = headerView;
        this.secondOptionView = secondOptionView;
        this.thirdOptionView = thirdOptionView;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.lotteryNameText = lotteryNameText;
        this.drawTimeText = drawTimeText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPlwTrendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlwTrendsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_plw_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlwTrendsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView actionView = rootView.findViewById(id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView firstOptionView = rootView.findViewById(id);
            if (firstOptionView == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView secondOptionView = rootView.findViewById(id);
            if (secondOptionView == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView thirdOptionView = rootView.findViewById(id);
            if (thirdOptionView == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            PL5TrendView trendView = rootView.findViewById(id);
            if (trendView == null) {
                break missingId;
            }
            id = R.id.tv_snapshot_label;
            TextView snapshotLabel = rootView.findViewById(id);
            if (snapshotLabel == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView lotteryNameText = rootView.findViewById(id);
            if (lotteryNameText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_1;
            TextView drawTimeText = rootView.findViewById(id);
            if (drawTimeText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_2;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            return new ActivityPlwTrendsBinding((LinearLayout) rootView, actionView, firstOptionView, headerView, secondOptionView, thirdOptionView, contentLayout, trendView, snapshotLabel, lotteryNameText, drawTimeText, titleText, statusBarView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
