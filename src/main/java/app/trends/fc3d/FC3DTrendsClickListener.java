/*
 * Handles the clicks on the trend screen, with the action chosen by the kind fixed at
 * construction. Kind 0 closes the activity. Kind 1 requests "api/trend/fucai3d/get" and observes
 * the resulting LiveData with FC3DTrendsResultCallback kind 0. Every other kind calls
 * scheduleLoadingHide, captures the chart views through SnapshotViewModel and observes that result
 * with FC3DTrendsResultCallback kind 1. Each callback receives the same activity as this listener.
 */
package app.trends.fc3d;

import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.lottery2.SnapshotViewModel;

import app.network.RequestHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;

public final class FC3DTrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final FC3DTrendsActivity activity;

    public FC3DTrendsClickListener(FC3DTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FC3DTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            case 1: {
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                ((TrendViewModel) activity.lazyPresenter.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestHelper.getRequest("api/trend/fucai3d/get");
                FC3DTrendsResultCallback callback = new FC3DTrendsResultCallback(activity, 0);
                // The activity is the lifecycle owner, so LiveData delivers the response only
                // while the activity is at least started and drops the observer once the activity
                // is destroyed.
                request.observe(activity, new FunctionObserver(callback, 16));
                return;
            }
            default: {
                int defaultValue = FC3DTrendsActivity.DEFAULT_VALUE;
                activity.scheduleLoadingHide();
                SnapshotViewModel snapshotViewModel = (SnapshotViewModel) activity.lazyHeader.getValue();
                LinearLayout linearLayout = activity.getBinding().container;
                FC3DTrendView fC3DTrendView = activity.getBinding().pointView;
                TextView textView = activity.getBinding().pointXView;
                snapshotViewModel.getClass();
                // The container, the point chart view and the pointXView text come from the
                // current binding and are passed with the literal title string; callback kind 1
                // then treats the emitted value as a String.
                LiveData captureViews = SnapshotViewModel.captureViews(linearLayout, fC3DTrendView, textView, "福彩3D", activity);
                FC3DTrendsResultCallback callback = new FC3DTrendsResultCallback(activity, 1);
                captureViews.observe(activity, new FunctionObserver(callback, 16));
                return;
            }
        }
    }
}
