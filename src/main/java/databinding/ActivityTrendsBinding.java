package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class ActivityTrendsBinding {
    public final LinearLayout root;
    public final ScrollView menuButton;
    public final ScrollView scrollView;
    public final ImageView backButton;
    public final ImageView titleBar;
    public final ImageView settingButton;
    public final ImageView helpButton;
    public final LinearLayout contentLayout;
    public final HLJ22X5TrendView trendView;
    public final TextView titleView;
    public final TextView lotteryNameText;
    public final TextView drawTimeText;
    public final TextView titleText;
    public final View statusBarView;

    public ActivityTrendsBinding(LinearLayout root, ScrollView menuButton, ImageView backButton, ImageView titleBar, ImageView settingButton, ImageView helpButton, LinearLayout contentLayout, HLJ22X5TrendView trendView, TextView titleView, TextView lotteryNameText, TextView drawTimeText, TextView titleText, View statusBarView) {
        this.root = root;
        this.menuButton = menuButton;
        this.scrollView = menuButton;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.settingButton = settingButton;
        this.helpButton = helpButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.titleView = titleView;
        this.lotteryNameText = lotteryNameText;
        this.drawTimeText = drawTimeText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
