package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class FragmentTrendsBinding {
    public final LinearLayout root;
    public final ImageView imgTrendsBack;
    public final ImageView imgTrendsMenu;
    public final ImageView imgTrendsSearch;
    public final RecyclerView recyclerTrends;
    public final SwipeRefreshLayout swipeTrends;
    public final TextView cunTxtRLTitleAction;
    public final View viewStatusBar;

    public FragmentTrendsBinding(LinearLayout root, ImageView imgTrendsBack, ImageView imgTrendsMenu, ImageView imgTrendsSearch, RecyclerView recyclerTrends, SwipeRefreshLayout swipeTrends, TextView cunTxtRLTitleAction, View viewStatusBar) {
        this.root = root;
        this.imgTrendsBack = imgTrendsBack;
        this.imgTrendsMenu = imgTrendsMenu;
        this.imgTrendsSearch = imgTrendsSearch;
        this.recyclerTrends = recyclerTrends;
        this.swipeTrends = swipeTrends;
        this.cunTxtRLTitleAction = cunTxtRLTitleAction;
        this.viewStatusBar = viewStatusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
