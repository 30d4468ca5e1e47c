package handlers;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.math.LotteryHelpers;
import app.util.ToastUtil;

/**
 * Replies of the HLJ6J1 trend screen. Kind 0: the draw list (b1..b6, special r1, no, time) fills
 * the chart, oldest first, with five empty rows for the coming draws after the latest (-10 marks
 * an empty number, as in the other local trend screens); the chart hides when there is no draw.
 * Any other kind: the snapshot's message is shown and the loading dialog closed.
 */
public final class FallbackExtender implements C5.l_2 {
    public final HLJ6J1TrendsActivity activity;
    public final int kind;

    public FallbackExtender(HLJ6J1TrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        HLJ6J1TrendsActivity activity = this.activity;
        if (this.kind != 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) obj;
        ArrayList<HeiLongJiang6Jia1Entity> list = new ArrayList<>();
        // A parse error keeps the rows read so far.
        try {
            Integer code = bean.getCode();
            if (code == null || code.intValue() != 0) {
                ToastUtil.showToast(bean.getMsg());
            }
            JSONArray array = bean.getArray();
            if (array != null) {
                LotteryHelpers.saveTextToFile(array.toString(), "黑龙江6+1");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        list.add(new HeiLongJiang6Jia1Entity(item.optInt("b1"), item.optInt("b2"), item.optInt("b3"),
                                item.optInt("b4"), item.optInt("b5"), item.optInt("b6"), item.optInt("r1"),
                                item.optInt("no"), item.optString("time")));
                    }
                }
                if (!list.isEmpty()) {
                    int no = list.get(0).getNo();
                    for (int k = 1; k <= 5; k++) {
                        list.add(0, new HeiLongJiang6Jia1Entity(-10, -10, -10, -10, -10, -10, -10, no + k, ""));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        Collections.reverse(list);
        activity.getBinding().trendView.setData(list);
        if (list.isEmpty()) {
            ToastUtil.showToast("暂无数据");
            activity.getBinding().headerAction.setVisibility(4);
        } else {
            activity.getBinding().headerAction.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
