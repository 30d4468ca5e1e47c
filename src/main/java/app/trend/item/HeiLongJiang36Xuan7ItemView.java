/*
 * Shows one record of a seven-number game as a title view plus seven number cells. The constructor
 * inflates a layout, requires each needed child view, wraps them in an AccountForm binding and
 * adds the inflated root to this LinearLayout. setListener passes a TrendItemListener on to the
 * title view. bind copies an entity's number, time and seven values into the views. Both methods
 * go through the binding that the constructor set and cast its fields to view types where they use
 * them.
 */
package app.trend.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import databinding.AccountForm;
import app.trend.listener.TrendItemListener;
import app.store.ViewHelper;

public final class HeiLongJiang36Xuan7ItemView extends LinearLayout {

    /**
     * Assigned once in the constructor; its root, title and seven number fields are cast to
     * LinearLayout, TrendItemTitleView and TextView wherever they are used.
     */
    public final AccountForm binding;

    public HeiLongJiang36Xuan7ItemView(Context context) {
        super(context, null, 0);
        String resourceName;
        AccountForm accountForm;
        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.container;
        // Inflated with no parent and attachToRoot false, so nothing is attached until addView
        // below; the root must be a LinearLayout or the cast when the binding is built throws
        // ClassCastException.
        View inflate = LayoutInflater.from(context).inflate(2131427606, null, false);
        // missingId is set just before each check, so the first null result leaves that view's id
        // for the error; if tv_num7 were absent, missingId ends as R.id.tv_num7. The container
        // must exist but is not kept in the binding.
        if ((LinearLayout) e_2.q(inflate, R.id.container) != null) {
            missingId = R.id.title_view;
            TrendItemTitleView trendItemTitleView = (TrendItemTitleView) e_2.q(inflate, R.id.title_view);
            if (trendItemTitleView != null) {
                missingId = R.id.tv_num1;
                TextView tvNum1 = (TextView) e_2.q(inflate, R.id.tv_num1);
                if (tvNum1 != null) {
                    missingId = R.id.tv_num2;
                    TextView tvNum2 = (TextView) e_2.q(inflate, R.id.tv_num2);
                    if (tvNum2 != null) {
                        missingId = R.id.tv_num3;
                        TextView tvNum3 = (TextView) e_2.q(inflate, R.id.tv_num3);
                        if (tvNum3 != null) {
                            missingId = R.id.tv_num4;
                            TextView tvNum4 = (TextView) e_2.q(inflate, R.id.tv_num4);
                            if (tvNum4 != null) {
                                missingId = R.id.tv_num5;
                                TextView tvNum5 = (TextView) e_2.q(inflate, R.id.tv_num5);
                                if (tvNum5 != null) {
                                    missingId = R.id.tv_num6;
                                    TextView tvNum6 = (TextView) e_2.q(inflate, R.id.tv_num6);
                                    if (tvNum6 != null) {
                                        missingId = R.id.tv_num7;
                                        TextView tvNum7 = (TextView) e_2.q(inflate, R.id.tv_num7);
                                        if (tvNum7 != null) {
                                            accountForm = new AccountForm((LinearLayout) inflate, trendItemTitleView, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7);
                                            this.binding = accountForm;
                                            if (accountForm.root != null) {
                                                // -1 and -2 are the values of
                                                // ViewGroup.LayoutParams.MATCH_PARENT and
                                                // WRAP_CONTENT.
                                                ViewHelper.setLayoutSize(-1, -2, (LinearLayout) accountForm.root);
                                            }
                                            accountForm = this.binding;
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
        // Reached only when a required view is absent; the id is turned into its resource name for
        // the NullPointerException message.
        resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setListener(TrendItemListener trendItemListener) {
        TrendItemTitleView trendItemTitleView;
        AccountForm accountForm = this.binding;
        // A null binding or title view makes the call do nothing; a titleView field that is not a
        // TrendItemTitleView makes the cast throw ClassCastException.
        if (!(accountForm == null || (trendItemTitleView = (TrendItemTitleView) accountForm.titleView) == null)) {
            trendItemTitleView.setListener(trendItemListener);
        }
    }

    /**
     * The entity must be non-null, since its getters run without a check; the three flags and the
     * context pass unchanged to bindData on the cast title view.
     */
    public final void bind(boolean firstFlag, HeiLongJiang36Xuan7Entity heiLongJiang36Xuan7Entity, boolean secondFlag, boolean thirdFlag, Context context) {
        AccountForm titleForm = this.binding;
        if (titleForm != null) {
            ((TrendItemTitleView) titleForm.titleView).bindData("黑龙江36选7", firstFlag, heiLongJiang36Xuan7Entity.getNo(), heiLongJiang36Xuan7Entity.getTime(), secondFlag, thirdFlag, context);
        }
        // A value of 7 becomes the text "7"; String.valueOf adds no padding, and cells one to
        // seven take getB1 to getB7 in order, each field cast to TextView first.
        AccountForm num1Form = this.binding;
        if (num1Form != null) {
            ((TextView) num1Form.tvNum1).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB1()));
        }
        AccountForm num2Form = this.binding;
        if (num2Form != null) {
            ((TextView) num2Form.tvNum2).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB2()));
        }
        AccountForm num3Form = this.binding;
        if (num3Form != null) {
            ((TextView) num3Form.tvNum3).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB3()));
        }
        AccountForm num4Form = this.binding;
        if (num4Form != null) {
            ((TextView) num4Form.tvNum4).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB4()));
        }
        AccountForm num5Form = this.binding;
        if (num5Form != null) {
            ((TextView) num5Form.tvNum5).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB5()));
        }
        AccountForm num6Form = this.binding;
        if (num6Form != null) {
            ((TextView) num6Form.tvNum6).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB6()));
        }
        AccountForm num7Form = this.binding;
        if (num7Form != null) {
            ((TextView) num7Form.tvNum7).setText(String.valueOf(heiLongJiang36Xuan7Entity.getB7()));
        }
    }
}
