/*
 * Makes a row view for a FuCai3DEntity. It inflates a fixed layout, checks for a title view and
 * three TextViews, and keeps them in a PaiLieSanBinding whose root is added to this LinearLayout.
 * If any lookup returns null, the constructor throws with that child's resource name instead of
 * building the row. bind writes the entity's number, time and N1 to N3 into the views; setListener
 * forwards a TrendItemListener to the title view.
 */
package app.trend.item;

import app.store.ViewHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.PaiLieSanBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FuCai3DTrendView extends LinearLayout {
    /**
     * Set once, and only after every lookup has succeeded.
     */
    public final PaiLieSanBinding binding;

    public FuCai3DTrendView(Context context) {
        super(context, null, 0);
        LinearLayout layout = null;
        View view = LayoutInflater.from(context).inflate(2131427594, null, false);
        // Holds the ID of the lookup in progress; it is reassigned before each lookup so the throw
        // reports the failing one.
        int missingId = 2131231245;
        if ((LinearLayout) e_2.q(view, 2131231245) != null) {
            missingId = 2131231688;
            TrendItemTitleView titleView = (TrendItemTitleView) e_2.q(view, 2131231688);
            if (titleView != null) {
                missingId = 2131231818;
                TextView text1 = (TextView) e_2.q(view, 2131231818);
                if (text1 != null) {
                    missingId = 2131231829;
                    TextView text2 = (TextView) e_2.q(view, 2131231829);
                    if (text2 != null) {
                        missingId = 2131231831;
                        TextView text3 = (TextView) e_2.q(view, 2131231831);
                        if (text3 != null) {
                            LinearLayout rootLayout;
                            // The inflated root must be a LinearLayout for this cast; text1 to
                            // text3 keep their lookup order.
                            this.binding = new PaiLieSanBinding(rootLayout = (LinearLayout) view, titleView, text1,
                                    text2, text3);
                            if (rootLayout != null) {
                                // -1 and -2 are the platform's match_parent and wrap_content
                                // values; the root was inflated without a parent to supply its
                                // size.
                                ViewHelper.setLayoutSize(-1, -2, rootLayout);
                            }
                            PaiLieSanBinding bindView = this.binding;
                            addView(bindView != null ? bindView.root : layout);
                            return;
                        }
                    }
                }
            }
        }
        // a required child view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, a null result for the third text leaves missingId at 2131231831, whose
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null entity throws on the first line with nothing changed; otherwise the title and all
     * three texts are overwritten, so a reused row shows only this entity.
     */
    public final void bind(boolean titleFlag, FuCai3DEntity entity, boolean firstTitleFlag, boolean secondTitleFlag, Context context) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        PaiLieSanBinding bindView = this.binding;
        if (bindView != null) {
            // bindData gets a fixed escaped label, the entity's number and time, and the three
            // flags and the context untouched.
            bindView.titleView.bindData("\u798f\u5f693D", titleFlag, entity.getNo(), entity.getTime(), firstTitleFlag, secondTitleFlag, context);
        }
        PaiLieSanBinding bindView2 = this.binding;
        if (bindView2 != null) {
            // text1 to text3 take N1 to N3 in order.
            bindView2.text1.setText(String.valueOf(entity.getN1()));
        }
        PaiLieSanBinding bindView3 = this.binding;
        if (bindView3 != null) {
            bindView3.text2.setText(String.valueOf(entity.getN2()));
        }
        PaiLieSanBinding bindView4 = this.binding;
        if (bindView4 != null) {
            bindView4.text3.setText(String.valueOf(entity.getN3()));
        }
    }

    /**
     * Forwards the listener only to the title view, and skips the call if the binding or title
     * view is null.
     */
    public final void setListener(TrendItemListener trendItemListener) {
        PaiLieSanBinding paiLieSanBinding = this.binding;
        if (paiLieSanBinding != null) {
            TrendItemTitleView trendItemTitleView = paiLieSanBinding.titleView;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(trendItemListener);
            }
        }
    }
}
