package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class GD36X7TrendsBinding {
    public final LinearLayout root;
    public final ScrollView optionView;
    public final ScrollView scrollView;
    public final ImageView firstAction;
    public final ImageView headerView;
    public final ImageView secondAction;
    public final ImageView thirdAction;
    public final LinearLayout layout;
    public final GD36X7TrendView trendView;
    public final TextView textView1;
    public final TextView lotteryName;
    public final TextView drawSchedule;
    public final TextView titleView;
    public final View statusBar;

    public GD36X7TrendsBinding(LinearLayout root, ScrollView optionView, ImageView firstAction, ImageView headerView, ImageView secondAction, ImageView thirdAction, LinearLayout layout, GD36X7TrendView trendView, TextView textView1, TextView lotteryName, TextView drawSchedule, TextView titleView, View statusBar) {
        this.root = root;
        this.optionView = optionView;
        this.scrollView = optionView;
        this.firstAction = firstAction;
        this.headerView = headerView;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.layout = layout;
        this.trendView = trendView;
        this.textView1 = textView1;
        this.lotteryName = lotteryName;
        this.drawSchedule = drawSchedule;
        this.titleView = titleView;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
