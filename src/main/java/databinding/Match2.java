package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendView;

/**
 * View binding of a local trend screen; its inflating code passes the views to the constructor.
 */
public final class Match2 {
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final ScrollView actionButton;
    public final ImageView firstTab;
    public final ImageView headerIcon;
    public final ImageView secondTab;
    public final ImageView thirdTab;
    public final LinearLayout mainLayout;
    public final DF6J1TrendView dlt;
    public final TextView tipLabel;
    public final TextView nameText;
    public final TextView drawTimeText;
    public final TextView titleText;
    public final View statusBarView;

    public Match2(LinearLayout root, ScrollView scrollView, ImageView firstTab, ImageView headerIcon, ImageView secondTab, ImageView thirdTab, LinearLayout mainLayout, DF6J1TrendView dlt, TextView tipLabel, TextView nameText, TextView drawTimeText, TextView titleText, View statusBarView) {
        this.root = root;
        this.scrollView = scrollView;
        this.actionButton = scrollView;
        this.firstTab = firstTab;
        this.headerIcon = headerIcon;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.mainLayout = mainLayout;
        this.dlt = dlt;
        this.tipLabel = tipLabel;
        this.nameText = nameText;
        this.drawTimeText = drawTimeText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
