package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class JS7WSItemBinding {
    public final LinearLayout root;
    public final ScrollView ivRight;
    public final ScrollView scrollView;
    public final ImageView btnInfo;
    public final ImageView ivBack;
    public final ImageView btnRank;
    public final ImageView btnRequest;
    public final LinearLayout contentLayout;
    public final JS7WSTrendView trendView;
    public final TextView titleText;
    public final TextView tvLotteryName;
    public final TextView tvDrawDays;
    public final TextView tvTitle;
    public final View statusBar;

    public JS7WSItemBinding(LinearLayout root, ScrollView ivRight, ImageView btnInfo, ImageView ivBack, ImageView btnRank, ImageView btnRequest, LinearLayout contentLayout, JS7WSTrendView trendView, TextView titleText, TextView tvLotteryName, TextView tvDrawDays, TextView tvTitle, View statusBar) {
        this.root = root;
        this.ivRight = ivRight;
        this.scrollView = ivRight;
        this.btnInfo = btnInfo;
        this.ivBack = ivBack;
        this.btnRank = btnRank;
        this.btnRequest = btnRequest;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.titleText = titleText;
        this.tvLotteryName = tvLotteryName;
        this.tvDrawDays = tvDrawDays;
        this.tvTitle = tvTitle;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
