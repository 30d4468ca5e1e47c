package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendView;

/**
 * View binding for layout activity_fj22x5_trends.
 */
public final class SelectionListener {
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final ScrollView actionButton;
    public final ImageView firstTab;
    public final ImageView headerIcon;
    public final ImageView secondTab;
    public final ImageView thirdTab;
    public final LinearLayout mainLayout;
    public final FJ22X5TrendView trendView;
    public final TextView tipLabel;
    public final TextView nameText;
    public final TextView drawTimeText;
    public final TextView titleText;
    public final View statusBarView;

    public SelectionListener(LinearLayout root, ScrollView scrollView, ImageView firstTab, ImageView headerIcon, ImageView secondTab, ImageView thirdTab, LinearLayout mainLayout, FJ22X5TrendView trendView, TextView tipLabel, TextView nameText, TextView drawTimeText, TextView titleText, View statusBarView) {
        this.root = root;
        this.scrollView = scrollView;
        this.actionButton = scrollView;
        this.firstTab = firstTab;
        this.headerIcon = headerIcon;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.mainLayout = mainLayout;
        this.trendView = trendView;
        this.tipLabel = tipLabel;
        this.nameText = nameText;
        this.drawTimeText = drawTimeText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectionListener inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_fj22x5_trends, null, false));
    }

    public static SelectionListener bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sv_trend;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView firstTab = rootView.findViewById(id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.iv_second_icon;
            ImageView headerIcon = rootView.findViewById(id);
            if (headerIcon == null) {
                break missingId;
            }
            id = R.id.iv_third_icon;
            ImageView secondTab = rootView.findViewById(id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.iv_fourth_icon;
            ImageView thirdTab = rootView.findViewById(id);
            if (thirdTab == null) {
                break missingId;
            }
            id = R.id.ll_snapshot;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.trend_view_2;
            FJ22X5TrendView trendView = rootView.findViewById(id);
            if (trendView == null) {
                break missingId;
            }
            id = R.id.tv_snapshot_label;
            TextView tipLabel = rootView.findViewById(id);
            if (tipLabel == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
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
            return new SelectionListener((LinearLayout) rootView, scrollView, firstTab, headerIcon, secondTab, thirdTab, mainLayout, trendView, tipLabel, nameText, drawTimeText, titleText, statusBarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
