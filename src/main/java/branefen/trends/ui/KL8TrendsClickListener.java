/*
 * Routes button clicks on the KL8 trends screen by the action code fixed at construction: 0 closes
 * the activity, 1 requests the trend data, and any other value captures the chart views as a
 * snapshot. The request and the capture both observe their LiveData through a FunctionObserver
 * that wraps a KL8TrendsLoader built for the same activity, with action 0 for the data and 1 for
 * the capture result.
 */
package branefen.trends.ui;

import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendsActivity;

import app.network.RequestHelper;

public final class KL8TrendsClickListener implements View.OnClickListener {
    public final int action;

    public final KL8TrendsActivity activity;

    public KL8TrendsClickListener(KL8TrendsActivity kL8TrendsActivity, int action) {
        this.action = action;
        this.activity = kL8TrendsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KL8TrendsActivity kL8TrendsActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeDefault = KL8TrendsActivity.DEFAULT_VALUE;
                kL8TrendsActivity.finish();
                return;
            case 1:
                int loadDefault = KL8TrendsActivity.DEFAULT_VALUE;
                ((TrendViewModel) kL8TrendsActivity.lazyPresenter.getValue()).getClass();
                kL8TrendsActivity.getRequestHelper().getClass();
                LiveData request = RequestHelper.getRequest("api/trend/branefen/get");
                // Observing with the activity as LifecycleOwner means LiveData only delivers while
                // the activity is at least started, and it drops the observer on destroy, so a
                // result that arrives after finish() is not processed.
                request.observe(kL8TrendsActivity, new FunctionObserver(new KL8TrendsLoader(kL8TrendsActivity, 0), 17));
                return;
            default:
                int captureDefault = KL8TrendsActivity.DEFAULT_VALUE;
                // The loading dialog opened here is closed by KL8TrendsLoader's non-zero branch,
                // which also toasts the String the capture emits, so loader action 1 must stay
                // paired with this capture.
                kL8TrendsActivity.showLoadingDialog();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) kL8TrendsActivity.lazyHeader.getValue();
                LinearLayout chartLayout = kL8TrendsActivity.getBinding().chartLayout;
                KL8TrendView trendView = kL8TrendsActivity.getBinding().trendView;
                TextView titleView = kL8TrendsActivity.getBinding().titleView;
                snapshotViewModel.getClass();
                LiveData capture = SnapshotViewModel.captureViews(chartLayout, trendView, titleView, "快乐8", kL8TrendsActivity);
                capture.observe(kL8TrendsActivity, new FunctionObserver(new KL8TrendsLoader(kL8TrendsActivity, 1), 17));
                return;
        }
    }
}
