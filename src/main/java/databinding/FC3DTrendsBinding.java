package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class FC3DTrendsBinding {
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final ScrollView rightIcon;
    public final ImageView actionFirst;
    public final ImageView headerBack;
    public final ImageView actionSecond;
    public final ImageView actionThird;
    public final LinearLayout container;
    public final FC3DTrendView pointView;
    public final TextView pointXView;
    public final TextView lotteryName;
    public final TextView drawSchedule;
    public final TextView headerTitle;
    public final View statusBar;

    public FC3DTrendsBinding(LinearLayout root, ScrollView scrollView, ImageView actionFirst, ImageView headerBack, ImageView actionSecond, ImageView actionThird, LinearLayout container, FC3DTrendView pointView, TextView pointXView, TextView lotteryName, TextView drawSchedule, TextView headerTitle, View statusBar) {
        this.root = root;
        this.scrollView = scrollView;
        this.rightIcon = scrollView;
        this.actionFirst = actionFirst;
        this.headerBack = headerBack;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.container = container;
        this.pointView = pointView;
        this.pointXView = pointXView;
        this.lotteryName = lotteryName;
        this.drawSchedule = drawSchedule;
        this.headerTitle = headerTitle;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
