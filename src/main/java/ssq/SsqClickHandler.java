package ssq;

import android.content.Intent;
import android.view.View;

import app.merchant.trend.SwitchCallback;
import app.lottery2.SnapshotViewModel;
import app.callback.ObserverWrapper;

import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.style.TrendImageStyleActivity;

import databinding.SsqTrendsBinding;

/**
 * Title bar buttons of the 双色球 trend screen: kind 0 closes it, 1 reloads the chart, 2 saves a
 * snapshot of the chart, 3 opens the chart style settings.
 */
public final class SsqClickHandler implements View.OnClickListener {
    public final int kind;
    public final SSQTrendsActivity activity;

    public SsqClickHandler(SSQTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SSQTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.loadTrends();
                return;
            case 2: {
                // SwitchCallback kind 20 shows the capture message and reloads the screen.
                activity.showLoadingDialog();
                SsqTrendsBinding binding = activity.getBinding();
                SnapshotViewModel.captureViews(binding.contentLayout, binding.trendView, binding.snapshotLabel, "双色球", activity)
                        .observe(activity, new ObserverWrapper(new SwitchCallback(20, activity), 24));
                return;
            }
            default:
                activity.startActivity(new Intent(activity, TrendImageStyleActivity.class));
        }
    }
}
