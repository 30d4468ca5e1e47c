package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout selector_single; SingleSelectorProvider inflates it and hands the views
 * over in this order.
 */
public final class SelectorSingleBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView completeButton;
    public final LinearLayout imagePanel;
    public final RecyclerView imageRecycler;
    public final RelativeLayout innerBar;
    public final TextView titleText;

    public SelectorSingleBinding(LinearLayout root, ImageView backButton, ImageView completeButton, LinearLayout imagePanel,
            RecyclerView imageRecycler, RelativeLayout innerBar, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.completeButton = completeButton;
        this.imagePanel = imagePanel;
        this.imageRecycler = imageRecycler;
        this.innerBar = innerBar;
        this.titleText = titleText;
    }
}
