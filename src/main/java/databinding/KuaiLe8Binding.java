package databinding;

import android.widget.LinearLayout;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;
import com.nortaza.caizhantong.ui.view.SquareTextView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class KuaiLe8Binding {
    public final LinearLayout root;
    public final TrendItemTitleView itemTitle;
    public final SquareTextView n1;
    public final SquareTextView n10;
    public final SquareTextView n11;
    public final SquareTextView n12;
    public final SquareTextView n13;
    public final SquareTextView n14;
    public final SquareTextView n15;
    public final SquareTextView n16;
    public final SquareTextView n17;
    public final SquareTextView n18;
    public final SquareTextView n19;
    public final SquareTextView n2;
    public final SquareTextView n20;
    public final SquareTextView n3;
    public final SquareTextView n4;
    public final SquareTextView n5;
    public final SquareTextView n6;
    public final SquareTextView n7;
    public final SquareTextView n8;
    public final SquareTextView n9;

    public KuaiLe8Binding(LinearLayout root, TrendItemTitleView itemTitle, SquareTextView n1, SquareTextView n10, SquareTextView n11, SquareTextView n12, SquareTextView n13, SquareTextView n14, SquareTextView n15, SquareTextView n16, SquareTextView n17, SquareTextView n18, SquareTextView n19, SquareTextView n2, SquareTextView n20, SquareTextView n3, SquareTextView n4, SquareTextView n5, SquareTextView n6, SquareTextView n7, SquareTextView n8, SquareTextView n9) {
        this.root = root;
        this.itemTitle = itemTitle;
        this.n1 = n1;
        this.n10 = n10;
        this.n11 = n11;
        this.n12 = n12;
        this.n13 = n13;
        this.n14 = n14;
        this.n15 = n15;
        this.n16 = n16;
        this.n17 = n17;
        this.n18 = n18;
        this.n19 = n19;
        this.n2 = n2;
        this.n20 = n20;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.n6 = n6;
        this.n7 = n7;
        this.n8 = n8;
        this.n9 = n9;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
