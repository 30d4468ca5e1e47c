/*
 * Builds a row showing three values from a PaiLieSanEntity under a TrendItemTitleView. The
 * constructor inflates a layout and requires a group_number container, the title and TextViews n1
 * to n3. It wraps all but the container in a PaiLieSanBinding and adds the root as a child,
 * throwing a NullPointerException that names the first missing ID. bind fills the title and the
 * three values, and setListener forwards a listener to the title.
 */
package app.trend.item;

import app.store.DataSourceChecks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.trend.listener.TrendItemListener;
import databinding.PaiLieSanBinding;

public final class PaiLieSanView extends LinearLayout {

    /**
     * Assigned only when every lookup succeeds; otherwise the constructor throws, so a built
     * instance always has it.
     */
    @Nullable
    public final PaiLieSanBinding binding;

    public PaiLieSanView(@Nullable Context context) {
        super(context);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_trend_pailiesanitem, (ViewGroup) null, false);
        int i = R.id.group_number;
        // group_number must exist but is not stored, because PaiLieSanBinding gets only the root,
        // title and three text views. A layout without it still makes construction throw, although
        // this class never reads it.
        if (((LinearLayout) com.bumptech.glide.e_2.q(viewInflate, R.id.group_number)) != null) {
            i = R.id.item_title;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) com.bumptech.glide.e_2.q(viewInflate, R.id.item_title);
            if (trendItemTitleView != null) {
                i = R.id.n1;
                TextView textView = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n1);
                if (textView != null) {
                    i = R.id.n2;
                    TextView textView2 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n2);
                    if (textView2 != null) {
                        i = R.id.n3;
                        TextView textView3 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n3);
                        if (textView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                            // Text views are passed in lookup order n1, n2, n3, which here also
                            // matches their numbers.
                            this.binding = new PaiLieSanBinding(linearLayout, trendItemTitleView, textView, textView2, textView3);
                            if (linearLayout != null) {
                                DataSourceChecks.setLayoutSize(-1, -2, linearLayout);
                            }
                            PaiLieSanBinding paiLieSanBinding = this.binding;
                            addView(paiLieSanBinding != null ? paiLieSanBinding.root : null);
                            return;
                        }
                    }
                }
            }
        }
        // i names the ID that failed, e.g. R.id.n2 when textView2 came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    public final void bind(boolean titleFlag, @NotNull PaiLieSanEntity paiLieSanEntity, boolean firstOption, boolean secondOption, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(paiLieSanEntity, "entity");
        PaiLieSanBinding paiLieSanBinding = this.binding;
        if (paiLieSanBinding != null) {
            // A fixed label plus getNo() and getTime() go to the title; the flags and context are
            // passed on unread.
            paiLieSanBinding.itemTitle.bindData("排列三", titleFlag, paiLieSanEntity.getNo(), paiLieSanEntity.getTime(), firstOption, secondOption, context);
        }
        PaiLieSanBinding paiLieSanBinding2 = this.binding;
        if (paiLieSanBinding2 != null) {
            // Each value is shown via String.valueOf, and a later bind overwrites all three.
            paiLieSanBinding2.n1.setText(String.valueOf(paiLieSanEntity.getN1()));
        }
        PaiLieSanBinding paiLieSanBinding3 = this.binding;
        if (paiLieSanBinding3 != null) {
            paiLieSanBinding3.n2.setText(String.valueOf(paiLieSanEntity.getN2()));
        }
        PaiLieSanBinding paiLieSanBinding4 = this.binding;
        if (paiLieSanBinding4 != null) {
            paiLieSanBinding4.n3.setText(String.valueOf(paiLieSanEntity.getN3()));
        }
    }

    public final void setListener(@Nullable TrendItemListener listener) {
        PaiLieSanBinding paiLieSanBinding = this.binding;
        if (paiLieSanBinding != null) {
            TrendItemTitleView trendItemTitleView = paiLieSanBinding.itemTitle;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
