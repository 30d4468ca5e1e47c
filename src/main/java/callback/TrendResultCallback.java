package callback;

import app.image.LotteryUtils;
import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies for the 七乐彩 trend screen: kind 1 shows a snapshot's message and closes the
 * loading dialog; kind 0 draws the chart from a trend reply.
 */
public final class TrendResultCallback implements C5.l_2 {
    public final int kind;
    public final QLCTrendsActivity activity;

    public TrendResultCallback(QLCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        QLCTrendsActivity activity = this.activity;
        if (this.kind == 1) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "七乐彩", TrendResultCallback::parse, TrendResultCallback::placeholder, row -> ((QiLeCaiEntity) row).getNo());
            TrendRows.mark(rows, row -> LotteryUtils.qiLeCaiNumbers((QiLeCaiEntity) row), row -> ((QiLeCaiEntity) row).getLightList(),
                    (row, lights) -> ((QiLeCaiEntity) row).setLightList(lights));
            TrendRows.show(activity.getBinding().hiddenView, rows, () -> activity.getBinding().trendView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new QiLeCaiEntity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"), json.optInt("b5"), json.optInt("b6"), json.optInt("b7"), json.optInt("r1"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new QiLeCaiEntity(-10, -10, -10, -10, -10, -10, -10, -10, no, "");
    }
}
