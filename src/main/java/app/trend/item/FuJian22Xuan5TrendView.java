/*
 * Turns a FuJian22Xuan5Entity into a row of one title view and five TextViews. The constructor
 * inflates a fixed layout, stops with a NullPointerException naming the first child whose lookup
 * is null, then stores the children in a FiveNumberBinding and adds its root to this LinearLayout.
 * Once constructed, bind writes the entity's number, time and B1 to B5, and setListener gives a
 * TrendItemListener to the title view. Both methods work only through the binding field.
 */
package app.trend.item;

import app.store.ViewHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.FiveNumberBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FuJian22Xuan5TrendView extends LinearLayout {
    /**
     * Final, so it is written exactly once, on the path where all six child lookups succeeded.
     */
    public final FiveNumberBinding binding;

    public FuJian22Xuan5TrendView(Context context) {
        super(context,null,0);
        LinearLayout layout = null;
        // The layout is inflated detached from any parent, which is why its root is sized here and
        // then added with addView.
        View view = LayoutInflater.from(context).inflate(2131427595, null, false);
        // Each step first stores the ID it is about to look up, so a null result falls through to
        // the throw with that ID still in place.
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
                            missingId = 2131231832;
                            TextView text4 = (TextView) e_2.q(view, 2131231832);
                            if (text4 != null) {
                                missingId = 2131231833;
                                TextView text5 = (TextView) e_2.q(view, 2131231833);
                                if (text5 != null) {
                                    LinearLayout rootLayout;
                                    // The layout root must be a LinearLayout or this cast fails;
                                    // the five texts keep the order of their lookups.
                                    this.binding = new FiveNumberBinding(rootLayout = (LinearLayout) view, titleView,
                                            text1, text2, text3, text4, text5);
                                    if (rootLayout != null) {
                                        // -1 is the platform's match_parent and -2 its
                                        // wrap_content.
                                        ViewHelper.setLayoutSize(-1, -2, rootLayout);
                                    }
                                    FiveNumberBinding bindView = this.binding;
                                    // The inflated root becomes the only child of this view.
                                    addView(bindView != null ? bindView.root : layout);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // a required child view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if text4 is null, missingId is 2131231832 and the exception message ends
        // with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call overwrites the title and all five texts, so no value from a previous entity
     * survives; the flags and the context go only to the title view.
     */
    public final void bind(boolean titleFlag, FuJian22Xuan5Entity entity, boolean firstTitleFlag, boolean secondTitleFlag, Context context) {
        // A null entity throws before anything is written.
        Intrinsics.checkNotNullParameter(entity, "entity");
        FiveNumberBinding bindView = this.binding;
        if (bindView != null) {
            // The label passed here is a fixed escaped literal, followed by the entity's number
            // and time.
            bindView.titleView.bindData("\u798f\u5efa22\u90095", titleFlag, entity.getNo(), entity.getTime(), firstTitleFlag, secondTitleFlag, context);
        }
        FiveNumberBinding bindView2 = this.binding;
        if (bindView2 != null) {
            // text1 to text5 take B1 to B5 in order via String.valueOf.
            bindView2.text1.setText(String.valueOf(entity.getB1()));
        }
        FiveNumberBinding bindView3 = this.binding;
        if (bindView3 != null) {
            bindView3.text2.setText(String.valueOf(entity.getB2()));
        }
        FiveNumberBinding bindView4 = this.binding;
        if (bindView4 != null) {
            bindView4.text3.setText(String.valueOf(entity.getB3()));
        }
        FiveNumberBinding bindView5 = this.binding;
        if (bindView5 != null) {
            bindView5.text4.setText(String.valueOf(entity.getB4()));
        }
        FiveNumberBinding bindView6 = this.binding;
        if (bindView6 != null) {
            bindView6.text5.setText(String.valueOf(entity.getB5()));
        }
    }

    /**
     * The listener goes only to the title view; null checks make this a no-op if either is
     * missing.
     */
    public final void setListener(TrendItemListener trendItemListener) {
        FiveNumberBinding fiveNumberBinding = this.binding;
        if (fiveNumberBinding != null) {
            TrendItemTitleView trendItemTitleView = fiveNumberBinding.titleView;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(trendItemListener);
            }
        }
    }
}
