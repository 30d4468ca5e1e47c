package app.trends.hljp62;

import android.view.View;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;

/**
 * Title bar buttons of the 黑龙江P62 trend screen: kind 0 closes it, 1 loads the chart again,
 * any other kind saves a snapshot of the chart.
 */
public final class TrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final HLJP62TrendsActivity activity;

    public TrendsClickListener(HLJP62TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HLJP62TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                RequestHelper.getRequest("api/trend/local/hljp62/get").observe(activity, new ObserverWrapper(new TrendsDataCallback(activity, 0), 21));
                return;
            default:
                // The callback's message kind shows the result and closes this dialog.
                activity.showLoadingDialog();
                SnapshotViewModel.captureViews(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().snapshotLabel, "黑龙江P62", activity)
                        .observe(activity, new ObserverWrapper(new TrendsDataCallback(activity, 1), 21));
        }
    }
}
