/*
 * Click handler for the trends screen, with action choosing the behavior. Action 0 closes the
 * activity. Action 1 requests the trend endpoint and observes the result with a PlsTrendsCallback
 * of action 1, which fills the chart. Any other action schedules the loading indicator to hide and
 * captures the content layout, trend view and label into a snapshot. It then reports the resulting
 * message through a PlsTrendsCallback of action 0.
 */
package app.trends.ui;

import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;
import app.store.FunctionObserver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PL3TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;

public final class PlsTrendsClickListener implements View.OnClickListener {
    public final int action;
    public final PLSTrendsActivity activity;

    public PlsTrendsClickListener(PLSTrendsActivity pLSTrendsActivity, int i) {
        this.action = i;
        this.activity = pLSTrendsActivity;
    }

    @Override
    public final void onClick(View view) {
        PLSTrendsActivity pLSTrendsActivity = this.activity;
        switch (this.action) {
            case 0:
                int action = PLSTrendsActivity.DEFAULT_INDEX;
                pLSTrendsActivity.finish();
                return;
            case 1:
                int action2 = PLSTrendsActivity.DEFAULT_INDEX;
                ((TrendViewModel) pLSTrendsActivity.viewModelLazy.getValue()).getClass();
                pLSTrendsActivity.getViewModel().getClass();
                // Each click starts a fresh request and attaches a new observer to it. The
                // observer is bound to the activity, so delivery follows the activity's lifecycle.
                LiveData assigned = RequestHelper.getRequest("api/trend/pailiesan/get");
                PlsTrendsCallback callback = new PlsTrendsCallback(pLSTrendsActivity, 1);
                assigned.observe(pLSTrendsActivity, new FunctionObserver(callback, 19));
                return;
            default:
                int action3 = PLSTrendsActivity.DEFAULT_INDEX;
                pLSTrendsActivity.scheduleLoadingHide();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) pLSTrendsActivity.lazyZero.getValue();
                LinearLayout linearLayout = pLSTrendsActivity.getBinding().contentLayout;
                PL3TrendView pL3TrendView = pLSTrendsActivity.getBinding().trendView;
                TextView textView = pLSTrendsActivity.getBinding().labelView;
                snapshotViewModel.getClass();
                // The activity is passed both as the capture context here and, below, as the
                // lifecycle owner for the observer of the capture result.
                LiveData captureAssigned = SnapshotViewModel.captureViews(linearLayout, pL3TrendView, textView, "排列三", pLSTrendsActivity);
                PlsTrendsCallback callback2 = new PlsTrendsCallback(pLSTrendsActivity, 0);
                captureAssigned.observe(pLSTrendsActivity, new FunctionObserver(callback2, 19));
                return;
        }
    }
}
