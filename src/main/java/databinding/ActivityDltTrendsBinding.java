package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class ActivityDltTrendsBinding {
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final ScrollView hiddenView;
    public final ScrollView scrollView;
    public final ImageView firstOptionView;
    public final ImageView backButton;
    public final ImageView secondOptionView;
    public final ImageView thirdOptionView;
    public final LinearLayout contentLayout;
    public final DLTTrendView trendView;
    public final TextView textView;
    public final TextView lotteryNameText;
    public final TextView drawScheduleText;
    public final TextView titleText;
    public final View statusBarView;

    public ActivityDltTrendsBinding(LinearLayout root, ScrollView hiddenView, ImageView firstOptionView, ImageView backButton, ImageView secondOptionView, ImageView thirdOptionView, LinearLayout contentLayout, DLTTrendView trendView, TextView textView, TextView lotteryNameText, TextView drawScheduleText, TextView titleText, View statusBarView) {
        this.root = root;
        this.rootLayout = root;
        this.hiddenView = hiddenView;
        this.scrollView = hiddenView;
        this.firstOptionView = firstOptionView;
        this.backButton = backButton;
        this.secondOptionView = secondOptionView;
        this.thirdOptionView = thirdOptionView;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.textView = textView;
        this.lotteryNameText = lotteryNameText;
        this.drawScheduleText = drawScheduleText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
