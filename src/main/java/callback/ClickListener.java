package callback;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;

/**
 * The HN4J1 trend screen's three title buttons: kind 0 closes the screen, 1 reloads the draws,
 * any other kind takes the chart snapshot (its result is shown as a message).
 */
public final class ClickListener implements View.OnClickListener {
    public final HN4J1TrendsActivity activity;
    public final int kind;

    public ClickListener(HN4J1TrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HN4J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                activity.viewModelHolder.getValue();
                LiveData liveData = RequestHelper.getRequest("api/trend/local/hn4j1/get");
                liveData.observe(activity, new ObserverWrapper(new ResponseCallback(activity, 1), 23));
                return;
            }
            default: {
                activity.scheduleLoadingHide();
                activity.lazyListenerHolder.getValue();
                LiveData liveData = SnapshotViewModel.captureViews(activity.getBinding().contentLayout,
                        activity.getBinding().trendView, activity.getBinding().snapshotLabel, "海南4+1", activity);
                liveData.observe(activity, new ObserverWrapper(new ResponseCallback(activity, 0), 23));
                return;
            }
        }
    }
}
