package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class FiveNumberBinding {
    public final LinearLayout root;
    public final TrendItemTitleView titleView;
    public final TrendItemTitleView itemTitle;
    public final TrendItemTitleView title;
    public final TextView tvNum1;
    public final TextView n1;
    public final TextView b1Text;
    public final TextView ball1;
    public final TextView text1;
    public final TextView tvNum2;
    public final TextView n2;
    public final TextView b2Text;
    public final TextView ball2;
    public final TextView text2;
    public final TextView tvNum3;
    public final TextView n3;
    public final TextView b3Text;
    public final TextView ball3;
    public final TextView text3;
    public final TextView tvNum4;
    public final TextView n4;
    public final TextView b4Text;
    public final TextView ball4;
    public final TextView text4;
    public final TextView tvNum5;
    public final TextView n5;
    public final TextView b5Text;
    public final TextView redBall;
    public final TextView text5;

    public FiveNumberBinding(LinearLayout root, TrendItemTitleView titleView, TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvNum5) {
        this.root = root;
        this.titleView = titleView;
        this.itemTitle = titleView;
        this.title = titleView;
        this.tvNum1 = tvNum1;
        this.n1 = tvNum1;
        this.b1Text = tvNum1;
        this.ball1 = tvNum1;
        this.text1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.n2 = tvNum2;
        this.b2Text = tvNum2;
        this.ball2 = tvNum2;
        this.text2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.n3 = tvNum3;
        this.b3Text = tvNum3;
        this.ball3 = tvNum3;
        this.text3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.n4 = tvNum4;
        this.b4Text = tvNum4;
        this.ball4 = tvNum4;
        this.text4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.n5 = tvNum5;
        this.b5Text = tvNum5;
        this.redBall = tvNum5;
        this.text5 = tvNum5;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
