package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class HistoryListBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final Spinner yearSpinner;
    public final TextView summaryText;
    public final TextView statusText;
    public final TextView updateButton;
    public final TextView titleText;
    public final TextView searchButton;
    public final View statusBar;

    public HistoryListBinding(LinearLayout root, ImageView backButton, RecyclerView recyclerView, Spinner yearSpinner, TextView summaryText, TextView updateButton, TextView titleText, TextView searchButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.yearSpinner = yearSpinner;
        this.summaryText = summaryText;
        this.statusText = summaryText;
        this.updateButton = updateButton;
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
