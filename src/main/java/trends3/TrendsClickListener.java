/*
 * Handles clicks on the HN22X5 trend screen, choosing one of three actions by the action code.
 * Code 0 closes the activity. Code 1 requests trend data, and the resulting DataBean goes to
 * TrendsDataCallback kind 1. Any other code captures the layout, trend and title views into a
 * snapshot, and its String result goes to TrendsDataCallback kind 0.
 */
package trends3;

import app.dialog.TrendViewModel;

import android.view.View;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;

/**
 * 河南22选5走势页的点击事件：0 返回，1 请求走势数据，其他 截取走势图视图
 */
public final class TrendsClickListener implements View.OnClickListener {
    public final int action;
    public final HN22X5TrendsActivity activity;

    public TrendsClickListener(HN22X5TrendsActivity trendsActivity, int action) {
        this.action = action;
        this.activity = trendsActivity;
    }

    @Override
    public final void onClick(View view) {
        HN22X5TrendsActivity hn22X5TrendsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = HN22X5TrendsActivity.DEFAULT_INDEX;
                hn22X5TrendsActivity.finish();
                return;
            case 1:
                ((TrendViewModel) hn22X5TrendsActivity.holderLazy.getValue()).getClass();
                hn22X5TrendsActivity.getViewModel().getClass();
                RequestHelper.getRequest("api/trend/local/hn22x5/get").observe(hn22X5TrendsActivity, new ObserverWrapper(new TrendsDataCallback(hn22X5TrendsActivity, 1), 22));
                return;
            default:
                // The loading dialog shown here is dismissed by TrendsDataCallback kind 0 once the
                // capture reports its message.
                hn22X5TrendsActivity.showLoadingDialog();
                ((SnapshotViewModel) hn22X5TrendsActivity.viewModelLazy.getValue()).captureViews(hn22X5TrendsActivity.getBinding().layout, hn22X5TrendsActivity.getBinding().trendView, hn22X5TrendsActivity.getBinding().titleView, "河南22选5", hn22X5TrendsActivity).observe(hn22X5TrendsActivity, new ObserverWrapper(new TrendsDataCallback(hn22X5TrendsActivity, 0), 22));
                return;
        }
    }
}
