package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class PaiLieSanBinding {
    public final LinearLayout root;
    public final TrendItemTitleView titleView;
    public final TrendItemTitleView itemTitle;
    public final TextView text1;
    public final TextView n1;
    public final TextView text2;
    public final TextView n2;
    public final TextView text3;
    public final TextView n3;

    public PaiLieSanBinding(LinearLayout root, TrendItemTitleView titleView, TextView text1, TextView text2, TextView text3) {
        this.root = root;
        this.titleView = titleView;
        this.itemTitle = titleView;
        this.text1 = text1;
        this.n1 = text1;
        this.text2 = text2;
        this.n2 = text2;
        this.text3 = text3;
        this.n3 = text3;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
