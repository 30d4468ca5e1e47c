/*
 * Shows one record of a five-number game as a title view plus five number cells. The constructor
 * inflates a layout, requires each needed child view, wraps them in a FiveNumberBinding and adds
 * the inflated root to this LinearLayout. setListener passes a TrendItemListener on to the title
 * view. bind copies an entity's number, time and five values into the views. Both methods go
 * through the binding that the constructor set.
 */
package app.trend.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import databinding.FiveNumberBinding;
import app.trend.listener.TrendItemListener;
import app.store.ViewHelper;

public final class HeiLongJiang22Xuan5ItemView extends LinearLayout {

    /**
     * Assigned once in the constructor; setListener and bind reach the title and number views
     * through it.
     */
    public final FiveNumberBinding binding;

    public HeiLongJiang22Xuan5ItemView(Context context) {
        super(context, null, 0);
        String resourceName;
        FiveNumberBinding fiveNumberBinding;
        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.container;
        // Inflated with no parent and attachToRoot false, so nothing is attached until addView
        // below; the root must be a LinearLayout or the cast when the binding is built throws
        // ClassCastException.
        View inflate = LayoutInflater.from(context).inflate(2131427605, null, false);
        // missingId is set just before each check, so the first null result leaves that view's id
        // for the error; if tv_num5 were absent, missingId ends as R.id.tv_num5. The container
        // must exist but is not kept in the binding.
        if ((LinearLayout) e_2.q(inflate, R.id.container) != null) {
            missingId = R.id.title_view;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) e_2.q(inflate, R.id.title_view);
            if (trendItemTitleView != null) {
                missingId = R.id.tv_num1;
                TextView tvNum1 = (TextView) e_2.q(inflate, R.id.tv_num1);
                if (tvNum1 != null) {
                    missingId = R.id.tv_num2;
                    TextView tvNum2 = (TextView) e_2.q(inflate, R.id.tv_num2);
                    if (tvNum2 != null) {
                        missingId = R.id.tv_num3;
                        TextView tvNum3 = (TextView) e_2.q(inflate, R.id.tv_num3);
                        if (tvNum3 != null) {
                            missingId = R.id.tv_num4;
                            TextView tvNum4 = (TextView) e_2.q(inflate, R.id.tv_num4);
                            if (tvNum4 != null) {
                                missingId = R.id.tv_num5;
                                TextView tvNum5 = (TextView) e_2.q(inflate, R.id.tv_num5);
                                if (tvNum5 != null) {
                                    fiveNumberBinding = new FiveNumberBinding((LinearLayout) inflate, trendItemTitleView, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5);
                                    this.binding = fiveNumberBinding;
                                    if (fiveNumberBinding.root != null) {
                                        // -1 and -2 are the values of
                                        // ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
                                        ViewHelper.setLayoutSize(-1, -2, fiveNumberBinding.root);
                                    }
                                    fiveNumberBinding = this.binding;
                                    // The early return below skips the throw, so the error path
                                    // runs only after a failed check.
                                    addView(fiveNumberBinding != null ? fiveNumberBinding.root : null);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the id is turned into its resource name for
        // the NullPointerException message.
        resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing if the binding or its title view is null.
     */
    public final void setListener(TrendItemListener trendItemListener) {
        TrendItemTitleView trendItemTitleView;
        FiveNumberBinding fiveNumberBinding = this.binding;
        if (!(fiveNumberBinding == null || (trendItemTitleView = fiveNumberBinding.titleView) == null)) {
            trendItemTitleView.setListener(trendItemListener);
        }
    }

    /**
     * The entity must be non-null, since its getters run without a check; the three flags and the
     * context pass unchanged to bindData.
     */
    public final void bind(boolean firstFlag, HeiLongJiang22Xuan5Entity heiLongJiang22Xuan5Entity, boolean secondFlag, boolean thirdFlag, Context context) {
        FiveNumberBinding titleBinding = this.binding;
        if (titleBinding != null) {
            titleBinding.titleView.bindData("黑龙江22选5", firstFlag, heiLongJiang22Xuan5Entity.getNo(), heiLongJiang22Xuan5Entity.getTime(), secondFlag, thirdFlag, context);
        }
        FiveNumberBinding num1Binding = this.binding;
        if (num1Binding != null) {
            // A value of 7 becomes the text "7"; String.valueOf adds no padding, and cells one to
            // five take getB1 to getB5 in order.
            num1Binding.tvNum1.setText(String.valueOf(heiLongJiang22Xuan5Entity.getB1()));
        }
        FiveNumberBinding num2Binding = this.binding;
        if (num2Binding != null) {
            num2Binding.tvNum2.setText(String.valueOf(heiLongJiang22Xuan5Entity.getB2()));
        }
        FiveNumberBinding num3Binding = this.binding;
        if (num3Binding != null) {
            num3Binding.tvNum3.setText(String.valueOf(heiLongJiang22Xuan5Entity.getB3()));
        }
        FiveNumberBinding num4Binding = this.binding;
        if (num4Binding != null) {
            num4Binding.tvNum4.setText(String.valueOf(heiLongJiang22Xuan5Entity.getB4()));
        }
        FiveNumberBinding num5Binding = this.binding;
        if (num5Binding != null) {
            num5Binding.tvNum5.setText(String.valueOf(heiLongJiang22Xuan5Entity.getB5()));
        }
    }
}
