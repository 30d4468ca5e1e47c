/*
 * Routes three click actions of the HD15X5 trends screen by mode: 0 closes the activity, 1 reloads
 * trend data, and any other value captures a snapshot. Both asynchronous paths observe a LiveData
 * with the activity as lifecycle owner and pass results to TrendsDataCallback. The reload uses
 * mode 1, which parses the draw list; the capture uses mode 0, which shows a text message and
 * dismisses the loading dialog.
 */
package app.trends2;

import app.dialog.TrendViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lottery2.SnapshotViewModel;

public final class TrendsClickListener implements View.OnClickListener {
    public final int mode;
    public final HD15X5TrendsActivity activity;

    public TrendsClickListener(HD15X5TrendsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HD15X5TrendsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int defaultMode = HD15X5TrendsActivity.DEFAULT_MODE;
                activity.finish();
                return;
            case 1:
                int defaultMode1 = HD15X5TrendsActivity.DEFAULT_MODE;
                ((TrendViewModel) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                // Each click issues a fresh request and adds a new observer, whose lifetime
                // follows the activity.
                LiveData request = RequestHelper.getRequest("api/trend/local/hd15x5/get");
                TrendsDataCallback dataCallback = new TrendsDataCallback(activity, 1);
                request.observe(activity, new ObserverWrapper(dataCallback, 15));
                return;
            default:
                int defaultMode2 = HD15X5TrendsActivity.DEFAULT_MODE;
                // The hide is scheduled before the capture starts. The capture's result then
                // reaches TrendsDataCallback mode 0, which shows it and dismisses the loading
                // dialog.
                activity.scheduleLoadingHide();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) activity.presenterLazy.getValue();
                LinearLayout contentLayout = activity.getBinding().llContent;
                HD15X5TrendView trendView = activity.getBinding().trendView;
                TextView descText = activity.getBinding().tvDesc1;
                snapshotViewModel.getClass();
                // Captures the content layout, trend view and description text under the lottery
                // name. The value this LiveData emits must be a String, because mode 0 of the
                // callback casts it to one.
                LiveData capture = SnapshotViewModel.captureViews(contentLayout, trendView, descText, "华东15选5", activity);
                TrendsDataCallback messageCallback = new TrendsDataCallback(activity, 0);
                capture.observe(activity, new ObserverWrapper(messageCallback, 15));
                return;
        }
    }
}
