package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class GDHC1TrendsBinding {
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final ScrollView moreButton;
    public final ImageView backButton;
    public final ImageView toolbar;
    public final ImageView switchButton;
    public final ImageView settingButton;
    public final LinearLayout contentLayout;
    public final GDHC1TrendView trendView;
    public final TextView titleView;
    public final TextView lotteryName;
    public final TextView drawSchedule;
    public final TextView toolbarTitle;
    public final View statusBar;

    public GDHC1TrendsBinding(LinearLayout root, ScrollView scrollView, ImageView backButton, ImageView toolbar, ImageView switchButton, ImageView settingButton, LinearLayout contentLayout, GDHC1TrendView trendView, TextView titleView, TextView lotteryName, TextView drawSchedule, TextView toolbarTitle, View statusBar) {
        this.root = root;
        this.scrollView = scrollView;
        this.moreButton = scrollView;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.switchButton = switchButton;
        this.settingButton = settingButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.titleView = titleView;
        this.lotteryName = lotteryName;
        this.drawSchedule = drawSchedule;
        this.toolbarTitle = toolbarTitle;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
