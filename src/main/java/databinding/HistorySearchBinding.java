package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class HistorySearchBinding {
    public final LinearLayout root;
    public final EditText inputEdit;
    public final EditText searchInput;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView summaryText;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView clearButton;
    public final TextView titleText;
    public final TextView searchButton;
    public final View statusBar;

    public HistorySearchBinding(LinearLayout root, EditText inputEdit, ImageView backButton, RecyclerView recyclerView, TextView summaryText, TextView hintText, TextView clearButton, TextView titleText, TextView searchButton, View statusBar) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.searchInput = inputEdit;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
        this.statusText = summaryText;
        this.hintText = hintText;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
