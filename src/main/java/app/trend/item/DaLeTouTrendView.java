/*
 * Inflates a fixed layout, gathers its title view and seven TextViews into an AccountForm binding,
 * and adds the inflated root as this LinearLayout's only child. The constructor throws a
 * NullPointerException naming the first child ID whose lookup yields null, so a built instance
 * always has all its views. bind writes one DaLeTouEntity into those views and setListener hands a
 * TrendItemListener to the title view; both read only the binding and can run in any order.
 */
package app.trend.item;

import app.store.ViewHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import app.trend.listener.TrendItemListener;
import databinding.AccountForm;

import kotlin.jvm.internal.Intrinsics;

public final class DaLeTouTrendView extends LinearLayout {
    /**
     * Assigned once, and only on the constructor's success path; every failed lookup throws before
     * reaching that assignment.
     */
    public final AccountForm binding;

    public DaLeTouTrendView(Context context) {
        super(context,null,0);
        LinearLayout layout = null;
        // Inflated with no parent and attachToRoot false, so no parent layout parameters are
        // applied and the root is sized and added by hand below.
        View view = LayoutInflater.from(context).inflate(2131427592, null, false);
        // missingId tracks the ID being looked up at each step, so the throw after the nested ifs
        // names exactly the lookup that came back null.
        int missingId = 2131231245;
        if ((LinearLayout) e_2.q(view, 2131231245) != null) {
            missingId = 2131231688;
            TrendItemTitleView titleView = (TrendItemTitleView) e_2.q(view, 2131231688);
            if (titleView != null) {
                missingId = 2131231706;
                TextView text1 = (TextView) e_2.q(view, 2131231706);
                if (text1 != null) {
                    missingId = 2131231707;
                    TextView text2 = (TextView) e_2.q(view, 2131231707);
                    if (text2 != null) {
                        missingId = 2131231708;
                        TextView text3 = (TextView) e_2.q(view, 2131231708);
                        if (text3 != null) {
                            missingId = 2131231709;
                            TextView text4 = (TextView) e_2.q(view, 2131231709);
                            if (text4 != null) {
                                missingId = 2131231710;
                                TextView text5 = (TextView) e_2.q(view, 2131231710);
                                if (text5 != null) {
                                    missingId = 2131231875;
                                    TextView text6 = (TextView) e_2.q(view, 2131231875);
                                    if (text6 != null) {
                                        missingId = 2131231876;
                                        TextView text7 = (TextView) e_2.q(view, 2131231876);
                                        if (text7 != null) {
                                            LinearLayout rootLayout;
                                            // The root must be a LinearLayout or this cast throws
                                            // ClassCastException; text1 to text7 keep their lookup
                                            // order, which bind depends on.
                                            this.binding = new AccountForm(rootLayout = (LinearLayout) view, titleView,
                                                    text1, text2, text3, text4, text5, text6, text7);
                                            if (rootLayout != null) {
                                                // -1 and -2 are the platform values for match_parent
                                                // and wrap_content.
                                                ViewHelper.setLayoutSize(-1, -2, rootLayout);
                                            }
                                            AccountForm form = this.binding;
                                            addView(form != null ? (LinearLayout) form.root : layout);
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
        // a required child view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if text2's lookup returns null, missingId is 2131231707 and the message
        // ends with that ID's resource name; an unknown ID makes getResourceName throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rewrites the title and all seven texts on every call, so a reused view keeps nothing from an
     * earlier entity; the flags and context go to the title view unchanged.
     */
    public final void bind(boolean titleFlag, DaLeTouEntity entity, boolean firstTitleFlag, boolean secondTitleFlag, Context context) {
        // A null entity throws here before any view changes, leaving the old contents in place.
        Intrinsics.checkNotNullParameter(entity, "entity");
        AccountForm accountForm = this.binding;
        // The title gets a fixed escaped label together with the entity's number and time.
        if (accountForm != null) {
            ((TrendItemTitleView) accountForm.titleView).bindData("\u5927\u4e50\u900f", titleFlag, entity.getNo(), entity.getTime(), firstTitleFlag, secondTitleFlag, context);
        }
        AccountForm accountForm2 = this.binding;
        // text1 to text5 take B1 to B5 in order, each converted with String.valueOf.
        if (accountForm2 != null) {
            ((TextView) accountForm2.text1).setText(String.valueOf(entity.getB1()));
        }
        AccountForm accountForm3 = this.binding;
        if (accountForm3 != null) {
            ((TextView) accountForm3.text2).setText(String.valueOf(entity.getB2()));
        }
        AccountForm accountForm4 = this.binding;
        if (accountForm4 != null) {
            ((TextView) accountForm4.text3).setText(String.valueOf(entity.getB3()));
        }
        AccountForm accountForm5 = this.binding;
        if (accountForm5 != null) {
            ((TextView) accountForm5.text4).setText(String.valueOf(entity.getB4()));
        }
        AccountForm accountForm6 = this.binding;
        if (accountForm6 != null) {
            ((TextView) accountForm6.text5).setText(String.valueOf(entity.getB5()));
        }
        AccountForm accountForm7 = this.binding;
        // text6 and text7 take R1 and R2, after the five B values.
        if (accountForm7 != null) {
            ((TextView) accountForm7.text6).setText(String.valueOf(entity.getR1()));
        }
        AccountForm accountForm8 = this.binding;
        if (accountForm8 != null) {
            ((TextView) accountForm8.text7).setText(String.valueOf(entity.getR2()));
        }
    }

    /**
     * Only the title view receives the listener; the number texts get none.
     */
    public final void setListener(TrendItemListener trendItemListener) {
        AccountForm accountForm = this.binding;
        if (accountForm != null) {
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) accountForm.titleView;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(trendItemListener);
            }
        }
    }
}
