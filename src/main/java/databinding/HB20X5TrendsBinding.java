package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class HB20X5TrendsBinding {
    public final LinearLayout root;
    public final ScrollView toolbarAction;
    public final ScrollView emptyView;
    public final ImageView selectButton;
    public final ImageView backButton;
    public final ImageView filterButton;
    public final ImageView settingButton;
    public final LinearLayout snapshotLayout;
    public final HB20X5TrendView trendView;
    public final HB20X5TrendView recycler;
    public final TextView snapshotLabel;
    public final TextView lotteryNameText;
    public final TextView drawScheduleText;
    public final TextView titleText;
    public final View statusBarView;

    public HB20X5TrendsBinding(LinearLayout root, ScrollView toolbarAction, ImageView selectButton, ImageView backButton, ImageView filterButton, ImageView settingButton, LinearLayout snapshotLayout, HB20X5TrendView trendView, TextView snapshotLabel, TextView lotteryNameText, TextView drawScheduleText, TextView titleText, View statusBarView) {
        this.root = root;
        this.toolbarAction = toolbarAction;
        this.emptyView = toolbarAction;
        this.selectButton = selectButton;
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.settingButton = settingButton;
        this.snapshotLayout = snapshotLayout;
        this.trendView = trendView;
        this.recycler = trendView;
        this.snapshotLabel = snapshotLabel;
        this.lotteryNameText = lotteryNameText;
        this.drawScheduleText = drawScheduleText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
