/*
 * Click handler for JS7WSTrendsActivity whose action is chosen by kind. Kind 0 finishes the
 * activity. Kind 1 requests the trend data and hands the response to JS7WSResponseCallback kind 1,
 * which parses and shows it. Any other kind captures the content layout, trend view and title,
 * then routes the capture's result string to JS7WSResponseCallback kind 0, which shows it as a
 * toast and dismisses the loading dialog.
 */
package app.trends.js7ws;

import app.dialog.TrendViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ObserverWrapper;
import app.lottery2.SnapshotViewModel;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;

public final class JS7WSClickListener implements View.OnClickListener {
    public final int kind;
    public final JS7WSTrendsActivity activity;

    public JS7WSClickListener(JS7WSTrendsActivity jS7WSTrendsActivity, int i) {
        this.kind = i;
        this.activity = jS7WSTrendsActivity;
    }

    @Override
    public final void onClick(View view) {
        JS7WSTrendsActivity jS7WSTrendsActivity = this.activity;
        switch (kind) {
            case 0:
                int i = JS7WSTrendsActivity.DEFAULT_TAB_INDEX;
                jS7WSTrendsActivity.finish();
                return;
            case 1:
                ((TrendViewModel) jS7WSTrendsActivity.viewModelLazy.getValue()).getClass();
                jS7WSTrendsActivity.getViewModel().getClass();
                // The response is observed with the activity as owner; the callback's parsing
                // branch fills the trend view.
                RequestHelper.getRequest("api/trend/local/js7ws/get").observe(jS7WSTrendsActivity, new ObserverWrapper(new JS7WSResponseCallback(jS7WSTrendsActivity, 1), 25));
                return;
            default:
                jS7WSTrendsActivity.scheduleLoadingHide();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) jS7WSTrendsActivity.nameLazy.getValue();
                LinearLayout linearLayout = jS7WSTrendsActivity.getBinding().contentLayout;
                JS7WSTrendView trendView = jS7WSTrendsActivity.getBinding().trendView;
                TextView textView = jS7WSTrendsActivity.getBinding().titleText;
                snapshotViewModel.getClass();
                // The label string passed here is the same one the response callback uses when
                // saving the raw data to a file.
                SnapshotViewModel.captureViews(linearLayout, trendView, textView, "江苏7位数", jS7WSTrendsActivity).observe(jS7WSTrendsActivity, new ObserverWrapper(new JS7WSResponseCallback(jS7WSTrendsActivity, 0), 25));
        }
    }
}
