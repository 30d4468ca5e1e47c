package callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;
import app.store.FunctionObserver;

import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;

/**
 * The PaiLieWu trend screen's three title buttons: kind 0 closes the screen, 1 reloads the draws,
 * any other kind takes the chart snapshot.
 */
public final class AccessHost implements View.OnClickListener {
    public final PLWTrendsActivity activity;
    public final int kind;

    public AccessHost(PLWTrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PLWTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                activity.presenterLazy.getValue();
                LiveData request = RequestHelper.getRequest("api/trend/pailiewu/get");
                request.observe(activity, new FunctionObserver(new FallbackExtender(activity, 0), 20));
                return;
            }
            default: {
                activity.scheduleLoadingHide();
                activity.dataLazy.getValue();
                LiveData capture = SnapshotViewModel.captureViews(activity.getBinding().contentLayout,
                        activity.getBinding().trendView, activity.getBinding().snapshotLabel, "排列五", activity);
                capture.observe(activity, new FunctionObserver(new FallbackExtender(activity, 1), 20));
                return;
            }
        }
    }
}
