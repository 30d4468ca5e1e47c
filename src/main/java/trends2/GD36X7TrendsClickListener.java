/*
 * Routes taps on the gd36x7 trend screen to one of three actions, chosen by the kind fixed at
 * construction: closing the activity, requesting trend data, or capturing the screen's views. The
 * request and capture paths each get a LiveData and observe it with the activity as lifecycle
 * owner, through a GD36X7TrendsDataCallback. Kind 0 of that callback handles the fetched data and
 * kind 1 handles the capture's message, so both results arrive within the activity's lifecycle.
 */
package trends2;

import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;

import app.network.RequestHelper;

public final class GD36X7TrendsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the capture branch.
     */
    public final int kind;
    public final GD36X7TrendsActivity activity;

    public GD36X7TrendsClickListener(GD36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GD36X7TrendsActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    ((TrendViewModel) activity.viewModel.getValue()).getClass();
                    // Calling getClass on the view model value and on the request helper throws
                    // NullPointerException if either is null; the returned class is not used.
                    activity.getRequestHelper().getClass();
                    // The request path is a fixed string, and callback kind 0 parses the response
                    // and fills the trend view.
                    LiveData liveData = RequestHelper.getRequest("api/trend/local/gd36x7/get");
                    GD36X7TrendsDataCallback callback = new GD36X7TrendsDataCallback(activity, 0);
                    // LiveData.observe with the activity as owner delivers values only while the
                    // activity is at least started and drops the observer when it is destroyed.
                    liveData.observe(activity, new FunctionObserver(callback, 29));
                    return;
                }
            default:
                {
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    // scheduleLoadingHide runs before the capture starts; callback kind 1 later
                    // shows the emitted string and dismisses the loading dialog.
                    activity.scheduleLoadingHide();
                    SnapshotViewModel snapshotViewModel = (SnapshotViewModel) activity.dataLoader.getValue();
                    LinearLayout layout = activity.getBinding().layout;
                    GD36X7TrendView trendView = activity.getBinding().trendView;
                    TextView textView = activity.getBinding().textView1;
                    snapshotViewModel.getClass();
                    // The binding's layout, trend view and first text view are captured along with
                    // the same string that callback kind 0 passes to saveTextToFile.
                    LiveData liveData = SnapshotViewModel.captureViews(layout, trendView, textView,
                            "\u5e7f\u4e1c36\u90097", activity);
                    GD36X7TrendsDataCallback callback = new GD36X7TrendsDataCallback(activity, 1);
                    liveData.observe(activity, new FunctionObserver(callback, 29));
                    return;
                }
        }
    }
}
