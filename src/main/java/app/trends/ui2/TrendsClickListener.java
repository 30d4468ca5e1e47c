/*
 * One click listener class serves several buttons of the trends screen and chooses its action by
 * kind: 0 closes the activity, 1 fetches the trend data, and any other value captures a snapshot
 * of the chart area. The results of the last two are observed on the activity's lifecycle and
 * handed to TrendsResultHandler.
 */
package app.trends.ui2;

import androidx.lifecycle.LiveData;

import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;
import app.store.FunctionObserver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;

public final class TrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final DF6J1TrendsActivity activity;

    public TrendsClickListener(DF6J1TrendsActivity df6J1TrendsActivity, int i) {
        this.kind = i;
        this.activity = df6J1TrendsActivity;
    }

    @Override
    public final void onClick(View view) {
        DF6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = DF6J1TrendsActivity.INDEX_ZERO;
                activity.finish();
                return;
            }
            case 1: {
                activity.viewModel.getValue();
                activity.getRequestHelper();
                // The response goes to TrendsResultHandler kind 0, which fills the chart.
                // Observing with the activity as lifecycle owner stops delivery once the activity
                // is destroyed.
                LiveData execute = RequestHelper.getRequest("api/trend/local/df6j1/get");
                TrendsResultHandler trendsResultHandler = new TrendsResultHandler(activity, 0);
                execute.observe(activity, new FunctionObserver(trendsResultHandler, 25));
                return;
            }
            default: {
                activity.scheduleLoadingHide();
                activity.presenter.getValue();
                LinearLayout mainLayout = activity.getBinding().mainLayout;
                DF6J1TrendView dlt = activity.getBinding().dlt;
                TextView tipLabel = activity.getBinding().tipLabel;
                // The main layout, the chart and the tip label are captured with the lottery name
                // as title. The resulting String goes to TrendsResultHandler kind 1, which shows
                // it and dismisses the loading dialog.
                LiveData captureViews = SnapshotViewModel.captureViews(mainLayout, dlt, tipLabel, "东方6+1", activity);
                TrendsResultHandler trendsResultHandler2 = new TrendsResultHandler(activity, 1);
                captureViews.observe(activity, new FunctionObserver(trendsResultHandler2, 25));
                return;
            }
        }
    }
}
