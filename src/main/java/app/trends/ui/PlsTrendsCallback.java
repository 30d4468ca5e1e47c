/*
 * Handles results for the trends screen, with action choosing the handler. Action 0 takes a
 * message string, shows it as a toast and dismisses the loading dialog. Any other action takes a
 * DataBean. It saves the raw JSON array to a file, parses each object entry into a list and
 * reverses it. It then hands the list to the trend view and shows or hides the scroll view
 * depending on whether anything was parsed.
 */
package app.trends.ui;

import app.account.ViewUtil;
import app.base.BaseActivity;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.dialog.TrendViewModel;
import kotlin.Unit;
import app.math.LotteryHelpers;
import app.util.ToastUtil;

import android.widget.Toast;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlsTrendsCallback implements C5.l_2 {
    public final int action;
    public final PLSTrendsActivity activity;

    public PlsTrendsCallback(PLSTrendsActivity pLSTrendsActivity, int i) {
        this.action = i;
        this.activity = pLSTrendsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PLSTrendsActivity pLSTrendsActivity = this.activity;
        switch (this.action) {
            case 0:
                String str = (String) obj;
                int action = PLSTrendsActivity.DEFAULT_INDEX;
                ToastUtil.showToast(str);
                pLSTrendsActivity.dismissLoadingDialog();
                return unit;
            default:
                DataBean bean = (DataBean) obj;
                int actionType = PLSTrendsActivity.DEFAULT_INDEX;
                ArrayList newList = ViewUtil.newEmptyList(bean);
                try {
                    Integer code = bean.getCode();
                    // A missing code counts as failure just like a non-zero one, but only a toast
                    // is shown. Parsing still goes on, so an error response that carries an array
                    // still fills the chart.
                    if (code == null || code.intValue() != 0) {
                        Toast temp = ToastUtil.lastToast;
                        String msg = bean.getMsg();
                        ToastUtil.showToast(msg);
                    }
                    JSONArray array = bean.getArray();
                    if (array != null) {
                        String arrayString = array.toString();
                        Intrinsics.checkNotNullValue(arrayString, "toString(...)");
                        LotteryHelpers.saveTextToFile(arrayString, "排列三");
                        int length = array.length();
                        for (int position = 0; position < length; position++) {
                            // optJSONObject gives null for entries that are not objects, so those
                            // entries are skipped rather than aborting the loop.
                            JSONObject item = array.optJSONObject(position);
                            if (item != null) {
                                newList.add(d_2.parsePaiLieSan(item));
                            }
                        }
                    }
                } catch (Exception exception) {
                    // On a parse error the list keeps the items read so far.
                }
                // Reverses the parsed order, so an array [a, b, c] reaches the view as [c, b, a].
                Collections.reverse(newList);
                pLSTrendsActivity.getBinding().trendView.setData(newList);
                if (newList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    // 4 is View.INVISIBLE, which hides the chart but keeps its layout space; the 0
                    // below is View.VISIBLE.
                    pLSTrendsActivity.getBinding().scrollView.setVisibility(4);
                } else {
                    pLSTrendsActivity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) pLSTrendsActivity.viewModelLazy.getValue()).getClass();
                return unit;
        }
    }
}
