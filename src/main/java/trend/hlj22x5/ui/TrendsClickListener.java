/*
 * Handles three click actions on the HLJ22X5 trends screen, chosen by mode: closing the activity,
 * loading trend rows from the server, and capturing the visible trend as a snapshot. The two
 * asynchronous branches observe LiveData with the activity as lifecycle owner. They pass results
 * to TrendsDataCallback, using mode 1 for loaded rows and mode 0 for the snapshot's result
 * message.
 */
package trend.hlj22x5.ui;

import app.dialog.TrendViewModel;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lottery2.SnapshotViewModel;

public final class TrendsClickListener implements View.OnClickListener {

    public final int mode;
    public final HLJ22X5TrendsActivity activity;

    public TrendsClickListener(HLJ22X5TrendsActivity hljTrendActivity, int i) {

        this.mode = i;
        this.activity = hljTrendActivity;
    }

    @Override
    public final void onClick(View view) {

        HLJ22X5TrendsActivity hljTrendActivity = this.activity;

        switch (mode) {

            case 0:
                hljTrendActivity.finish();
                break;
            case 1:
                ((TrendViewModel) hljTrendActivity.presenter.getValue()).getClass();
                hljTrendActivity.getViewModel().getClass();
                // The rows come back through the observer. TrendsDataCallback in mode 1 parses
                // them and draws them on the trend view.
                LiveData apply = RequestHelper.getRequest("api/trend/local/hlj22x5/get");

                int i3 = 1;
                TrendsDataCallback loadCloudCallback = new TrendsDataCallback(hljTrendActivity, i3);
                apply.observe(hljTrendActivity, new ObserverWrapper(loadCloudCallback, 17));
                break;
            default:
                int i5 = 0;
                // The snapshot covers the content layout, trend view and title view, labelled with
                // the lottery's display name. The mode 0 callback shows the text that comes back
                // and closes the loading dialog.
                hljTrendActivity.scheduleLoadingHide();
                LiveData apply2 = ((SnapshotViewModel) hljTrendActivity.ballOneColor.getValue()).captureViews(hljTrendActivity.getBinding().contentLayout, hljTrendActivity.getBinding().trendView, hljTrendActivity.getBinding().titleView, "黑龙江22选5", hljTrendActivity);

                TrendsDataCallback uploadCloudCallback = new TrendsDataCallback(hljTrendActivity, i5);
                apply2.observe(hljTrendActivity, new ObserverWrapper(uploadCloudCallback, 17));
                break;
        }


    }
}
