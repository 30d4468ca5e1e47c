package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class ActivityTrendsHn22x5Binding {
    public final LinearLayout root;
    public final ScrollView hiddenView;
    public final ScrollView scrollView;
    public final ImageView firstButton;
    public final ImageView headerView;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout layout;
    public final HN22X5TrendView trendView;
    public final TextView titleView;
    public final TextView lotteryNameText;
    public final TextView drawScheduleText;
    public final TextView titleText;
    public final View statusBarView;

    public ActivityTrendsHn22x5Binding(LinearLayout root, ScrollView hiddenView, ImageView firstButton, ImageView headerView, ImageView secondButton, ImageView thirdButton, LinearLayout layout, HN22X5TrendView trendView, TextView titleView, TextView lotteryNameText, TextView drawScheduleText, TextView titleText, View statusBarView) {
        this.root = root;
        this.hiddenView = hiddenView;
        this.scrollView = hiddenView;
        this.firstButton = firstButton;
        this.headerView = headerView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.layout = layout;
        this.trendView = trendView;
        this.titleView = titleView;
        this.lotteryNameText = lotteryNameText;
        this.drawScheduleText = drawScheduleText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
