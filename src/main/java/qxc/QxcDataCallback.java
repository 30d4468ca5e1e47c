package qxc;

import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies for the 七星彩 trend screen: kind 0 shows a snapshot's message and closes the
 * loading dialog; kind 1 draws the chart from a trend reply.
 */
public final class QxcDataCallback implements C5.l_2 {
    public final int kind;
    public final QXCTrendsActivity activity;

    public QxcDataCallback(QXCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        QXCTrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "七星彩", QxcDataCallback::parse, QxcDataCallback::placeholder, row -> ((QiXingCaiEntity) row).getNo());
            TrendRows.show(activity.getBinding().bannerView, rows, () -> activity.getBinding().trendView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new QiXingCaiEntity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"), json.optInt("b5"), json.optInt("b6"), json.optInt("r1"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new QiXingCaiEntity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }
}
