package callbacks;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.math.LotteryHelpers;
import app.util.ToastUtil;

/**
 * Replies of the PaiLieWu trend screen. Kind 0: the draw list (n1..n5, no, time) fills the chart,
 * oldest first, and the chart hides when there is none. Kind 1: the snapshot's message is shown
 * and the loading dialog closed.
 */
public final class FallbackExtender implements C5.l_2 {
    public final PLWTrendsActivity activity;
    public final int kind;

    public FallbackExtender(PLWTrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        PLWTrendsActivity activity = this.activity;
        if (this.kind != 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) obj;
        ArrayList<PaiLieWuEntity> list = new ArrayList<>();
        // A parse error keeps the rows read so far.
        try {
            Integer code = bean.getCode();
            if (code == null || code.intValue() != 0) {
                ToastUtil.showToast(bean.getMsg());
            }
            JSONArray array = bean.getArray();
            if (array != null) {
                LotteryHelpers.saveTextToFile(array.toString(), "排列五");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        list.add(new PaiLieWuEntity(item.optInt("n1"), item.optInt("n2"), item.optInt("n3"),
                                item.optInt("n4"), item.optInt("n5"), item.optInt("no"), item.optString("time")));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        Collections.reverse(list);
        activity.getBinding().trendView.setData(list);
        if (list.isEmpty()) {
            ToastUtil.showToast("暂无数据");
            activity.getBinding().actionView.setVisibility(4);
        } else {
            activity.getBinding().actionView.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
