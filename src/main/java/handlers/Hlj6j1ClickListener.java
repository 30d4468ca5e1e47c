package handlers;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;

/**
 * The HLJ6J1 trend screen's three title buttons: kind 0 closes the screen, 1 reloads the draws,
 * any other kind takes the chart snapshot.
 */
public final class Hlj6j1ClickListener implements View.OnClickListener {
    public final HLJ6J1TrendsActivity activity;
    public final int kind;

    public Hlj6j1ClickListener(HLJ6J1TrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HLJ6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                activity.viewModelLazy.getValue();
                LiveData request = RequestHelper.getRequest("api/trend/local/hlj6j1/get");
                request.observe(activity, new ObserverWrapper(new FallbackExtender(activity, 0), 20));
                return;
            }
            default: {
                activity.showLoadingDialog();
                activity.headerLazy.getValue();
                LiveData capture = SnapshotViewModel.captureViews(activity.getBinding().contentLayout,
                        activity.getBinding().trendView, activity.getBinding().snapshotLabel, "黑龙江6+1", activity);
                capture.observe(activity, new ObserverWrapper(new FallbackExtender(activity, 1), 20));
            }
        }
    }
}
