/*
 * Click handler for the HBPL5 trend screen, with the type choosing the action. 0 closes the
 * screen, and 1 fetches the trend data and feeds it to HBPL5DataCallback type 1. Any other value
 * captures the screen content as a snapshot and reports the outcome through HBPL5DataCallback type
 * 0. Both data paths observe their LiveData with the activity as lifecycle owner, so delivery
 * follows the screen's lifecycle.
 */
package app.trends.hbpl5;

import app.dialog.TrendViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;

public final class HBPL5ClickListener implements View.OnClickListener {
    public final int type;
    public final HBPL5TrendsActivity activity;

    public HBPL5ClickListener(final HBPL5TrendsActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HBPL5TrendsActivity council_trend_ = this.activity;
        switch (this.type) {
            case 0:
                int i = HBPL5TrendsActivity.DEFAULT_INDEX;
                council_trend_.finish();
                return;
            case 1:
                ((TrendViewModel)council_trend_.repositoryLazy.getValue()).getClass();
                council_trend_.getViewModel().getClass();
                // The reply is parsed, padded and drawn by HBPL5DataCallback type 1; this branch
                // does not touch the views itself.
                LiveData data = RequestHelper.getRequest("api/trend/local/hbpl5/get");

                HBPL5DataCallback dataTransform = new HBPL5DataCallback(council_trend_, 1);
                ObserverWrapper observer = new ObserverWrapper(dataTransform, 11);
                data.observe(council_trend_, observer);
                return;
            default:
                // scheduleLoadingHide comes first here; the type 0 callback calls
                // dismissLoadingDialog once the capture result arrives.
                council_trend_.scheduleLoadingHide();

                // Capture
                SnapshotViewModel myViewModel = (SnapshotViewModel) council_trend_.helperLazy.getValue();

                LinearLayout contentLayout = council_trend_.getBinding().contentLayout;
                HBPL5TrendView statsView = council_trend_.getBinding().trendView;
                TextView captureButton = council_trend_.getBinding().titleView;

                myViewModel.getClass();
                // Receives the content layout, the trend view, the title view, a fixed title
                // string and the activity. The callback below casts the delivered value to String
                // and shows it as a toast.
                LiveData data2 = SnapshotViewModel.captureViews(contentLayout, statsView, captureButton, "河北排列五", council_trend_);

                HBPL5DataCallback dataTransform2 = new HBPL5DataCallback(council_trend_, 0);
                ObserverWrapper observer2 = new ObserverWrapper(dataTransform2, 11);
                data2.observe(council_trend_, observer2);
        }
    }
}
