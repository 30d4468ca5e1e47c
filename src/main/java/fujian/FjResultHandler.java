package fujian;

import app.image.LotteryUtils;
import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies for the 福建22选5 trend screen: kind 0 shows a snapshot's message and closes the
 * loading dialog; kind 1 draws the chart from a trend reply.
 */
public final class FjResultHandler implements C5.l_2 {
    public final int kind;
    public final FJ22X5TrendsActivity activity;

    public FjResultHandler(FJ22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        FJ22X5TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "福建22选5", FjResultHandler::parse, FjResultHandler::placeholder, row -> ((FuJian22Xuan5Entity) row).getNo());
            TrendRows.mark(rows, row -> LotteryUtils.fuJian22Xuan5Numbers((FuJian22Xuan5Entity) row), row -> ((FuJian22Xuan5Entity) row).getLightList(),
                    (row, lights) -> ((FuJian22Xuan5Entity) row).setLightList(lights));
            TrendRows.show(activity.getBinding().scrollView, rows, () -> activity.getBinding().trendView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new FuJian22Xuan5Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"), json.optInt("n5"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new FuJian22Xuan5Entity(-10, -10, -10, -10, -10, no, "");
    }
}
