package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class HistoryHomeBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView rightButton;
    public final View statusBar;

    public HistoryHomeBinding(LinearLayout root, ImageView backButton, RecyclerView recyclerView, TextView rightButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.rightButton = rightButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
