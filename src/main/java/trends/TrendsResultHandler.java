/*
 * Receives results for the trends activity: type 0 takes a string message, and every other type
 * takes a DataBean from the trend request. The DataBean branch parses the JSON array into entries
 * and adds five placeholder entries numbered after the first parsed one. It then reverses the
 * list, hands it to the trend view, and shows or hides the scroll view depending on whether the
 * list is empty.
 */
package trends;

import app.account.ViewUtil;
import app.base.BaseActivity;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.math.LotteryHelpers;
import app.util.ToastUtil;

import android.widget.Toast;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendsResultHandler implements TransformFunction {
    public final int type;
    public final SHTTCX4TrendsActivity activity;

    public TrendsResultHandler(SHTTCX4TrendsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SHTTCX4TrendsActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                String str = (String) obj;
                int i = SHTTCX4TrendsActivity.ZERO;
                ToastUtil.showToast(str);
                activity.dismissLoadingDialog();
                return unit;
            }
            default: {
                DataBean dataBean = (DataBean) obj;
                int i = SHTTCX4TrendsActivity.ZERO;
                ArrayList<ShangHaiTianTianCaiXuan4Entity> stackTrace = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A null or non-zero code only shows the message; parsing of the array still
                    // goes on.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String jsonArray = array.toString();
                        Intrinsics.checkNotNullExpressionValue(jsonArray, "toString(...)");
                        // The raw array text is written to a file under the fixed name before the
                        // entries are parsed.
                        LotteryHelpers.saveTextToFile(jsonArray, "上海天天彩选4");
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            // optJSONObject yields null for elements that are not objects, and
                            // those elements are skipped.
                            JSONObject item = array.optJSONObject(index);
                            if (item != null) {
                                stackTrace.add(d_2.parseShangHaiTianTianCai(item));
                            }
                        }
                        if (stackTrace.size() > 0) {
                            int no = ((ShangHaiTianTianCaiXuan4Entity) stackTrace.get(0)).getNo();
                            // Each placeholder is inserted at the front, so after five inserts the
                            // order is no+5 down to no+1, then the parsed entries; for example,
                            // parsed [100, 99] becomes [105, 104, 103, 102, 101, 100, 99].
                            stackTrace.add(0, d_2.emptyShangHaiTianTianCai(no + 1));
                            stackTrace.add(0, d_2.emptyShangHaiTianTianCai(no + 2));
                            stackTrace.add(0, d_2.emptyShangHaiTianTianCai(no + 3));
                            stackTrace.add(0, d_2.emptyShangHaiTianTianCai(no + 4));
                            stackTrace.add(0, d_2.emptyShangHaiTianTianCai(no + 5));
                        }
                    }
                } catch (Exception unused) {
                }
                // Reversing turns the example into [99, 100, 101, 102, 103, 104, 105]. Any
                // exception above is swallowed, so the list keeps whatever was added before it was
                // thrown.
                Collections.reverse(stackTrace);
                SHTTCX4TrendView trendView = activity.getBinding().trendView;
                trendView.setData(stackTrace);
                if (stackTrace.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    // With no entries, a notice is shown and the scroll view becomes INVISIBLE
                    // (4); otherwise it is made VISIBLE (0).
                    activity.getBinding().scrollView.setVisibility(4);
                } else {
                    activity.getBinding().scrollView.setVisibility(0);
                }
                activity.serviceLazy.getValue();
                return unit;
            }
        }
    }
}
