/*
 * Receives results for the trends activity and branches by kind. Kind 0 turns a DataBean of draw
 * records into chart rows and shows or hides the chart. Any other value shows a message and closes
 * the loading dialog.
 */
package app.trends.ui2;

import app.account.ViewUtil;
import app.entity.EntityFactory;
import app.util.ToastUtil;

import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import app.base.BaseActivity;
import app.math.LotteryHelpers;

public final class TrendsResultHandler implements C5.l_2 {
    public final int kind;
    public final DF6J1TrendsActivity activity;

    public TrendsResultHandler(DF6J1TrendsActivity df6J1TrendsActivity, int i) {
        this.kind = i;
        this.activity = df6J1TrendsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DF6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DataBean result = (DataBean) obj;
                int i = DF6J1TrendsActivity.INDEX_ZERO;
                ArrayList arrayList = ViewUtil.newEmptyList(result);
                try {
                    Integer code = result.getCode();
                    // A null or non-zero code shows the server message, but the code still goes on
                    // to use whatever array came back.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(result.getMsg());
                    }
                    JSONArray array = result.getArray();
                    if (array != null) {
                        String jSONArray = array.toString();
                        // The raw array text is saved under the lottery name before parsing, even
                        // if parsing later fails.
                        LotteryHelpers.saveTextToFile(jSONArray, "东方6+1");
                        int length = array.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            // Entries that are not JSON objects are skipped instead of failing the
                            // loop.
                            JSONObject optJSONObject = array.optJSONObject(i2);
                            if (optJSONObject != null) {
                                arrayList.add(EntityFactory.parseDongFang6Jia1(optJSONObject));
                            }
                        }
                        // Placeholder rows for the next five issue numbers.
                        if (arrayList.size() > 0) {
                            // The issue number is taken from the first parsed row, so the array is
                            // expected newest first. Each insert goes to index 0, so with no = 100
                            // the head becomes 105, 104, 103, 102, 101, 100 and so on.
                            int no = ((DongFang6Jia1Entity) arrayList.get(0)).getNo();
                            arrayList.add(0, EntityFactory.emptyDongFang6Jia1(no + 1));
                            arrayList.add(0, EntityFactory.emptyDongFang6Jia1(no + 2));
                            arrayList.add(0, EntityFactory.emptyDongFang6Jia1(no + 3));
                            arrayList.add(0, EntityFactory.emptyDongFang6Jia1(no + 4));
                            arrayList.add(0, EntityFactory.emptyDongFang6Jia1(no + 5));
                        }
                    }
                } catch (Exception unused) {
                }
                // Any exception above is swallowed, so the rows parsed so far are still shown.
                // Reversing puts the oldest first, and in the example the list now ends 100, 101,
                // 102, 103, 104, 105.
                Collections.reverse(arrayList);
                activity.getBinding().dlt.setData(arrayList);
                // An empty list shows a notice and makes the scroll view INVISIBLE (4), which
                // keeps its space. Otherwise the scroll view becomes VISIBLE (0).
                if (arrayList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    activity.getBinding().scrollView.setVisibility(4);
                } else {
                    activity.getBinding().scrollView.setVisibility(0);
                }
                activity.viewModel.getValue();
                return unit;
            }
            default: {
                // Here the input is the String produced by the snapshot capture.
                String msg = (String) obj;
                ToastUtil.showToast(msg);
                activity.dismissLoadingDialog();
                return unit;
            }
        }
    }
}
