package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class LocalListChangeBinding {
    public final LinearLayout root;
    public final ImageView button;
    public final RecyclerView recyclerView;
    public final Switch toggle;
    public final View headerView;

    public LocalListChangeBinding(LinearLayout root, ImageView button, RecyclerView recyclerView, Switch toggle, View headerView) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toggle = toggle;
        this.headerView = headerView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
