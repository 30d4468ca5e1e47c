/*
 * Supplies either the lottery type for the history list screen or its inflated view binding,
 * depending on the index given at construction. The binding path looks up eight required children
 * one after another and builds HistoryListBinding only when every lookup succeeds. The first
 * failure throws a NullPointerException naming that resource.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryListBinding;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;

public final class HistoryListInitializer implements C5.a_2 {
    public final int index;
    public final HistoryListActivity activity;

    public HistoryListInitializer(HistoryListActivity historyListActivity, int n) {
        this.index = n;
        this.activity = historyListActivity;
    }

    @Override
    public final Object a() {
        // Index 0 resolves the lottery type from the intent, any other index inflates the view binding
        if (this.index != 0) {
            View view = this.activity.getLayoutInflater().inflate(2131427379, null, false);
            // Each missingId assignment comes before its lookup, so the value left behind when a
            // result is null is the id of the first missing view, and the later lookups are
            // skipped.
            int missingId = 2131231168;
            ImageView backView = (ImageView) e_2.q(view, 2131231168);
            if (backView != null) {
                missingId = 2131231492;
                RecyclerView recyclerView = (RecyclerView) e_2.q(view, 2131231492);
                if (recyclerView != null) {
                    missingId = 2131231582;
                    Spinner spinner = (Spinner) e_2.q(view, 2131231582);
                    if (spinner != null) {
                        missingId = 2131231902;
                        TextView titleText = (TextView) e_2.q(view, 2131231902);
                        if (titleText != null) {
                            missingId = 2131231916;
                            TextView infoText = (TextView) e_2.q(view, 2131231916);
                            if (infoText != null) {
                                missingId = 2131231960;
                                TextView statusText = (TextView) e_2.q(view, 2131231960);
                                if (statusText != null) {
                                    missingId = 2131231974;
                                    TextView actionText = (TextView) e_2.q(view, 2131231974);
                                    if (actionText != null) {
                                        missingId = 2131232024;
                                        View dividerView = e_2.q(view, 2131232024);
                                        if (dividerView != null) {
                                            // The arguments follow the lookup order, with the
                                            // inflated view cast to LinearLayout as the root. A
                                            // layout whose root has another type fails at this
                                            // cast.
                                            return new HistoryListBinding((LinearLayout) view, backView, recyclerView, spinner, titleText,
                                                    infoText, statusText, actionText, dividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its resource name, so the message shows
            // which view is missing from the layout.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // lotteryId is null when the launching intent carries no "type" extra; it is handed to
        // findById unchanged.
        final String lotteryId = this.activity.getIntent().getStringExtra("type");
        return LotteryTypes.findById(lotteryId);
    }
}
