/*
 * Handles clicks on the HB20X5 trends screen, with kind choosing the action: 0 finishes the
 * activity, 1 requests the trend data again, any other value captures the snapshot views. The two
 * data actions get back LiveData that is observed with the activity as lifecycle owner and a
 * TrendsDataHandler for the same activity, so results arrive only while the activity is started
 * and observation ends when it is destroyed.
 */
package app.trends.hb20x5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;

/**
 * Click handler of the HB20X5 trends screen; {@code kind} 0 closes the screen, 1 reloads the
 * trend data, any other value captures a snapshot of the trend views.
 */
public final class HB20X5TrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final HB20X5TrendsActivity activity;

    public HB20X5TrendsClickListener(HB20X5TrendsActivity hB20X5TrendsActivity, int i) {
        this.kind = i;
        this.activity = hB20X5TrendsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HB20X5TrendsActivity hB20X5TrendsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = HB20X5TrendsActivity.DEFAULT_INDEX;
                hB20X5TrendsActivity.finish();
                return;
            case 1:
                ((TrendViewModel) hB20X5TrendsActivity.serviceLazy.getValue()).getClass();
                hB20X5TrendsActivity.getViewModel().getClass();
                // The request goes to the relative endpoint api/trend/local/hb20x5/get; a new
                // LiveData and a new observer are made on every click, so repeated taps each add
                // their own observer.
                LiveData request = RequestHelper.getRequest("api/trend/local/hb20x5/get");
                TrendsDataHandler fallbackExtender = new TrendsDataHandler(hB20X5TrendsActivity, 1);
                request.observe(hB20X5TrendsActivity, new ObserverWrapper(fallbackExtender, 7));
                return;
            default:
                // The loading hide is scheduled before the capture starts, not after its result
                // arrives.
                hB20X5TrendsActivity.scheduleLoadingHide();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) hB20X5TrendsActivity.helperLazy.getValue();
                LinearLayout snapshotLayout = hB20X5TrendsActivity.getBinding().snapshotLayout;
                HB20X5TrendView trendView = hB20X5TrendsActivity.getBinding().trendView;
                TextView snapshotLabel = hB20X5TrendsActivity.getBinding().snapshotLabel;
                snapshotViewModel.getClass();
                // Besides the three bound views, the capture receives a fixed title string and the
                // activity.
                LiveData captureViews = SnapshotViewModel.captureViews(snapshotLayout, trendView, snapshotLabel, "河北20选5", hB20X5TrendsActivity);
                TrendsDataHandler fallbackExtender2 = new TrendsDataHandler(hB20X5TrendsActivity, 0);
                captureViews.observe(hB20X5TrendsActivity, new ObserverWrapper(fallbackExtender2, 7));
                return;
        }
    }
}
