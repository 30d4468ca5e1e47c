/*
 * Builds a row for one seven-number draw. The constructor inflates a layout and insists on a title
 * view and seven text views, checked in a fixed order. It wraps them in an AccountForm binding and
 * adds the layout root to this LinearLayout. bindData gives the title view the draw number, time,
 * two win flags and a fixed title, then writes B1 to B7 as text into ball1 to ball7. setListener
 * is connected only to the title view, and the two methods can run in either order because they
 * touch different views.
 */
package app.trend.item;

import app.store.DataSourceChecks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.AccountForm;

import kotlin.jvm.internal.Intrinsics;

public final class GuangXiKuaiLeShuangCaiView extends LinearLayout {
    /**
     * Never null after construction, since the constructor either assigns it or throws.
     */
    public final AccountForm binding;

    public GuangXiKuaiLeShuangCaiView(Context context) {
        super(context, null, 0);
        // Not attached to any parent, so the root has no layout parameters from the layout file
        // until setLayoutSize is called before addView.
        View root = LayoutInflater.from(context).inflate(2131427600, null, false);
        // Holds the ID of the lookup in progress, so a null result leaves the failing ID behind.
        // If the first ball lookup, right after the title, returns null, the error names that
        // ball's ID.
        int num = 2131231245;
        LinearLayout ll1 = (LinearLayout) e_2.q(root, 2131231245);
        if (ll1 != null) {
            num = 2131231688;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) e_2.q(root, 2131231688);
            if (trendItemTitleView != null) {
                num = 2131231818;
                TextView textView = (TextView) e_2.q(root, 2131231818);
                if (textView != null) {
                    num = 2131231829;
                    TextView textView2 = (TextView) e_2.q(root, 2131231829);
                    if (textView2 != null) {
                        num = 2131231831;
                        TextView textView3 = (TextView) e_2.q(root, 2131231831);
                        if (textView3 != null) {
                            num = 2131231832;
                            TextView textView4 = (TextView) e_2.q(root, 2131231832);
                            if (textView4 != null) {
                                num = 2131231833;
                                TextView textView5 = (TextView) e_2.q(root, 2131231833);
                                if (textView5 != null) {
                                    num = 2131231834;
                                    TextView textView6 = (TextView) e_2.q(root, 2131231834);
                                    if (textView6 != null) {
                                        num = 2131231835;
                                        TextView textView7 = (TextView) e_2.q(root, 2131231835);
                                        if (textView7 != null) {
                                            // Passes the root, the title view and then the seven
                                            // text views in the order they were found.
                                            this.binding = new AccountForm((LinearLayout) root, trendItemTitleView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                            LinearLayout llRoot = (LinearLayout) root;
                                            // Sets the root's size while it still lacks layout
                                            // parameters, before addView makes it a child.
                                            DataSourceChecks.setLayoutSize(-1, -2, llRoot);
                                            addView((LinearLayout) this.binding.root);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The ID is reported as a resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(num)));
    }

    /**
     * Copies one draw: showNo, draw number, time and both win flags go unchanged to the title view
     * with a fixed title, and B1 to B7 each become the text of one ball view.
     */
    public final void bindData(boolean showNo, GuangXiKuaiLeShuangCaiEntity entity, boolean isWinning, boolean winning, Context ctx) {
        // A null entity is refused with an exception before any text is set.
        Intrinsics.checkNotNullParameter(entity, "entity");
        AccountForm accountForm = this.binding;
        if (accountForm != null) {
            ((TrendItemTitleView) accountForm.title).bindData("广西快乐双彩", showNo, entity.getNo(), entity.getTime(), isWinning, winning, ctx);
        }
        // Balls are written in order from B1 to B7. String.valueOf renders a null object result as
        // the text null.
        AccountForm accountForm2 = this.binding;
        if (accountForm2 != null) {
            ((TextView) accountForm2.ball1).setText(String.valueOf(entity.getB1()));
        }
        AccountForm accountForm3 = this.binding;
        if (accountForm3 != null) {
            ((TextView) accountForm3.ball2).setText(String.valueOf(entity.getB2()));
        }
        AccountForm accountForm4 = this.binding;
        if (accountForm4 != null) {
            ((TextView) accountForm4.ball3).setText(String.valueOf(entity.getB3()));
        }
        AccountForm accountForm5 = this.binding;
        if (accountForm5 != null) {
            ((TextView) accountForm5.ball4).setText(String.valueOf(entity.getB4()));
        }
        AccountForm accountForm6 = this.binding;
        if (accountForm6 != null) {
            ((TextView) accountForm6.ball5).setText(String.valueOf(entity.getB5()));
        }
        AccountForm accountForm7 = this.binding;
        if (accountForm7 != null) {
            ((TextView) accountForm7.ball6).setText(String.valueOf(entity.getB6()));
        }
        AccountForm accountForm8 = this.binding;
        if (accountForm8 != null) {
            ((TextView) accountForm8.ball7).setText(String.valueOf(entity.getB7()));
        }
    }

    /**
     * Hands the listener to the title view alone.
     */
    public final void setListener(TrendItemListener listener) {
        AccountForm accountForm = this.binding;
        if (accountForm != null) {
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) accountForm.title;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
