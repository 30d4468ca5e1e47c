/*
 * Builds a row showing seven values from a QiXingCaiEntity under a TrendItemTitleView. The
 * constructor inflates a layout, requires a group_number container, the title and seven TextViews,
 * and wraps the title and text views in an AccountForm. It adds that binding's root as a child,
 * throwing a NullPointerException that names the first ID yielding null. bind casts the binding's
 * fields to TrendItemTitleView and TextView and writes the title data, then b1 to b6 and r1.
 * setListener forwards a listener to the cast title field.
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
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.trend.listener.TrendItemListener;
import databinding.AccountForm;

public final class QiXingCaiView extends LinearLayout {

    /**
     * Its fields are used through casts at each access below. Like the other rows, it is assigned
     * only on the success path, so it is set once construction returns.
     */
    @Nullable
    public final AccountForm binding;

    public QiXingCaiView(@Nullable Context context) {
        super(context);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_trend_qixingcaiitem, (ViewGroup) null, false);
        int i = R.id.group_number;
        // Presence check only; the container is not passed to AccountForm.
        if (((LinearLayout) com.bumptech.glide.e_2.q(viewInflate, R.id.group_number)) != null) {
            i = R.id.item_title;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) com.bumptech.glide.e_2.q(viewInflate, R.id.item_title);
            if (trendItemTitleView != null) {
                // The first six raw IDs equal those in QiLeCaiView, and the last one here equals
                // its eighth. This layout has one fewer text view.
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
                                        i = 2131231875;
                                        TextView textView7 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231875);
                                        if (textView7 != null) {
                                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                                            // Seven text views follow the title in lookup order.
                                            // AccountForm's parameter order decides which of them
                                            // becomes b1 to b6 or r1.
                                            this.binding = new AccountForm(linearLayout, trendItemTitleView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                            if (linearLayout != null) {
                                                DataSourceChecks.setLayoutSize(-1, -2, linearLayout);
                                            }
                                            AccountForm accountForm = this.binding;
                                            // The root is cast to LinearLayout before addView, and
                                            // a root of any other class throws ClassCastException
                                            // here.
                                            addView(accountForm != null ? (LinearLayout) accountForm.root : null);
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
        // i holds the failed raw or named ID, and getResourceName turns it into the name shown in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Fills the title with a fixed label, getNo(), getTime(), the flags and context, then writes
     * each value via String.valueOf. Repeat calls overwrite everything.
     */
    public final void bind(boolean titleFlag, @NotNull QiXingCaiEntity qiXingCaiEntity, boolean firstOption, boolean secondOption, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(qiXingCaiEntity, "entity");
        AccountForm accountForm = this.binding;
        // Each AccountForm field is cast at the point of use. A field holding another class throws
        // ClassCastException on that line, and the writes after it are skipped.
        if (accountForm != null) {
            ((TrendItemTitleView) accountForm.itemTitle).bindData("七星彩", titleFlag, qiXingCaiEntity.getNo(), qiXingCaiEntity.getTime(), firstOption, secondOption, context);
        }
        AccountForm accountForm2 = this.binding;
        if (accountForm2 != null) {
            ((TextView) accountForm2.b1).setText(String.valueOf(qiXingCaiEntity.getB1()));
        }
        AccountForm accountForm3 = this.binding;
        if (accountForm3 != null) {
            ((TextView) accountForm3.b2).setText(String.valueOf(qiXingCaiEntity.getB2()));
        }
        AccountForm accountForm4 = this.binding;
        if (accountForm4 != null) {
            ((TextView) accountForm4.b3).setText(String.valueOf(qiXingCaiEntity.getB3()));
        }
        AccountForm accountForm5 = this.binding;
        if (accountForm5 != null) {
            ((TextView) accountForm5.b4).setText(String.valueOf(qiXingCaiEntity.getB4()));
        }
        AccountForm accountForm6 = this.binding;
        if (accountForm6 != null) {
            ((TextView) accountForm6.b5).setText(String.valueOf(qiXingCaiEntity.getB5()));
        }
        AccountForm accountForm7 = this.binding;
        if (accountForm7 != null) {
            ((TextView) accountForm7.b6).setText(String.valueOf(qiXingCaiEntity.getB6()));
        }
        // r1 is written last, after b1 to b6.
        AccountForm accountForm8 = this.binding;
        if (accountForm8 != null) {
            ((TextView) accountForm8.r1).setText(String.valueOf(qiXingCaiEntity.getR1()));
        }
    }

    public final void setListener(@Nullable TrendItemListener listener) {
        AccountForm accountForm = this.binding;
        // The cast happens before the null check, and a null field passes the cast and is then
        // skipped, so the call does nothing.
        if (accountForm != null) {
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) accountForm.itemTitle;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
