package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendView;

/**
 * View binding for layout trends_hbpl7.
 */
public final class TrendsHbpl7Binding {
    public final LinearLayout root;
    public final ScrollView titleAction;
    public final ImageView firstOption;
    public final ImageView backButton;
    public final ImageView secondOption;
    public final ImageView thirdOption;
    public final LinearLayout contentLayout;
    public final HBPL7TrendView trendView;
    public final TextView snapshotLabel;
    public final TextView lotteryName;
    public final TextView drawDays;
    public final TextView titleView;
    public final View statusBar;

    public TrendsHbpl7Binding(LinearLayout root, ScrollView titleAction, ImageView firstOption, ImageView backButton, ImageView secondOption, ImageView thirdOption, LinearLayout contentLayout, HBPL7TrendView trendView, TextView snapshotLabel, TextView lotteryName, TextView drawDays, TextView titleView, View statusBar) {
        this.root = root;
        this.titleAction = titleAction;
        this.firstOption = firstOption;
        this.backButton = backButton;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.snapshotLabel = snapshotLabel;
        this.lotteryName = lotteryName;
        this.drawDays = drawDays;
        this.titleView = titleView;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TrendsHbpl7Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrendsHbpl7Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trends_hbpl7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrendsHbpl7Binding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView titleAction = rootView.findViewById(id);
            if (titleAction == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView firstOption = rootView.findViewById(id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView secondOption = rootView.findViewById(id);
            if (secondOption == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView thirdOption = rootView.findViewById(id);
            if (thirdOption == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            HBPL7TrendView trendView = rootView.findViewById(id);
            if (trendView == null) {
                break missingId;
            }
            id = R.id.tv_snapshot_label;
            TextView snapshotLabel = rootView.findViewById(id);
            if (snapshotLabel == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView lotteryName = rootView.findViewById(id);
            if (lotteryName == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_1;
            TextView drawDays = rootView.findViewById(id);
            if (drawDays == null) {
                break missingId;
            }
            id = R.id.tv_trend_label_2;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            return new TrendsHbpl7Binding((LinearLayout) rootView, titleAction, firstOption, backButton, secondOption, thirdOption, contentLayout, trendView, snapshotLabel, lotteryName, drawDays, titleView, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
