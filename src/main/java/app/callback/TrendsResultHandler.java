/*
 * Turns results delivered to the GDHC1 trends screen into UI updates, with action 0 for trend data
 * and any other code for a plain message. For action 0 the DataBean's array is saved to a file and
 * each JSON object is parsed into an entity. Five placeholder rows numbered above the first entry
 * are then put in front, and the list is reversed before it is handed to the trend view. The
 * scroll view is hidden when the list ends up empty. Both branches return Unit.INSTANCE.
 */
package app.callback;

import app.callbacks.TransformFunction;

import app.util.ToastUtil;

import android.view.View;
import android.widget.Toast;

import app.AppUtils;
import app.math.LotteryHelpers;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account.ViewUtil;
import app.base.BaseActivity;

public final class TrendsResultHandler implements TransformFunction {

    public final int action;
    public final GDHC1TrendsActivity activity;

    public TrendsResultHandler(GDHC1TrendsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 根据传入的 DataBean 对象的状态码和数据执行不同的操作。
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GDHC1TrendsActivity activity = this.activity;
        switch (action) {
            case 0:
                // action=0
                DataBean dataBean = (DataBean) obj;
                int typeIndex = GDHC1TrendsActivity.DEFAULT_INDEX;
                ArrayList<GuangDongHaoCai1Entity> items = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A null or non-zero code only shows the server message; parsing still
                    // continues with whatever array the bean holds.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        String msg = dataBean.getMsg();
                        ToastUtil.showToast(msg);
                    }
                    JSONArray responseArray = dataBean.getArray();
                    // A missing array leaves items exactly as ViewUtil.newEmptyList returned it.
                    // If that list is empty, the empty-state branch below runs.
                    if (responseArray != null) {
                        String json = responseArray.toString();
                        String filename = "\u5e7f\u4e1c\u597d\u5f691";
                        LotteryHelpers.saveTextToFile(json, filename);

                        int arrayLen = responseArray.length();
                        for (int i = 0; i < arrayLen; i++) {
                            // optJSONObject returns null for entries that are not objects, so
                            // those entries are skipped instead of failing the loop.
                            JSONObject item = responseArray.optJSONObject(i);
                            if (item != null) {
                                GuangDongHaoCai1Entity entity = AppUtils.parseGuangDongEntity(item);
                                items.add(entity);
                            }
                        }
                        // Each placeholder is inserted at index 0. If the first parsed entry has
                        // number 100, the list becomes 105, 104, 103, 102, 101, 100, and so on.
                        // After the reverse below it ends with 100, 101, 102, 103, 104, 105.
                        if (items.size() > 0) {
                            int startNo = items.get(0).getNo();
                            items.add(0, AppUtils.placeholderGuangDongEntity(startNo + 1));
                            items.add(0, AppUtils.placeholderGuangDongEntity(startNo + 2));
                            items.add(0, AppUtils.placeholderGuangDongEntity(startNo + 3));
                            items.add(0, AppUtils.placeholderGuangDongEntity(startNo + 4));
                            items.add(0, AppUtils.placeholderGuangDongEntity(startNo + 5));
                        }
                    }
                } catch (Exception e) {
                }

                // Any exception above is swallowed and items keeps the rows added before it, so a
                // partly parsed array still reaches the view.
                Collections.reverse(items);
                GDHC1TrendView gridView = activity.getBinding().trendView;
                gridView.setData(items);

                // INVISIBLE hides the scroll view while keeping its layout space; a later
                // non-empty result makes it VISIBLE again.
                if (items.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    activity.getBinding().scrollView.setVisibility(View.INVISIBLE);
                } else {
                    activity.getBinding().scrollView.setVisibility(View.VISIBLE);
                }

                activity.apiLazy.getValue();
                return unit;

            default:
                // 默认情况下，显示提示并关闭加载框
                String msg = (String) obj;
                int typeIndex1 = GDHC1TrendsActivity.DEFAULT_INDEX;
                ToastUtil.showToast(msg);
                activity.dismissLoadingDialog();
                return unit;
        }
    }
}
