package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class TrendBinding {
    public final LinearLayout root;
    public final ScrollView bottomContainer;
    public final ScrollView optionButton;
    public final ImageView firstButton;
    public final ImageView titleBar;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout scoreLine;
    public final FJ36X7TrendView trendView;
    public final TextView tvBlue;
    public final TextView nameText;
    public final TextView drawDaysText;
    public final TextView titleText;
    public final View statusBarView;

    public TrendBinding(LinearLayout root, ScrollView bottomContainer, ImageView firstButton, ImageView titleBar, ImageView secondButton, ImageView thirdButton, LinearLayout scoreLine, FJ36X7TrendView trendView, TextView tvBlue, TextView nameText, TextView drawDaysText, TextView titleText, View statusBarView) {
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.optionButton = bottomContainer;
        this.firstButton = firstButton;
        this.titleBar = titleBar;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.scoreLine = scoreLine;
        this.trendView = trendView;
        this.tvBlue = tvBlue;
        this.nameText = nameText;
        this.drawDaysText = drawDaysText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
