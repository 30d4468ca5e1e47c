/*
 * Supplies one of two values to HistorySearchActivity, chosen by kind and computed only when
 * getResult is called. Kind 0 resolves the lottery type named by the launching intent. Any other
 * kind inflates the search layout and wraps its root and nine child views in a
 * HistorySearchBinding. getResult builds a new value on every call, so a caller that needs one
 * shared binding or type must keep the first result.
 */
package app.history;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ResultSupplier;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import databinding.HistorySearchBinding;

import java.util.ArrayList;

public final class SearchScreenLazy implements ResultSupplier {
    /**
     * Picks the branch in getResult: 0 yields the lottery type, every other value yields the view
     * binding.
     */
    public final int kind;
    public final HistorySearchActivity activity;

    public SearchScreenLazy(HistorySearchActivity historySearchActivity, int i) {
        this.kind = i;
        this.activity = historySearchActivity;
    }

    @Override
    public final Object getResult() {
        switch (this.kind) {
            case 0:
                // Lottery type selected by the "type" extra of the launching intent
                HistorySearchActivity this_lazy = this.activity;
                int i = HistorySearchActivity.DEFAULT_VALUE;
                ArrayList arrayList = LotteryTypes.allTypes;
                String stringExtra = this_lazy.getIntent().getStringExtra("type");
                // A missing or unknown "type" extra still gives a type, because findById falls
                // back to the first combined entry, "dlt".
                HistoryLotteryType findById = LotteryTypes.findById(stringExtra);
                return findById;
            default:
                // Inflates the search screen layout and binds its child views
                // No parent is given, so the root comes back unattached and its own layout
                // attributes from the XML are not applied.
                View inflate = this.activity.getLayoutInflater().inflate(2131427380, null, false);
                // i2 tracks the id about to be looked up, so a null lookup makes the exception
                // report that view's resource name; all nine lookups must succeed before a binding
                // is returned.
                int i2 = 2131231083;
                EditText editText = (EditText) e_2.q(inflate, 2131231083);
                if (editText != null) {
                    i2 = 2131231168;
                    ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                    if (imageView != null) {
                        i2 = 2131231492;
                        RecyclerView recyclerView = (RecyclerView) e_2.q(inflate, 2131231492);
                        if (recyclerView != null) {
                            i2 = 2131231902;
                            TextView textView = (TextView) e_2.q(inflate, 2131231902);
                            if (textView != null) {
                                i2 = 2131231934;
                                TextView textView2 = (TextView) e_2.q(inflate, 2131231934);
                                if (textView2 != null) {
                                    i2 = 2131231953;
                                    TextView textView3 = (TextView) e_2.q(inflate, 2131231953);
                                    if (textView3 != null) {
                                        i2 = 2131231960;
                                        TextView textView4 = (TextView) e_2.q(inflate, 2131231960);
                                        if (textView4 != null) {
                                            i2 = 2131231974;
                                            TextView textView5 = (TextView) e_2.q(inflate, 2131231974);
                                            if (textView5 != null) {
                                                i2 = 2131232024;
                                                View view = e_2.q(inflate, 2131232024);
                                                if (view != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // root element must be one or this throws
                                                    // ClassCastException.
                                                    return new HistorySearchBinding((LinearLayout) inflate, editText,
                                                            imageView, recyclerView, textView, textView2, textView3,
                                                            textView4, textView5, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
