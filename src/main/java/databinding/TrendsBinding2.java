package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.TorneRixView;

/**
 * View binding of a local trend screen; its inflating code passes the views to the constructor.
 */
public final class TrendsBinding2 {
    public final LinearLayout root;
    public final ScrollView scrollView;
    public final ScrollView rightIcon;
    public final ImageView backButton;
    public final ImageView headerImage;
    public final ImageView saveButton;
    public final ImageView shareButton;
    public final LinearLayout llCaptureArea;
    public final TorneRixView mainChartView;
    public final TextView middle1;
    public final TextView titleText;
    public final TextView drawTimeText;
    public final TextView chartTitleText;
    public final View topView;

    public TrendsBinding2(LinearLayout root, ScrollView scrollView, ImageView backButton, ImageView headerImage, ImageView saveButton, ImageView shareButton, LinearLayout llCaptureArea, TorneRixView mainChartView, TextView middle1, TextView titleText, TextView drawTimeText, TextView chartTitleText, View topView) {
        this.root = root;
        this.scrollView = scrollView;
        this.rightIcon = scrollView;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.llCaptureArea = llCaptureArea;
        this.mainChartView = mainChartView;
        this.middle1 = middle1;
        this.titleText = titleText;
        this.drawTimeText = drawTimeText;
        this.chartTitleText = chartTitleText;
        this.topView = topView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
