/*
 * Supplies one of two values for the history home screen from a(): the extras parsed from its
 * launch intent, or a newly inflated HistoryHomeBinding. The inflating path checks each required
 * child in a fixed order and builds the binding only when all four are present.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.IntentExtras;
import databinding.HistoryHomeBinding;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;

public final class HistoryHomeInitializer implements C5.a_2 {
    public final int index;
    public final HistoryHomeActivity activity;

    public HistoryHomeInitializer(HistoryHomeActivity historyHomeActivity, int n) {
        this.index = n;
        this.activity = historyHomeActivity;
    }

    @Override
    public final Object a() {
        // Index 0 reads from the launch intent, any other index inflates the view binding
        if (this.index != 0) {
            View view = this.activity.getLayoutInflater().inflate(2131427378, null, false);
            // missingId is updated before each lookup. When a result is null, it already holds the
            // id that failed, and control falls through to the throw.
            int missingId = 2131231168;
            ImageView backView = (ImageView) e_2.q(view, 2131231168);
            if (backView != null) {
                missingId = 2131231492;
                RecyclerView recyclerView = (RecyclerView) e_2.q(view, 2131231492);
                if (recyclerView != null) {
                    missingId = 2131231797;
                    TextView titleView = (TextView) e_2.q(view, 2131231797);
                    if (titleView != null) {
                        missingId = 2131232024;
                        View dividerView = e_2.q(view, 2131232024);
                        if (dividerView != null) {
                            // The inflated root becomes the binding's root, so the layout's top
                            // element must be a LinearLayout for this cast to succeed.
                            return new HistoryHomeBinding((LinearLayout) view, backView, recyclerView, titleView, dividerView);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return IntentExtras.fromIntent(this.activity.getIntent());
    }
}
