package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class FourNumberBinding {
    public final LinearLayout root;
    public final TrendItemTitleView title;
    public final TextView ball1;
    public final TextView ball2;
    public final TextView ball3;
    public final TextView ball4;

    public FourNumberBinding(LinearLayout root, TrendItemTitleView title, TextView ball1, TextView ball2, TextView ball3, TextView ball4) {
        this.root = root;
        this.title = title;
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
