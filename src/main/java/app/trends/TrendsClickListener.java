/*
 * Handles clicks on the trends screen, chosen by action code: 0 closes it, 1 requests fresh trend
 * data from the local fj31x7 endpoint, and any other value schedules the loading indicator to hide
 * and captures the container, trend view and first text into a snapshot. The request and the
 * capture both return LiveData, which is observed with the activity as lifecycle owner, and each
 * feeds a FallbackExtender of a different variant.
 */
package app.trends;

import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;

import app.network.RequestHelper;

/** Click handlers of {@link FJ31X7TrendsActivity}, chosen by {@code action}. */
public final class TrendsClickListener implements View.OnClickListener {
  /**
   * Action code: 0 closes, 1 reloads, and any other value captures a snapshot.
   */
  public final int action;
  public final FJ31X7TrendsActivity activity;

  public TrendsClickListener(FJ31X7TrendsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final FJ31X7TrendsActivity activity = this.activity;
    switch (action) {
      case 0:
        {
          final int i = FJ31X7TrendsActivity.DEFAULT_TAB;
          activity.finish();
          return;
        }
      case 1:
        {
          final int i = FJ31X7TrendsActivity.DEFAULT_TAB;
          ((TrendViewModel) activity.dataLazy.getValue())
              .getClass();
          activity.getViewModel().getClass();
          LiveData loader = RequestHelper.getRequest("api/trend/local/fj31x7/get");
          FallbackExtender callback = new FallbackExtender(activity, 1);
          // Observing with the activity as owner ties delivery to its lifecycle, so results stop
          // arriving once it is destroyed.
          loader.observe(activity, new FunctionObserver(callback, 27));
          return;
        }
      default:
        final int j = FJ31X7TrendsActivity.DEFAULT_TAB;
        activity.scheduleLoadingHide();
        SnapshotViewModel viewmodel = ((SnapshotViewModel) activity.headerLazy.getValue());
        LinearLayout container = activity.getBinding().container;
        FJ31X7TrendView titleTextView = activity.getBinding().trendView;
        TextView titleText = activity.getBinding().firstText;
        viewmodel.getClass();
        LiveData loader =
            SnapshotViewModel.captureViews(container, titleTextView, titleText, "福建31选7", activity);
        FallbackExtender callback = new FallbackExtender(activity, 0);
        loader.observe(activity, new FunctionObserver(callback, 27));
        return;
    }
  }
}
