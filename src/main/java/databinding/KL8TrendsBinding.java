package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class KL8TrendsBinding {
    public final LinearLayout root;
    public final ScrollView rightIcon;
    public final ScrollView scrollView;
    public final ImageView actionFirst;
    public final ImageView headerBack;
    public final ImageView actionSecond;
    public final ImageView actionThird;
    public final LinearLayout chartLayout;
    public final KL8TrendView trendView;
    public final TextView titleView;
    public final TextView lotteryName;
    public final TextView drawSchedule;
    public final TextView headerTitle;
    public final View statusBar;

    public KL8TrendsBinding(LinearLayout root, ScrollView rightIcon, ImageView actionFirst, ImageView headerBack, ImageView actionSecond, ImageView actionThird, LinearLayout chartLayout, KL8TrendView trendView, TextView titleView, TextView lotteryName, TextView drawSchedule, TextView headerTitle, View statusBar) {
        this.root = root;
        this.rightIcon = rightIcon;
        this.scrollView = rightIcon;
        this.actionFirst = actionFirst;
        this.headerBack = headerBack;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.chartLayout = chartLayout;
        this.trendView = trendView;
        this.titleView = titleView;
        this.lotteryName = lotteryName;
        this.drawSchedule = drawSchedule;
        this.headerTitle = headerTitle;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
