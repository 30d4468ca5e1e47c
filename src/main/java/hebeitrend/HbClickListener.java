package hebeitrend;

import android.view.View;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;

/**
 * Title bar buttons of the 河北排列七 trend screen: kind 0 closes it, 1 loads the chart again,
 * any other kind saves a snapshot of the chart.
 */
public final class HbClickListener implements View.OnClickListener {
    public final int kind;
    public final HBPL7TrendsActivity activity;

    public HbClickListener(HBPL7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HBPL7TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                RequestHelper.getRequest("api/trend/local/hbpl7/get").observe(activity, new ObserverWrapper(new HbDataCallback(activity, 0), 12));
                return;
            default:
                // The callback's message kind shows the result and closes this dialog.
                activity.showLoadingDialog();
                SnapshotViewModel.captureViews(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().snapshotLabel, "河北排列七", activity)
                        .observe(activity, new ObserverWrapper(new HbDataCallback(activity, 1), 12));
        }
    }
}
