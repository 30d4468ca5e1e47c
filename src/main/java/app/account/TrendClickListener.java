/*
 * Handles the clicks on the trend screen, choosing by kind. Kind 0 closes the activity, kind 1
 * reloads the trend data, and any other value captures a snapshot of the chart. Both loading paths
 * pass their LiveData result to a TrendResultHandler whose kind matches the type of that result.
 */
package app.account;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;

import app.dialog.TrendViewModel;

import app.store.FunctionObserver;

import app.network.RequestHelper;

import app.lottery2.SnapshotViewModel;

public final class TrendClickListener implements View.OnClickListener {
    public final int kind;
    public final DLTTrendsActivity activity;

    public TrendClickListener(DLTTrendsActivity activity, int i) {
        super();
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DLTTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                ((TrendViewModel) activity.trendViewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                // The trend list is requested here. Its DataBean reaches TrendResultHandler kind
                // 0, which builds the chart data and sets it.
                LiveData liveData = RequestHelper.getRequest("api/trend/daletou/get");
                TrendResultHandler handler = new TrendResultHandler(activity, 0);
                liveData.observe(activity, new FunctionObserver(handler, 15));
                return;
            }
            default: {
                // The dialog shown here is closed by TrendResultHandler kind 1 once the capture
                // result string arrives.
                activity.showLoadingDialog();
                LiveData snapshotData = ((SnapshotViewModel) activity.viewModelLazy.getValue()).captureViews(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().textView, "大乐透", activity);
                TrendResultHandler handler = new TrendResultHandler(activity, 1);
                snapshotData.observe(activity, new FunctionObserver(handler, 15));
            }
        }
    }
}
