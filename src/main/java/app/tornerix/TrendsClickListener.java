/*
 * Click handler for the GXKLSC trends screen, where each button gets its own instance and type
 * selects the action. The actions are finishing the activity, fetching trend data, or capturing
 * the chart area as a snapshot. The fetch and the capture both return LiveData observed with the
 * activity as lifecycle owner, so results arrive only while it is active, and both results go to
 * TrendsCallback through ObserverWrapper.
 */
package app.tornerix;

import tornerix.TrendsCallback;
import app.callback.ObserverWrapper;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.TorneRixView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;

public final class TrendsClickListener implements View.OnClickListener {

    public final int type;

    public final GXKLSCTrendsActivity activity;

    public TrendsClickListener(GXKLSCTrendsActivity gXKLSCTrendsActivity, int i) {
        this.type = i;
        this.activity = gXKLSCTrendsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GXKLSCTrendsActivity gXKLSCTrendsActivity = this.activity;
        // 0: close, 1: reload trend data, otherwise: create a snapshot
        switch (this.type) {
            case 0:
                gXKLSCTrendsActivity.finish();
                return;
            case 1:
                // Reading the lazy value creates the trend view model on first use, but the
                // request itself goes through the static RequestHelper.getRequest.
                TrendViewModel trendViewModel = (TrendViewModel) gXKLSCTrendsActivity.apiServiceLazy.getValue();
                // Each getClass call here only throws if its object is null and has no other
                // effect.
                trendViewModel.getClass();
                gXKLSCTrendsActivity.getRequestHelper().getClass();
                LiveData trendResult = RequestHelper.getRequest("api/trend/local/gxklsc/get");
                // TrendsCallback type 1 handles the trend response. Type 0, below, handles the
                // snapshot, so the numbers do not match this listener's own types.
                TrendsCallback onTrendLoaded = new TrendsCallback(gXKLSCTrendsActivity, 1);
                trendResult.observe(gXKLSCTrendsActivity, new ObserverWrapper(onTrendLoaded, 4));
                return;
            default:
                // The loading hide is scheduled before the capture request is made.
                gXKLSCTrendsActivity.scheduleLoadingHide();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) gXKLSCTrendsActivity.trendLazy.getValue();
                LinearLayout captureArea = gXKLSCTrendsActivity.binding().llCaptureArea;
                TorneRixView chartView = gXKLSCTrendsActivity.binding().mainChartView;
                TextView middleText = gXKLSCTrendsActivity.binding().middle1;
                snapshotViewModel.getClass();
                // The capture covers the capture area, the main chart and the middle text, with a
                // fixed title and the activity passed along.
                LiveData snapshotResult = SnapshotViewModel.captureViews(captureArea, chartView, middleText, "广西快乐双彩", gXKLSCTrendsActivity);
                TrendsCallback onSnapshotCreated = new TrendsCallback(gXKLSCTrendsActivity, 0);
                snapshotResult.observe(gXKLSCTrendsActivity, new ObserverWrapper(onSnapshotCreated, 4));
                return;
        }
    }
}
