/*
 * Handles the two results coming back to JS7WSTrendsActivity, chosen by kind. Kind 0 takes a
 * message string, shows it and closes the loading dialog. Any other kind parses a DataBean into
 * JiangSu7WeiShuEntity rows, adds five empty rows for upcoming draws, reverses the list so it runs
 * oldest first and hands it to the trend view. It also shows or hides the scroll view depending on
 * whether any rows were produced.
 */
package app.trends.js7ws;

import app.callbacks.TransformFunction;

import app.check.Intrinsics;

import app.base.BaseActivity;
import app.dialog.TrendViewModel;
import app.entity.EntityFactory;
import app.math.LotteryHelpers;
import app.util.ToastUtil;
import app.account.ViewUtil;

import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JS7WSResponseCallback implements TransformFunction {
    public final int kind;
    public final JS7WSTrendsActivity activity;

    public JS7WSResponseCallback(JS7WSTrendsActivity jS7WSTrendsActivity, int i) {
        this.kind = i;
        this.activity = jS7WSTrendsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        JS7WSTrendsActivity jS7WSTrendsActivity = this.activity;
        switch (kind) {
            case 0:
                String str = (String) obj;
                int i = JS7WSTrendsActivity.DEFAULT_TAB_INDEX;
                ToastUtil.showToast(str);
                jS7WSTrendsActivity.dismissLoadingDialog();
                return unit;
            default:
                DataBean dataBean = (DataBean) obj;
                // Rows collect here; it is displayed even if parsing below fails partway.
                ArrayList list = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A missing or non-zero code only shows the server message; parsing still goes
                    // on with whatever array is present.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String jSONArray = array.toString();
                        Intrinsics.checkNotNullExpressionValue(jSONArray, "toString(...)");
                        // The raw array is saved to a file before any entry is parsed, so the file
                        // holds the full response even when some entries are skipped.
                        LotteryHelpers.saveTextToFile(jSONArray, "江苏7位数");
                        int length = array.length();
                        for (int i3 = 0; i3 < length; i3++) {
                            JSONObject optJSONObject = array.optJSONObject(i3);
                            // Entries that are not JSON objects are skipped rather than failing
                            // the whole list.
                            if (optJSONObject != null) {
                                list.add(EntityFactory.parseJiangSu7WeiShu(optJSONObject));
                            }
                        }
                        // Prepend empty rows for the next five draws after the latest one
                        if (list.size() > 0) {
                            int no = ((JiangSu7WeiShuEntity) list.get(0)).getNo();
                            // Example: if the first parsed row is draw 100, five inserts at index
                            // 0 give 105, 104, 103, 102, 101, 100, and the reverse below turns
                            // this into ..., 100, 101, ..., 105.
                            list.add(0, EntityFactory.emptyJiangSu7WeiShu(no + 1));
                            list.add(0, EntityFactory.emptyJiangSu7WeiShu(no + 2));
                            list.add(0, EntityFactory.emptyJiangSu7WeiShu(no + 3));
                            list.add(0, EntityFactory.emptyJiangSu7WeiShu(no + 4));
                            list.add(0, EntityFactory.emptyJiangSu7WeiShu(no + 5));
                        }
                    }
                } catch (Exception unused) {
                }
                // The list arrives newest first, so reversing puts the oldest draw first and the
                // empty future rows last.
                Collections.reverse(list);
                jS7WSTrendsActivity.getBinding().trendView.setData(list);
                if (list.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    // An empty list hides the scroll view (INVISIBLE keeps its space) after the
                    // notice toast; any rows make it VISIBLE again.
                    jS7WSTrendsActivity.getBinding().scrollView.setVisibility(4);
                } else {
                    jS7WSTrendsActivity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) jS7WSTrendsActivity.viewModelLazy.getValue()).getClass();
                return unit;
        }
    }
}
