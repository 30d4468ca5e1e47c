/*
 * Turns results for the HBPL5 trend screen into UI updates, with the type choosing the branch.
 * Type 0 takes a String, toasts it and dismisses the loading dialog. Any other value takes a
 * DataBean reply: it writes the raw array to a file, parses each object into a row, prepends five
 * blank rows and hands the reversed list to the trend view. Unit.INSTANCE is returned from both
 * branches.
 */
package app.trends.hbpl5;

import app.callbacks.TransformFunction;

import app.dialog.TrendViewModel;

import app.base.BaseActivity;

import app.util.ToastUtil;

import app.math.LotteryHelpers;

import app.account.ViewUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import app.entity.EntityFactory;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HBPL5DataCallback implements TransformFunction {
    public final int type;
    public final HBPL5TrendsActivity activity;

    public HBPL5DataCallback(final HBPL5TrendsActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        HBPL5TrendsActivity council_trend_ = this.activity;
        switch (this.type) {

            default:
                DataBean it = (DataBean) object;

                int i = HBPL5TrendsActivity.DEFAULT_INDEX;
                // Parsed rows and blank rows are added to the list ViewUtil.newEmptyList returns
                // for this reply.
                ArrayList list = ViewUtil.newEmptyList(it);
                try {
                    Integer code = it.getCode();
                    // A null or non-zero code only toasts the server message; parsing still
                    // continues, so a reply with an error code and an array is still drawn.
                    if (code == null || code.intValue() != 0)
                    {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(it.getMsg());
                    }

                    JSONArray jsonArray = it.getArray();

                    if (jsonArray != null) {
                        // The raw array text is saved under the fixed lottery name before any
                        // entry is parsed.
                        LotteryHelpers.saveTextToFile(jsonArray.toString(),  "河北排列五");

                        int length = jsonArray.length();
                        for (int i2 = 0; i2 < length; i2 = i2 + 1)
                        {
                            JSONObject jsonObject = jsonArray.optJSONObject(i2);
                            // Entries that are not JSON objects come back as null from
                            // optJSONObject and are skipped, so they do not end the loop.
                            if (jsonObject != null) {
                                list.add(EntityFactory.parseHeBeiPaiLie5(jsonObject));
                            }
                        }

                        // Five blank rows, numbered after the first row's number, are each
                        // inserted at index 0. If the first row's number is 100, the list then
                        // starts 105, 104, 103, 102, 101, 100. An empty list gets no blank rows.
                        if (list.size() > 0)
                        {
                            int index = ((HeBeiPaiLie5Entity) list.get(0)).getNo();
                            list.add(0, EntityFactory.emptyHeBeiPaiLie5(index + 1));
                            list.add(0, EntityFactory.emptyHeBeiPaiLie5(index + 2));
                            list.add(0, EntityFactory.emptyHeBeiPaiLie5(index + 3));
                            list.add(0, EntityFactory.emptyHeBeiPaiLie5(index + 4));
                            list.add(0, EntityFactory.emptyHeBeiPaiLie5(index + 5));
                        }
                    }
                }
                catch (Exception e)
                {

                }


                // Reversing puts the parsed rows in opposite order and the blank rows at the end,
                // so the example above ends ..., 100, 101, 102, 103, 104, 105 when it reaches the
                // trend view.
                Collections.reverse(list);
                council_trend_.getBinding().trendView.setData(list);

                // INVISIBLE hides the data container but keeps its space in the layout, and a
                // notice toast is shown as well.
                if (list.isEmpty())
                {
                    BaseActivity.showNoticeToast();
                    council_trend_.getBinding().dataContainer.setVisibility(View.INVISIBLE);
                } else {
                    council_trend_.getBinding().dataContainer.setVisibility(View.VISIBLE);
                }

                TrendViewModel viewModel = (TrendViewModel)council_trend_.repositoryLazy.getValue();

                viewModel.getClass();
                break;

            case 0:
                // The cast needs the observed value to be a String; any other type throws
                // ClassCastException.
                String it2 = (String) object;

                ToastUtil.showToast(it2);
                council_trend_.dismissLoadingDialog();
        }

        return unit;
    }
}
