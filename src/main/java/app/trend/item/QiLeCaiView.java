/*
 * Builds a row showing eight values from a QiLeCaiEntity under a TrendItemTitleView. The
 * constructor inflates a layout, requires a group_number container, the title and eight TextViews,
 * and wraps the title and text views in a QiLeCaiBinding. It then adds the binding's root as a
 * child, or throws a NullPointerException naming the first ID that yielded null. bind fills the
 * title, then fields b1 to b7 and r1 from the matching getters. setListener forwards a listener to
 * the title view.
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
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.trend.listener.TrendItemListener;
import databinding.QiLeCaiBinding;

public final class QiLeCaiView extends LinearLayout {

    /**
     * Non-null once construction returns, since the only path that skips the assignment is the
     * throw.
     */
    @Nullable
    public final QiLeCaiBinding binding;

    public QiLeCaiView(@Nullable Context context) {
        super(context);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_trend_qilecaiitem, (ViewGroup) null, false);
        int i = R.id.group_number;
        // The container must exist but is not kept in the binding.
        if (((LinearLayout) com.bumptech.glide.e_2.q(viewInflate, R.id.group_number)) != null) {
            i = R.id.item_title;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) com.bumptech.glide.e_2.q(viewInflate, R.id.item_title);
            if (trendItemTitleView != null) {
                // From here the lookups use raw integer IDs instead of R.id names, and the same
                // values appear in QiXingCaiView. i still tracks each one, so a missing view is
                // reported by resource name, not just by number.
                i = 2131231706;
                TextView textView = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231706);
                if (textView != null) {
                    i = 2131231707;
                    TextView textView2 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231707);
                    if (textView2 != null) {
                        i = 2131231708;
                        TextView textView3 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231708);
                        if (textView3 != null) {
                            i = 2131231709;
                            TextView textView4 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231709);
                            if (textView4 != null) {
                                i = 2131231710;
                                TextView textView5 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231710);
                                if (textView5 != null) {
                                    i = 2131231711;
                                    TextView textView6 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231711);
                                    if (textView6 != null) {
                                        i = 2131231712;
                                        TextView textView7 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231712);
                                        if (textView7 != null) {
                                            // The first seven raw IDs are consecutive integers;
                                            // this eighth one is not.
                                            i = 2131231875;
                                            TextView textView8 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231875);
                                            if (textView8 != null) {
                                                LinearLayout linearLayout = (LinearLayout) viewInflate;
                                                // The eight text views follow the title in lookup
                                                // order. Which of them becomes b1 to b7 or r1 is set
                                                // by QiLeCaiBinding's parameter order, so reordering
                                                // arguments changes which value lands in which view.
                                                this.binding = new QiLeCaiBinding(linearLayout, trendItemTitleView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                if (linearLayout != null) {
                                                    // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT and
                                                    // are applied to the root before it is added.
                                                    DataSourceChecks.setLayoutSize(-1, -2, linearLayout);
                                                }
                                                QiLeCaiBinding qiLeCaiBinding = this.binding;
                                                addView(qiLeCaiBinding != null ? qiLeCaiBinding.root : null);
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
        }
        // With raw IDs the message still gets a name. If textView4 is null, i is 2131231709 and
        // getResourceName turns it into that resource's name; an ID with no name throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    public final void bind(boolean titleFlag, @NotNull QiLeCaiEntity qiLeCaiEntity, boolean firstOption, boolean secondOption, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(qiLeCaiEntity, "entity");
        QiLeCaiBinding qiLeCaiBinding = this.binding;
        if (qiLeCaiBinding != null) {
            // The fixed label, getNo() and getTime() go to the title; the flags and context pass
            // through unread.
            qiLeCaiBinding.itemTitle.bindData("七乐彩", titleFlag, qiLeCaiEntity.getNo(), qiLeCaiEntity.getTime(), firstOption, secondOption, context);
        }
        QiLeCaiBinding qiLeCaiBinding2 = this.binding;
        if (qiLeCaiBinding2 != null) {
            qiLeCaiBinding2.b1.setText(String.valueOf(qiLeCaiEntity.getB1()));
        }
        QiLeCaiBinding qiLeCaiBinding3 = this.binding;
        if (qiLeCaiBinding3 != null) {
            qiLeCaiBinding3.b2.setText(String.valueOf(qiLeCaiEntity.getB2()));
        }
        QiLeCaiBinding qiLeCaiBinding4 = this.binding;
        if (qiLeCaiBinding4 != null) {
            qiLeCaiBinding4.b3.setText(String.valueOf(qiLeCaiEntity.getB3()));
        }
        QiLeCaiBinding qiLeCaiBinding5 = this.binding;
        if (qiLeCaiBinding5 != null) {
            qiLeCaiBinding5.b4.setText(String.valueOf(qiLeCaiEntity.getB4()));
        }
        QiLeCaiBinding qiLeCaiBinding6 = this.binding;
        if (qiLeCaiBinding6 != null) {
            qiLeCaiBinding6.b5.setText(String.valueOf(qiLeCaiEntity.getB5()));
        }
        QiLeCaiBinding qiLeCaiBinding7 = this.binding;
        if (qiLeCaiBinding7 != null) {
            qiLeCaiBinding7.b6.setText(String.valueOf(qiLeCaiEntity.getB6()));
        }
        QiLeCaiBinding qiLeCaiBinding8 = this.binding;
        if (qiLeCaiBinding8 != null) {
            // b1 to b7 are written first and r1 last, each from its own getter. A throw partway
            // leaves the earlier fields updated.
            qiLeCaiBinding8.b7.setText(String.valueOf(qiLeCaiEntity.getB7()));
        }
        QiLeCaiBinding qiLeCaiBinding9 = this.binding;
        if (qiLeCaiBinding9 != null) {
            qiLeCaiBinding9.r1.setText(String.valueOf(qiLeCaiEntity.getR1()));
        }
    }

    /**
     * The listener, including null, goes to the title view, and no copy is kept here.
     */
    public final void setListener(@Nullable TrendItemListener listener) {
        QiLeCaiBinding qiLeCaiBinding = this.binding;
        if (qiLeCaiBinding != null) {
            TrendItemTitleView trendItemTitleView = qiLeCaiBinding.itemTitle;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
