/*
 * Turns async results into changes on the trend screen, with the branch chosen by kind. Kind 0
 * takes a DataBean from the trend request, reports any error message, saves the raw JSON array
 * under the lottery title, and parses each object into a row. The rows are reversed and given to
 * the point chart, and the scroll view is shown or hidden depending on whether any rows exist.
 * Every other kind receives a String from the snapshot capture, shows it as a toast and dismisses
 * the loading dialog.
 */
package app.trends.fc3d;

import C5.l_2;

import app.dialog.TrendViewModel;

import app.store2.AppUtils;

import app.util.ToastUtil;

import app.base.BaseActivity;

import app.math.LotteryHelpers;


import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import app.account.ViewUtil;

public final class FC3DTrendsResultCallback implements l_2 {
    public final int kind;
    public final FC3DTrendsActivity activity;

    public FC3DTrendsResultCallback(FC3DTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FC3DTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DataBean dataBean = (DataBean) obj;
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                ArrayList arrayList = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A missing or non-zero code only shows the server message as a toast; the
                    // array is still parsed, so rows in an error response are displayed anyway.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String json = array.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        // The whole array is written out as text before any parsing, so the file
                        // is saved even if a row fails to parse later.
                        LotteryHelpers.saveTextToFile(json, "福彩3D");
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject optJSONObject = array.optJSONObject(index);
                            // Entries that are not JSON objects give null from optJSONObject and
                            // are skipped without ending the loop.
                            if (optJSONObject != null) {
                                arrayList.add(AppUtils.parseFuCai3D(optJSONObject));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Reverses the parsed order before display, so rows parsed as a, b, c reach the
                // chart as c, b, a.
                Collections.reverse(arrayList);
                activity.getBinding().pointView.setData(arrayList);
                if (arrayList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    // Visibility 4 is View.INVISIBLE, which hides the scroll view but keeps its
                    // space in the layout; 0 below is View.VISIBLE.
                    activity.getBinding().scrollView.setVisibility(4);
                } else {
                    activity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) activity.lazyPresenter.getValue()).getClass();
                return unit;
            }
            default: {
                String str = (String) obj;
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                ToastUtil.showToast(str);
                // The dialog is dismissed after the toast whatever the message says, so both
                // success and failure text end the loading state.
                activity.dismissLoadingDialog();
                return unit;
            }
        }
    }
}
