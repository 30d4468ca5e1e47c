package app.trends.hljp62;

import app.callbacks.TransformFunction;
import app.trends.TrendRows;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies for the 黑龙江P62 trend screen: kind 1 shows a snapshot's message and closes the
 * loading dialog; kind 0 draws the chart from a trend reply.
 */
public final class TrendsDataCallback implements TransformFunction {
    public final int kind;
    public final HLJP62TrendsActivity activity;

    public TrendsDataCallback(HLJP62TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HLJP62TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            ToastUtil.showToast((String) obj);
            activity.dismissLoadingDialog();
        } else {
            ArrayList rows = TrendRows.parse((DataBean) obj, "黑龙江P62", TrendsDataCallback::parse, TrendsDataCallback::placeholder, row -> ((HeiLongJiangP62Entity) row).getNo());
            TrendRows.show(activity.getBinding().scrollView, rows, () -> activity.getBinding().trendView.setData(rows));
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object parse(JSONObject json) {
        return new HeiLongJiangP62Entity(json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"), json.optInt("b5"), json.optInt("b6"), json.optInt("r1"), json.optInt("no"), json.optString("time"));
    }

    private static Object placeholder(int no) {
        return new HeiLongJiangP62Entity(-10, -10, -10, -10, -10, -10, -10, no, "");
    }
}
