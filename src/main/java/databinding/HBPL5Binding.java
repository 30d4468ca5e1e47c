package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class HBPL5Binding {
    public final LinearLayout root;
    public final ScrollView actionView;
    public final ScrollView dataContainer;
    public final ImageView firstButton;
    public final ImageView titleBar;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout contentLayout;
    public final HBPL5TrendView trendView;
    public final TextView titleView;
    public final TextView lotteryName;
    public final TextView drawSchedule;
    public final TextView toolbarTitle;
    public final View statusBar;

    public HBPL5Binding(LinearLayout root, ScrollView actionView, ImageView firstButton, ImageView titleBar, ImageView secondButton, ImageView thirdButton, LinearLayout contentLayout, HBPL5TrendView trendView, TextView titleView, TextView lotteryName, TextView drawSchedule, TextView toolbarTitle, View statusBar) {
        this.root = root;
        this.actionView = actionView;
        this.dataContainer = actionView;
        this.firstButton = firstButton;
        this.titleBar = titleBar;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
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
