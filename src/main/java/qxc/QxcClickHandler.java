package qxc;

import android.view.View;

import app.store.FunctionObserver;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;

/**
 * Title bar buttons of the 七星彩 trend screen: kind 0 closes it, 1 loads the chart again,
 * any other kind saves a snapshot of the chart.
 */
public final class QxcClickHandler implements View.OnClickListener {
    public final int kind;
    public final QXCTrendsActivity activity;

    public QxcClickHandler(QXCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QXCTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                RequestHelper.getRequest("api/trend/qixingcai/get").observe(activity, new FunctionObserver(new QxcDataCallback(activity, 1), 23));
                return;
            default:
                // The callback's message kind shows the result and closes this dialog.
                activity.showLoadingDialog();
                SnapshotViewModel.captureViews(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().snapshotLabel, "七星彩", activity)
                        .observe(activity, new FunctionObserver(new QxcDataCallback(activity, 0), 23));
        }
    }
}
