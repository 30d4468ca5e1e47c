package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8HorzTrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class Kl8TrendsHorizBinding {
    public final LinearLayout root;
    public final ScrollView trendScrollView;
    public final ImageView firstAction;
    public final ImageView headerView;
    public final ImageView secondAction;
    public final ImageView thirdAction;
    public final LinearLayout layoutTrend;
    public final KL8HorzTrendView trendView;
    public final TextView tvMissing;
    public final TextView lotteryNameView;
    public final TextView drawScheduleView;
    public final TextView titleView;
    public final View statusBarView;

    public Kl8TrendsHorizBinding(LinearLayout root, ScrollView trendScrollView, ImageView firstAction, ImageView headerView, ImageView secondAction, ImageView thirdAction, LinearLayout layoutTrend, KL8HorzTrendView trendView, TextView tvMissing, TextView lotteryNameView, TextView drawScheduleView, TextView titleView, View statusBarView) {
        this.root = root;
        this.trendScrollView = trendScrollView;
        this.firstAction = firstAction;
        this.headerView = headerView;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.layoutTrend = layoutTrend;
        this.trendView = trendView;
        this.tvMissing = tvMissing;
        this.lotteryNameView = lotteryNameView;
        this.drawScheduleView = drawScheduleView;
        this.titleView = titleView;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
