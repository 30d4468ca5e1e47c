package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class ActivityHd15x5TrendsBinding {
    public final LinearLayout root;
    public final ScrollView titleAction;
    public final ScrollView scrollView;
    public final ImageView firstOption;
    public final ImageView backButton;
    public final ImageView secondOption;
    public final ImageView thirdOption;
    public final LinearLayout llContent;
    public final HD15X5TrendView trendView;
    public final TextView tvDesc1;
    public final TextView lotteryName;
    public final TextView drawDays;
    public final TextView titleView;
    public final View statusBar;

    public ActivityHd15x5TrendsBinding(LinearLayout root, ScrollView titleAction, ImageView firstOption, ImageView backButton, ImageView secondOption, ImageView thirdOption, LinearLayout llContent, HD15X5TrendView trendView, TextView tvDesc1, TextView lotteryName, TextView drawDays, TextView titleView, View statusBar) {
        this.root = root;
        this.titleAction = titleAction;
        this.scrollView = titleAction;
        this.firstOption = firstOption;
        this.backButton = backButton;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.llContent = llContent;
        this.trendView = trendView;
        this.tvDesc1 = tvDesc1;
        this.lotteryName = lotteryName;
        this.drawDays = drawDays;
        this.titleView = titleView;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
