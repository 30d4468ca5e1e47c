package callback;

import app.callbacks.TransformFunction;
import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies of the HN4J1 trend screen: kind 0 shows the snapshot's message and closes the loading
 * dialog; kind 1 draws the chart from the draw list (b1..b4, r1, no, time), oldest first, with
 * five empty rows for the coming draws.
 */
public final class ResponseCallback implements TransformFunction {
    public final HN4J1TrendsActivity activity;
    public final int kind;

    public ResponseCallback(HN4J1TrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        HN4J1TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "海南4+1", ResponseCallback::parse, ResponseCallback::placeholder, row -> ((HaiNan4Jia1Entity) row).getNo());
            TrendRows.show(activity.getBinding().extraButton, rows, () -> activity.getBinding().trendView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new HaiNan4Jia1Entity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"), json.optInt("r1"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new HaiNan4Jia1Entity(-10, -10, -10, -10, -10, no, "");
    }
}
