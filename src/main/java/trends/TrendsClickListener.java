/*
 * Handles clicks on the trends screen, with one listener class whose type field picks the action:
 * 0 closes the activity, 1 starts a data request, and any other value captures the trend views.
 * Both asynchronous actions observe a LiveData with the activity as lifecycle owner. Each routes
 * its result to a TrendsResultHandler whose own type matches the payload it receives.
 */
package trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;

public final class TrendsClickListener implements View.OnClickListener {
    public final int type;
    public final SHTTCX4TrendsActivity activity;

    public TrendsClickListener(SHTTCX4TrendsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SHTTCX4TrendsActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int i = SHTTCX4TrendsActivity.ZERO;
                activity.finish();
                return;
            }
            case 1: {
                int i = SHTTCX4TrendsActivity.ZERO;
                activity.serviceLazy.getValue();
                activity.getViewModel().getClass();
                // The request result goes to TrendsResultHandler type 1, which parses the returned
                // DataBean into the trend view.
                LiveData request = RequestHelper.getRequest("api/trend/local/shttcx4/get");
                TrendsResultHandler trendsResultHandler = new TrendsResultHandler(activity, 1);
                // Observing with the activity as owner ties the observer to the activity's
                // lifecycle, so it stops receiving updates once the activity is destroyed.
                request.observe(activity, new ObserverWrapper(trendsResultHandler, 26));
                return;
            }
            default: {
                int i = SHTTCX4TrendsActivity.ZERO;
                activity.scheduleLoadingHide();
                SnapshotViewModel value = (SnapshotViewModel) activity.zeroCallbackLazy.getValue();
                LinearLayout layout = activity.getBinding().linearLayout;
                SHTTCX4TrendView trendView = activity.getBinding().trendView;
                TextView textView = activity.getBinding().textView;
                value.getClass();
                // The linear layout, trend view and text view are captured together with the fixed
                // name string. The resulting string goes to TrendsResultHandler type 0, which
                // shows it as a toast and dismisses the loading dialog.
                LiveData captureResult = SnapshotViewModel.captureViews(layout, trendView, textView, "上海天天彩选4", activity);
                TrendsResultHandler trendsResultHandler = new TrendsResultHandler(activity, 0);
                captureResult.observe(activity, new ObserverWrapper(trendsResultHandler, 26));
                return;
            }
        }
    }
}
