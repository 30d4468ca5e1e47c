package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class ZJ20X5Binding {
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final ScrollView hiddenView;
    public final ImageView btnFirst;
    public final ImageView imageView;
    public final ImageView btnSecond;
    public final ImageView btnThird;
    public final LinearLayout contentLayout;
    public final ZJ20X5TrendView trendView;
    public final TextView textView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final View statusBarView;

    public ZJ20X5Binding(LinearLayout root, ScrollView hiddenView, ImageView btnFirst, ImageView imageView, ImageView btnSecond, ImageView btnThird, LinearLayout contentLayout, ZJ20X5TrendView trendView, TextView textView, TextView titleText, TextView subtitleText, TextView nameText, View statusBarView) {
        this.root = root;
        this.rootView = root;
        this.hiddenView = hiddenView;
        this.btnFirst = btnFirst;
        this.imageView = imageView;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.textView = textView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.statusBarView = statusBarView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
