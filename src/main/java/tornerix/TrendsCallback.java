package tornerix;

import app.callbacks.TransformFunction;
import app.image.LotteryUtils;
import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies for the 广西快乐双彩 trend screen: kind 0 shows a snapshot's message and closes the
 * loading dialog; kind 1 draws the chart from a trend reply.
 */
public final class TrendsCallback implements TransformFunction {
    public final int kind;
    public final GXKLSCTrendsActivity activity;

    public TrendsCallback(GXKLSCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GXKLSCTrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "广西快乐双彩", TrendsCallback::parse, TrendsCallback::placeholder, row -> ((GuangXiKuaiLeShuangCaiEntity) row).getNo());
            TrendRows.mark(rows, row -> LotteryUtils.guangXiKuaiLeShuangCaiNumbers((GuangXiKuaiLeShuangCaiEntity) row), row -> ((GuangXiKuaiLeShuangCaiEntity) row).getLightList(),
                    (row, lights) -> ((GuangXiKuaiLeShuangCaiEntity) row).setLightList(lights));
            TrendRows.show(activity.binding().rightIcon, rows, () -> activity.binding().mainChartView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new GuangXiKuaiLeShuangCaiEntity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"), json.optInt("n5"), json.optInt("n6"), json.optInt("n7"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new GuangXiKuaiLeShuangCaiEntity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }
}
