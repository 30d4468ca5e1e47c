package fujian;

import android.view.View;

import app.store.FunctionObserver;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendsActivity;

/**
 * Title bar buttons of the 福建22选5 trend screen: kind 0 closes it, 1 loads the chart again,
 * any other kind saves a snapshot of the chart.
 */
public final class FjClickListener implements View.OnClickListener {
    public final int kind;
    public final FJ22X5TrendsActivity activity;

    public FjClickListener(FJ22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FJ22X5TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                RequestHelper.getRequest("api/trend/local/fj22x5/get").observe(activity, new FunctionObserver(new FjResultHandler(activity, 1), 26));
                return;
            default:
                // The callback's message kind shows the result and closes this dialog.
                activity.showLoadingDialog();
                SnapshotViewModel.captureViews(activity.getBinding().mainLayout, activity.getBinding().trendView, activity.getBinding().tipLabel, "福建22选5", activity)
                        .observe(activity, new FunctionObserver(new FjResultHandler(activity, 0), 26));
        }
    }
}
