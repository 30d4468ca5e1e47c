package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendView;

/**
 * View binding for layout activity_hn4j1_trends.
 */
public final class TrendsLayoutBinding {
    public final LinearLayout root;
    public final ScrollView extraButton;
    public final ImageView leftButton;
    public final ImageView backButton;
    public final ImageView centerButton;
    public final ImageView rightButton;
    public final LinearLayout contentLayout;
    public final HN4J1TrendView trendView;
    public final TextView snapshotLabel;
    public final TextView lotteryNameText;
    public final TextView drawScheduleText;
    public final TextView titleText;
    public final View statusBar;

    public TrendsLayoutBinding(LinearLayout root, ScrollView extraButton, ImageView leftButton, ImageView backButton, ImageView centerButton, ImageView rightButton, LinearLayout contentLayout, HN4J1TrendView trendView, TextView snapshotLabel, TextView lotteryNameText, TextView drawScheduleText, TextView titleText, View statusBar) {
        this.root = root;
        this.extraButton = extraButton;
        this.leftButton = leftButton;
        this.backButton = backButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.lotteryNameText = lotteryNameText;
        this.drawScheduleText = drawScheduleText;
        this.titleText = titleText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TrendsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrendsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hn4j1_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrendsLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView extraButton = rootView.findViewById(id);
            if (extraButton == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView leftButton = rootView.findViewById(id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView centerButton = rootView.findViewById(id);
            if (centerButton == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            HN4J1TrendView trendView = rootView.findViewById(id);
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
            TextView drawScheduleText = rootView.findViewById(id);
            if (drawScheduleText == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_2;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new TrendsLayoutBinding((LinearLayout) rootView, extraButton, leftButton, backButton, centerButton, rightButton, contentLayout, trendView, snapshotLabel, lotteryNameText, drawScheduleText, titleText, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
