/*
 * Dispatches clicks in the trends activity by kind. Kind 0 closes the activity, and kind 1
 * requests trend data from a fixed API path. Any other kind calls scheduleLoadingHide and captures
 * the content views. Results from kind 1 and from the default kind are observed with the activity
 * as lifecycle owner. They are handed to a TrendsResultHandler built with 0 or 1 to match.
 */
package app.trends3;

import app.callback.ObserverWrapper;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;

public final class ZJ20X5ClickListener implements View.OnClickListener {
    public final int kind;

    public final ZJ20X5TrendsActivity activity;

    public ZJ20X5ClickListener(ZJ20X5TrendsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZJ20X5TrendsActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = ZJ20X5TrendsActivity.ZERO;
                activity.finish();
                break;
            case 1:

                ((TrendViewModel) activity.serviceLazy.getValue()).getClass();
                activity.getViewModel().getClass();

                LiveData request = RequestHelper.getRequest("api/trend/local/zj20x5/get");

                TrendsResultHandler obs = new TrendsResultHandler(activity,0);
                // LiveData.observe ties delivery to the activity's lifecycle, so the handler stops
                // receiving once the activity is destroyed.
                request.observe(activity, new ObserverWrapper(obs, 27));
                break;
            default:
                activity.scheduleLoadingHide();

                SnapshotViewModel viewModel = (SnapshotViewModel) activity.zeroCallbackLazy.getValue();
                LinearLayout linearLayout = activity.getBinding().contentLayout;
                ZJ20X5TrendView zJ20X5TrendView = activity.getBinding().trendView;
                TextView textView = activity.getBinding().textView;
                viewModel.getClass();

                // The content layout, trend view and text view from the binding go to captureViews
                // together with a fixed title string and the activity.
                LiveData liveData = SnapshotViewModel.captureViews(linearLayout, zJ20X5TrendView, textView, "浙江20选5", activity);

                TrendsResultHandler obs2 = new TrendsResultHandler(activity,1);

                liveData.observe(activity, new ObserverWrapper( obs2,27));
                break;
        }
    }
}
