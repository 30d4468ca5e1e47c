/*
 * Handles the buttons of the horizontal trend screen, one instance per button. Closing finishes
 * the activity. Loading starts a data request and hands each result to HorzTrendDataCallback kind
 * 0. The snapshot path opens a loading dialog, captures the trend container, trend view and a text
 * view under a fixed title, and routes the result to HorzTrendDataCallback kind 1, which shows the
 * message and closes that dialog.
 */
package branefen.trends.horiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8HorzTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8TrendsHorizActivity;

import app.network.RequestHelper;
import app.store.FunctionObserver;
import app.lottery2.SnapshotViewModel;
import app.dialog.TrendViewModel;

/**
 * Click dispatcher for buttons in KL8TrendsHorizActivity.
 * kind 0 = close the screen, kind 1 = load trend data, any other kind = capture a snapshot.
 */
public final class KL8HorzClickHandler implements View.OnClickListener {
    public final int kind;
    public final KL8TrendsHorizActivity activity;

    public KL8HorzClickHandler(KL8TrendsHorizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        KL8TrendsHorizActivity a = activity;
        switch (kind) {
            case 0:
                int DEFAULT_INDEX = KL8TrendsHorizActivity.DEFAULT_INDEX;
                a.finish();
                return;
            case 1:
                int DEFAULT_INDEX2 = KL8TrendsHorizActivity.DEFAULT_INDEX;
                ((TrendViewModel) a.viewModel.getValue()).getClass();
                a.getViewModel().getClass();
                // Each click registers another observer on the returned LiveData. Each observer is
                // tied to the activity's lifecycle, so delivery stops once the activity is
                // destroyed.
                LiveData liveData = RequestHelper.getRequest("api/trend/branefen/get");
                HorzTrendDataCallback callback = new HorzTrendDataCallback(a, 0);
                liveData.observe(a, new FunctionObserver(callback, 18));
                return;
            default:
                int DEFAULT_INDEX3 = KL8TrendsHorizActivity.DEFAULT_INDEX;
                // Opened before the capture starts and closed only by the kind 1 callback when the
                // result is delivered.
                a.showLoadingDialog();
                SnapshotViewModel snapshotModel = (SnapshotViewModel) a.primaryLazy.getValue();
                LinearLayout snapshotContainer = a.getBinding().layoutTrend;
                KL8HorzTrendView trendView = a.getBinding().trendView;
                TextView titleDate = a.getBinding().tvMissing;
                snapshotModel.getClass();
                LiveData result = SnapshotViewModel.captureViews(snapshotContainer, trendView, titleDate, "横版快乐8", a);
                HorzTrendDataCallback snapshotCallback = new HorzTrendDataCallback(a, 1);
                result.observe(a, new FunctionObserver(snapshotCallback, 18));
                return;
        }
    }
}
