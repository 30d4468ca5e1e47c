/*
 * Builds a row showing five values from a PaiLieWuEntity under a TrendItemTitleView. The
 * constructor inflates a layout and requires a group_number container, the title and TextViews n1
 * to n5. It keeps all but the container in a FiveNumberBinding and adds the root as this view's
 * child. A null lookup ends construction with a NullPointerException naming that ID. bind writes
 * the title data and the five values, and setListener hands a listener to the title.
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
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.trend.listener.TrendItemListener;
import databinding.FiveNumberBinding;

/**
 * Same inflate, check and wrap steps as the three-value row, with five required text views held in
 * a FiveNumberBinding.
 */
public final class PaiLieWuView extends LinearLayout {

    /**
     * Set on the constructor's only non-throwing path, so it is present in every constructed
     * instance.
     */
    @Nullable
    public final FiveNumberBinding binding;

    public PaiLieWuView(@Nullable Context context) {
        super(context);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_trend_pailiewuitem, (ViewGroup) null, false);
        int i = R.id.group_number;
        // group_number is checked for presence only. Nothing stores it, yet its absence still
        // stops construction.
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
                            i = R.id.n4;
                            TextView textView4 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n4);
                            if (textView4 != null) {
                                i = R.id.n5;
                                TextView textView5 = (TextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n5);
                                if (textView5 != null) {
                                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                                    // The five text views follow the lookup order n1 to n5.
                                    // Because they share one type, a swapped pair compiles and
                                    // would show, e.g., getN4() in the n3 position.
                                    this.binding = new FiveNumberBinding(linearLayout, trendItemTitleView, textView, textView2, textView3, textView4, textView5);
                                    if (linearLayout != null) {
                                        // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT; they are
                                        // applied to the root before addView.
                                        DataSourceChecks.setLayoutSize(-1, -2, linearLayout);
                                    }
                                    FiveNumberBinding fiveNumberBinding = this.binding;
                                    addView(fiveNumberBinding != null ? fiveNumberBinding.root : null);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if n4 is missing, i is R.id.n4 and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    public final void bind(boolean titleFlag, @NotNull PaiLieWuEntity paiLieWuEntity, boolean firstOption, boolean secondOption, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(paiLieWuEntity, "entity");
        FiveNumberBinding fiveNumberBinding = this.binding;
        if (fiveNumberBinding != null) {
            // Only the label literal is fixed; getNo(), getTime(), the flags and context come from
            // the caller and the entity.
            fiveNumberBinding.itemTitle.bindData("排列五", titleFlag, paiLieWuEntity.getNo(), paiLieWuEntity.getTime(), firstOption, secondOption, context);
        }
        FiveNumberBinding fiveNumberBinding2 = this.binding;
        if (fiveNumberBinding2 != null) {
            // String.valueOf yields the text for each position, and a repeat call overwrites every
            // one.
            fiveNumberBinding2.n1.setText(String.valueOf(paiLieWuEntity.getN1()));
        }
        FiveNumberBinding fiveNumberBinding3 = this.binding;
        if (fiveNumberBinding3 != null) {
            fiveNumberBinding3.n2.setText(String.valueOf(paiLieWuEntity.getN2()));
        }
        FiveNumberBinding fiveNumberBinding4 = this.binding;
        if (fiveNumberBinding4 != null) {
            fiveNumberBinding4.n3.setText(String.valueOf(paiLieWuEntity.getN3()));
        }
        FiveNumberBinding fiveNumberBinding5 = this.binding;
        if (fiveNumberBinding5 != null) {
            fiveNumberBinding5.n4.setText(String.valueOf(paiLieWuEntity.getN4()));
        }
        FiveNumberBinding fiveNumberBinding6 = this.binding;
        if (fiveNumberBinding6 != null) {
            // n5 is written last. A getter that throws earlier leaves the preceding positions
            // updated and the rest unchanged.
            fiveNumberBinding6.n5.setText(String.valueOf(paiLieWuEntity.getN5()));
        }
    }

    public final void setListener(@Nullable TrendItemListener listener) {
        FiveNumberBinding fiveNumberBinding = this.binding;
        if (fiveNumberBinding != null) {
            TrendItemTitleView trendItemTitleView = fiveNumberBinding.itemTitle;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
