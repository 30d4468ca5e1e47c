/*
 * Turns taps on the FJ36X7 trends screen into one of three actions, chosen by the kind fixed at
 * construction: closing the activity, reloading trend data, or capturing views. Reload and capture
 * both observe a result tied to the activity's lifecycle and hand it to TrendsDataHandler. The
 * handler's kind (0 for loaded data, 1 for a message) must match the action, since it casts its
 * input accordingly.
 */
package handlers;

import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import app.network.RequestHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;

public final class TrendsClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; 0 and 1 are explicit cases and every other value falls
     * through to the capture branch.
     */
    public final int kind;
    public final FJ36X7TrendsActivity activity;

    public TrendsClickListener(FJ36X7TrendsActivity fJ36X7TrendsActivity, int kind) {
        this.kind = kind;
        this.activity = fJ36X7TrendsActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FJ36X7TrendsActivity fJ36X7TrendsActivity = this.activity;
        switch (kind) {
            case 0:
                int closeTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                fJ36X7TrendsActivity.finish();
                return;
            case 1:
                int refreshTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                TrendViewModel trendViewModel = (TrendViewModel) fJ36X7TrendsActivity.viewModelLazy.getValue();
                fJ36X7TrendsActivity.getRequestHelper();
                trendViewModel.getClass();
                // The fixed endpoint's response goes to TrendsDataHandler kind 0, which reads it
                // as a DataBean and redraws the chart.
                RequestHelper.getRequest("api/trend/local/fj36x7/get").observe(fJ36X7TrendsActivity, new FunctionObserver(new TrendsDataHandler(fJ36X7TrendsActivity, 0), 28));
                return;
            default:
                int snapshotTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                // The dialog opened here is dismissed by TrendsDataHandler kind 1 when the capture
                // result string arrives.
                fJ36X7TrendsActivity.showLoadingDialog();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) fJ36X7TrendsActivity.lazyHelper.getValue();
                LinearLayout scoreLine = fJ36X7TrendsActivity.getBinding().scoreLine;
                FJ36X7TrendView trendView = fJ36X7TrendsActivity.getBinding().trendView;
                TextView tvBlue = fJ36X7TrendsActivity.getBinding().tvBlue;
                snapshotViewModel.getClass();
                SnapshotViewModel.captureViews(scoreLine, trendView, tvBlue, "福建36选7", fJ36X7TrendsActivity).observe(fJ36X7TrendsActivity, new FunctionObserver(new TrendsDataHandler(fJ36X7TrendsActivity, 1), 28));
                return;
        }
    }
}
