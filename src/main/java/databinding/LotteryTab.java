package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendView;

/**
 * View binding of a local trend screen; its inflating code passes the views to the constructor.
 */
public final class LotteryTab {
    public final LinearLayout rootView;
    public final ScrollView hiddenView;
    public final ScrollView scrollView;
    public final ImageView btnFirst;
    public final ImageView imageView;
    public final ImageView btnSecond;
    public final ImageView btnThird;
    public final LinearLayout linearLayout;
    public final SHTTCX4TrendView trendView;
    public final TextView textView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final View statusBarView;

    public LotteryTab(LinearLayout rootView, ScrollView hiddenView, ImageView btnFirst, ImageView imageView, ImageView btnSecond, ImageView btnThird, LinearLayout linearLayout, SHTTCX4TrendView trendView, TextView textView, TextView titleText, TextView subtitleText, TextView nameText, View statusBarView) {
        this.rootView = rootView;
        this.hiddenView = hiddenView;
        this.scrollView = hiddenView;
        this.btnFirst = btnFirst;
        this.imageView = imageView;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.linearLayout = linearLayout;
        this.trendView = trendView;
        this.textView = textView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
