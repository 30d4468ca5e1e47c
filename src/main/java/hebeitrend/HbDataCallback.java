package hebeitrend;

import app.callbacks.TransformFunction;
import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies for the 河北排列七 trend screen: kind 1 shows a snapshot's message and closes the
 * loading dialog; kind 0 draws the chart from a trend reply.
 */
public final class HbDataCallback implements TransformFunction {
    public final int kind;
    public final HBPL7TrendsActivity activity;

    public HbDataCallback(HBPL7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HBPL7TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "河北排列七", HbDataCallback::parse, HbDataCallback::placeholder, row -> ((HeBeiPaiLie7Entity) row).getNo());
            TrendRows.show(activity.getBinding().titleAction, rows, () -> activity.getBinding().trendView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new HeBeiPaiLie7Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"), json.optInt("n5"), json.optInt("n6"), json.optInt("n7"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new HeBeiPaiLie7Entity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }
}
