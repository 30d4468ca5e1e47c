/*
 * Builds a trend-chart screen for one local draw game: the view binding, a TrendViewModel and a
 * helper object all come lazily from HB20X5TrendsViewFactory, told apart only by the index 0, 1 or
 * 2. The BaseActivity callbacks read the binding to supply the content and status-bar views, fill
 * in fixed header text and wire three buttons. When the screen becomes visible, it requests trend
 * data from a fixed API path and hands the LiveData result to a TrendsDataHandler.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5;

import app.base.BaseActivity;
import app.callback.ObserverWrapper;
import app.check.NullChecks;
import app.dialog.TrendViewModel;
import app.network.RequestHelper;
import app.store2.AppUtils;
import app.trends.hb20x5.HB20X5TrendsClickListener;
import app.trends.hb20x5.HB20X5TrendsViewFactory;
import app.trends.hb20x5.TrendsDataHandler;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import databinding.HB20X5TrendsBinding;

import app.lazy.LazyValue;

public final class HB20X5TrendsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int STABLE = 0;
    /**
     * The three lazy fields differ only in the index given to the factory alongside this activity.
     */
    public final LazyValue helperLazy = new LazyValue(new HB20X5TrendsViewFactory(this, 0));
    public final LazyValue serviceLazy = new LazyValue(new HB20X5TrendsViewFactory(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new HB20X5TrendsViewFactory(this, 2));

    public final HB20X5TrendsBinding getBinding() {
        // Every view access in this class goes through here, so all callbacks share the single
        // object held by bindingLazy.
        return (HB20X5TrendsBinding) this.bindingLazy.getValue();
    }

    @Override // app.base.BaseActivity
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override // app.base.BaseActivity
    public final void initView() {
        getBinding().lotteryNameText.setText("河北20选5");
        AppUtils.bindAvatar(this, getBinding().backButton, getBinding().titleText, "河北20选5走势图");
        getBinding().drawScheduleText.setText("每日开奖");
        getBinding().titleText.setTextSize(18.0f);
        // 4 is View.INVISIBLE: the action is hidden but still keeps its space in the toolbar
        // layout.
        getBinding().toolbarAction.setVisibility(4);
    }

    @Override // app.base.BaseActivity
    public final void onVisible() {
        ((TrendViewModel) this.serviceLazy.getValue()).getClass();
        getViewModel().getClass();
        LiveData request = RequestHelper.getRequest("api/trend/local/hb20x5/get");
        TrendsDataHandler dataHandler = new TrendsDataHandler(this, 1);
        // Observing with this activity as the lifecycle owner ties delivery of the response to the
        // screen's lifecycle.
        request.observe(this, new ObserverWrapper(dataHandler, 7));
    }

    @Override // app.base.BaseActivity
    public final void onPrepareLayout() {
        // One listener class serves all three buttons; the index 0, 1 or 2 tells it which button
        // was pressed.
        int i = 0;
        getBinding().selectButton.setOnClickListener(new HB20X5TrendsClickListener(this, i));
        getBinding().filterButton.setOnClickListener(new HB20X5TrendsClickListener(this, 1));
        getBinding().settingButton.setOnClickListener(new HB20X5TrendsClickListener(this, 2));
    }
}
