/*
 * Builds a row for one seven-number draw. The constructor inflates a layout and looks up a title
 * view and seven text views one after another, stopping at the first missing one. It wraps them in
 * an AccountForm binding and attaches the layout root to this LinearLayout. bindData gives the
 * title view the draw number, time and win flags with a fixed title, and writes B1 to B7 as text
 * into ball1 to ball7. setListener is wired only to the title view, and the methods share just the
 * binding.
 */
package app.trend.item;

import app.store.DataSourceChecks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.AccountForm;

import kotlin.jvm.internal.Intrinsics;

public final class GuangDong36Xuan7View extends LinearLayout {
    /**
     * Holds the found views. It is always set once construction succeeds, since every other path
     * throws.
     */
    public final AccountForm binding;

    public GuangDong36Xuan7View(Context context) {
        super(context, null, 0);
        // Parentless and unattached, so the root gets no layout parameters from the layout file
        // here; they are supplied before addView.
        View root = LayoutInflater.from(context).inflate(2131427598, null, false);
        // Updated right before each lookup so that, on a null result, it names exactly that
        // lookup. If the last text view is missing, the message names its ID, since all earlier
        // lookups succeeded.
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
                                            // The arguments are the root, the title view and then
                                            // the seven text views in lookup order.
                                            this.binding = new AccountForm((LinearLayout) root, trendItemTitleView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                            LinearLayout llRoot = (LinearLayout) root;
                                            // Gives the root its size before it becomes a child of
                                            // this view, because parentless inflation left it
                                            // without layout parameters.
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
        // Only a null lookup result reaches this line. The message carries num resolved to a
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(num)));
    }

    /**
     * Forwards showNo, draw number, draw time and both flags to the title with a fixed title
     * string. Each of B1 to B7 then becomes the text of one ball view.
     */
    public final void bindData(boolean showNo, GuangDong36Xuan7Entity entity, boolean isWinning, boolean winning, Context ctx) {
        // Throws on a null entity before any view is updated.
        Intrinsics.checkNotNullParameter(entity, "entity");
        AccountForm accountForm = this.binding;
        if (accountForm != null) {
            ((TrendItemTitleView) accountForm.title).bindData("广东36选7", showNo, entity.getNo(), entity.getTime(), isWinning, winning, ctx);
        }
        // Balls are filled in order B1 to B7. String.valueOf turns a null object into the text
        // null rather than failing.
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
     * The listener is set on the title view only.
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
