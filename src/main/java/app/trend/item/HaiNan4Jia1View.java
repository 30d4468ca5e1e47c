/*
 * Builds a row for a draw of four numbers plus one extra number. The constructor inflates a layout
 * and requires a title view and five text views in a fixed order. It wraps them in a
 * FiveNumberBinding and attaches the layout root to this LinearLayout. bindData writes the draw
 * number, time and win flags to the title with a fixed title, puts B1 to B4 in the four ball views
 * and puts R1 in redBall. setListener reaches only the title view.
 */
package app.trend.item;

import app.store.DataSourceChecks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.FiveNumberBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HaiNan4Jia1View extends LinearLayout {
    /**
     * Assigned once and never null after construction, because the only other exit is a throw.
     */
    public final FiveNumberBinding binding;

    public HaiNan4Jia1View(Context context) {
        super(context, null, 0);
        // Parentless inflation leaves the root without layout parameters until setLayoutSize runs
        // below.
        View root = LayoutInflater.from(context).inflate(2131427601, null, false);
        // Updated before every lookup so the exception can name the one that returned null. If the
        // four ball views are found but the fifth text view is not, the message names that fifth
        // ID.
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
                                num = 2131231875;
                                TextView textView5 = (TextView) e_2.q(root, 2131231875);
                                if (textView5 != null) {
                                    // The arguments are the root, the title view, the four ball
                                    // text views and then the fifth text view, in lookup order.
                                    this.binding = new FiveNumberBinding((LinearLayout) root, trendItemTitleView, textView, textView2, textView3, textView4, textView5);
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
        }
        // Only a null lookup leads here. The message resolves num to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(num)));
    }

    /**
     * The title view receives showNo, draw number, time, both flags and a fixed title. B1 to B4
     * fill the four ball views, and R1 fills redBall.
     */
    public final void bindData(boolean showNo, HaiNan4Jia1Entity entity, boolean isWinning, boolean winning, Context ctx) {
        // Throws on a null entity before any view changes.
        Intrinsics.checkNotNullParameter(entity, "entity");
        FiveNumberBinding fiveNumberBinding = this.binding;
        if (fiveNumberBinding != null) {
            fiveNumberBinding.title.bindData("海南4+1", showNo, entity.getNo(), entity.getTime(), isWinning, winning, ctx);
        }
        FiveNumberBinding fiveNumberBinding2 = this.binding;
        if (fiveNumberBinding2 != null) {
            fiveNumberBinding2.ball1.setText(String.valueOf(entity.getB1()));
        }
        FiveNumberBinding fiveNumberBinding3 = this.binding;
        if (fiveNumberBinding3 != null) {
            fiveNumberBinding3.ball2.setText(String.valueOf(entity.getB2()));
        }
        FiveNumberBinding fiveNumberBinding4 = this.binding;
        if (fiveNumberBinding4 != null) {
            fiveNumberBinding4.ball3.setText(String.valueOf(entity.getB3()));
        }
        FiveNumberBinding fiveNumberBinding5 = this.binding;
        if (fiveNumberBinding5 != null) {
            fiveNumberBinding5.ball4.setText(String.valueOf(entity.getB4()));
        }
        // The fifth view is filled from R1, not from a B getter, and like the balls it goes
        // through String.valueOf.
        FiveNumberBinding fiveNumberBinding6 = this.binding;
        if (fiveNumberBinding6 != null) {
            fiveNumberBinding6.redBall.setText(String.valueOf(entity.getR1()));
        }
    }

    /**
     * Only the title view is given the listener.
     */
    public final void setListener(TrendItemListener listener) {
        FiveNumberBinding fiveNumberBinding = this.binding;
        if (fiveNumberBinding != null) {
            TrendItemTitleView trendItemTitleView = fiveNumberBinding.title;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
