package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class QiLeCaiBinding {
    public final LinearLayout root;
    public final TrendItemTitleView itemTitle;
    public final TextView b1;
    public final TextView b2;
    public final TextView b3;
    public final TextView b4;
    public final TextView b5;
    public final TextView b6;
    public final TextView b7;
    public final TextView r1;

    public QiLeCaiBinding(LinearLayout root, TrendItemTitleView itemTitle, TextView b1, TextView b2, TextView b3, TextView b4, TextView b5, TextView b6, TextView b7, TextView r1) {
        this.root = root;
        this.itemTitle = itemTitle;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
        this.r1 = r1;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
