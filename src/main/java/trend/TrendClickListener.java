/*
 * Routes clicks on the trend screen by a mode fixed at construction. Mode 0 closes the activity.
 * Mode 1 fetches the trend list and passes it to the parsing branch of TrendDataCallback. Any
 * other mode shows a loading dialog, captures the chart views, and lets the message branch of
 * TrendDataCallback close that dialog.
 */
package trend;

import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.callback.ObserverWrapper;
import app.network.RequestHelper;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;

public final class TrendClickListener implements View.OnClickListener {
    public final int mode;
    public final HLJ36X7TrendsActivity activity;

    public TrendClickListener(HLJ36X7TrendsActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HLJ36X7TrendsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = HLJ36X7TrendsActivity.DEFAULT_INDEX;
                activity.finish();
                return;
            case 1:
                ((TrendViewModel) activity.lazyApi.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestHelper.getRequest("api/trend/local/hlj36x7/get");
                TrendDataCallback function = new TrendDataCallback(activity, 1);
                // Mode 1 of the callback is its DataBean branch, and the observer is tied to the
                // activity's lifecycle.
                request.observe(activity, new ObserverWrapper(function, 19));
                return;
            default:
                activity.showLoadingDialog();
                LiveData snapshot = ((SnapshotViewModel) activity.lazyBridge.getValue()).captureViews(activity.getBinding().linearLayout, activity.getBinding().trendView, activity.getBinding().textView, "黑龙江36选7", activity);
                // Mode 0 of the callback takes a String, shows it as a toast and closes the
                // loading dialog opened above.
                TrendDataCallback function2 = new TrendDataCallback(activity, 0);
                snapshot.observe(activity, new ObserverWrapper(function2, 19));
                return;
        }
    }
}
