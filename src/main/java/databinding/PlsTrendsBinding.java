package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PL3TrendView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class PlsTrendsBinding {
    public final LinearLayout root;
    public final LinearLayout a;
    public final ScrollView b;
    public final ScrollView scrollView;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final LinearLayout g;
    public final LinearLayout contentLayout;
    public final PL3TrendView h;
    public final PL3TrendView trendView;
    public final TextView i;
    public final TextView labelView;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final View m;

    public PlsTrendsBinding(LinearLayout root, ScrollView b, ImageView c, ImageView d, ImageView e, ImageView f, LinearLayout g, PL3TrendView h, TextView i, TextView j, TextView k, TextView l, View m) {
        this.root = root;
        this.a = root;
        this.b = b;
        this.scrollView = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.contentLayout = g;
        this.h = h;
        this.trendView = h;
        this.i = i;
        this.labelView = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
