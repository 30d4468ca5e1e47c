/*
 * Builds a row for a four-number draw. The constructor inflates a layout, requires a title view
 * and four text views in a fixed order, and wraps them in a FourNumberBinding. It attaches the
 * layout root to this LinearLayout. bindData passes the draw number, time and win flags to the
 * title view with a fixed title, and writes B1 to B4 into ball1 to ball4. setListener reaches only
 * the title view.
 */
package app.trend.item;

import app.store.DataSourceChecks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.FourNumberBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GuangDongHaoCai1View extends LinearLayout {
    /**
     * Set once in the constructor and non-null afterwards, since every path without the assignment
     * throws.
     */
    public final FourNumberBinding binding;

    public GuangDongHaoCai1View(Context context) {
        super(context, null, 0);
        // Inflated without a parent, so the root has no layout parameters until the setLayoutSize
        // call further down.
        View root = LayoutInflater.from(context).inflate(2131427599, null, false);
        // Reassigned before each lookup, so a null result leaves num equal to the ID that failed.
        // If the third ball lookup returns null, the message names that third ball ID.
        int num = 2131231245;
        LinearLayout ll1 = (LinearLayout) e_2.q(root, 2131231245);
        if (ll1 != null) {
            num = 2131231688;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) e_2.q(root, 2131231688);
            if (trendItemTitleView != null) {
                num = 2131231706;
                TextView textView = (TextView) e_2.q(root, 2131231706);
                if (textView != null) {
                    num = 2131231707;
                    TextView textView2 = (TextView) e_2.q(root, 2131231707);
                    if (textView2 != null) {
                        num = 2131231708;
                        TextView textView3 = (TextView) e_2.q(root, 2131231708);
                        if (textView3 != null) {
                            num = 2131231709;
                            TextView textView4 = (TextView) e_2.q(root, 2131231709);
                            if (textView4 != null) {
                                // The arguments are the root, the title view and the four text
                                // views in lookup order.
                                this.binding = new FourNumberBinding((LinearLayout) root, trendItemTitleView, textView, textView2, textView3, textView4);
                                LinearLayout llRoot = (LinearLayout) root;
                                DataSourceChecks.setLayoutSize(-1, -2, llRoot);
                                addView(this.binding.root);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. num is resolved to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(num)));
    }

    /**
     * The title view gets showNo, the draw number, time, both flags and a fixed game title. Each
     * of B1 to B4 is then written as text to its ball.
     */
    public final void bindData(boolean showNo, GuangDongHaoCai1Entity entity, boolean isWinning, boolean winning, Context ctx) {
        // A null entity fails here, before any view is changed.
        Intrinsics.checkNotNullParameter(entity, "entity");
        FourNumberBinding fourNumberBinding = this.binding;
        if (fourNumberBinding != null) {
            fourNumberBinding.title.bindData("广东好彩1", showNo, entity.getNo(), entity.getTime(), isWinning, winning, ctx);
        }
        FourNumberBinding fourNumberBinding2 = this.binding;
        if (fourNumberBinding2 != null) {
            fourNumberBinding2.ball1.setText(String.valueOf(entity.getB1()));
        }
        FourNumberBinding fourNumberBinding3 = this.binding;
        if (fourNumberBinding3 != null) {
            // ball1 uses String.valueOf, but ball2 to ball4 call toString() on the getter result,
            // so a null B2, B3 or B4 throws here. Any balls already written keep their new text.
            fourNumberBinding3.ball2.setText(entity.getB2().toString());
        }
        FourNumberBinding fourNumberBinding4 = this.binding;
        if (fourNumberBinding4 != null) {
            fourNumberBinding4.ball3.setText(entity.getB3().toString());
        }
        FourNumberBinding fourNumberBinding5 = this.binding;
        if (fourNumberBinding5 != null) {
            fourNumberBinding5.ball4.setText(entity.getB4().toString());
        }
    }

    /**
     * Only the title view receives the listener.
     */
    public final void setListener(TrendItemListener listener) {
        FourNumberBinding fourNumberBinding = this.binding;
        if (fourNumberBinding != null) {
            TrendItemTitleView trendItemTitleView = fourNumberBinding.title;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
