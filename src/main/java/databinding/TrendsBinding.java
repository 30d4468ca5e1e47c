package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class TrendsBinding {
    public final LinearLayout root;
    public final ScrollView menuView;
    public final ImageView firstButton;
    public final ImageView backButton;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout container;
    public final FJ31X7TrendView trendView;
    public final TextView firstText;
    public final TextView nameText;
    public final TextView drawTimeText;
    public final TextView titleText;
    public final View statusBar;

    public TrendsBinding(LinearLayout root, ScrollView menuView, ImageView firstButton, ImageView backButton, ImageView secondButton, ImageView thirdButton, LinearLayout container, FJ31X7TrendView trendView, TextView firstText, TextView nameText, TextView drawTimeText, TextView titleText, View statusBar) {
        this.root = root;
        this.menuView = menuView;
        this.firstButton = firstButton;
        this.backButton = backButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.container = container;
        this.trendView = trendView;
        this.firstText = firstText;
        this.nameText = nameText;
        this.drawTimeText = drawTimeText;
        this.titleText = titleText;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
