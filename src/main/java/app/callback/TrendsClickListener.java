/*
 * Handles clicks on the GDHC1 trends screen, with one listener instance per button chosen by its
 * action code. Code 0 closes the activity, 1 requests trend data from the server, and any other
 * code captures the trend views into a snapshot. Both asynchronous paths observe the returned
 * LiveData with the activity as lifecycle owner. They route the result through ObserverWrapper to
 * a TrendsResultHandler, whose own action code decides how the result is handled.
 */
package app.callback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;

public final class TrendsClickListener implements View.OnClickListener {

    public final int action;
    public final GDHC1TrendsActivity activity;

    public TrendsClickListener(GDHC1TrendsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 处理根据按钮操作执行不同的逻辑。
    @Override
    public final void onClick(View view) {
        GDHC1TrendsActivity iActivity = activity;
        switch (action) {
            case 0:
                // action=0 : 结束当前 activity
                iActivity.finish();
                break;
            case 1:
                // action=1 : 请求走势数据。
                // The return values of these two calls are not kept.
                iActivity.apiLazy.getValue();
                iActivity.getViewModel();
                String endpointUrl = "api/trend/local/gdhc1/get";
                // The response is observed with handler action 0, which parses the DataBean into
                // rows for the trend view.
                LiveData request2 = RequestHelper.getRequest(endpointUrl);
                TrendsResultHandler requestUtil1 = new TrendsResultHandler(iActivity, 0);
                request2.observe(iActivity, new ObserverWrapper(requestUtil1, 0));
                break;
            default:
                // 默认行为：截取走势视图并处理结果。
                iActivity.scheduleLoadingHide();
                iActivity.presenterLazy.getValue();

                LinearLayout linearLayout = iActivity.getBinding().contentLayout;
                GDHC1TrendView trendView = iActivity.getBinding().trendView;
                TextView textView = iActivity.getBinding().titleView;
                // The title literal passed here is the same one TrendsResultHandler uses as the
                // file name when saving trend data.
                LiveData request = SnapshotViewModel.captureViews(linearLayout, trendView, textView, "\u5e7f\u4e1c\u597d\u5f691", iActivity);

                // Handler action 1 falls to its default branch. That branch treats the emitted
                // value as a String message, shows it as a toast and dismisses the loading dialog.
                TrendsResultHandler requestUtil = new TrendsResultHandler(iActivity, 1);
                request.observe(iActivity, new ObserverWrapper(requestUtil, 0));
                break;
        }
    }
}
