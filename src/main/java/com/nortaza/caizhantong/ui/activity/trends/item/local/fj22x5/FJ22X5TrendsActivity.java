/*
 * Sets up a trend-chart screen whose views come from a SelectionListener binding held in the third
 * of three lazily created values, all built by FjProvider with indices 0, 1 and 2. setupViews
 * fills the header texts and hides the action button, onPrepareLayout gives the three tabs
 * FjClickListener instances numbered 0 to 2, and onVisible requests "api/trend/local/fj22x5/get"
 * and passes its results to an FjResultHandler with index 1 through a FunctionObserver.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.SelectionListener;

import app.network.RequestHelper;

import fujian.FjProvider;
import fujian.FjClickListener;
import fujian.FjResultHandler;

import app.lazy.LazyValue;

public final class FJ22X5TrendsActivity extends BaseActivity {
    public static final int INDEX_ZERO = 0;
    public final LazyValue presenter = new LazyValue(new FjProvider(this, INDEX_ZERO));
    public final LazyValue viewModel = new LazyValue(new FjProvider(this, 1));
    /**
     * The three lazy values share one provider class and differ only by index; getBinding reads
     * the one with index 2.
     */
    public final LazyValue bindingLazy = new LazyValue(new FjProvider(this, 2));

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    /**
     * Every view access goes through this cast of the index-2 lazy value, so whichever override
     * runs first is the first to obtain the binding.
     */
    public final SelectionListener getBinding() {
        return (SelectionListener) bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        return getBinding().getRoot();
    }

    @Override
    public final void setupViews() {
        getBinding().nameText.setText("福建22选5");
        AppUtils.bindAvatar(this, getBinding().headerIcon, getBinding().titleText, "福建22选5走势图");
        getBinding().drawTimeText.setText("每日开奖");
        getBinding().titleText.setTextSize(18F);
        getBinding().actionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPrepareLayout() {
        // 绑定事件
        getBinding().firstTab.setOnClickListener(new FjClickListener(this, INDEX_ZERO));
        getBinding().secondTab.setOnClickListener(new FjClickListener(this, 1));
        getBinding().thirdTab.setOnClickListener(new FjClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        // Both calls only trigger initialisation; their results are not needed here.
        viewModel.getValue();
        getViewModel();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/fj22x5/get");
        // Observing with this activity as owner delivers results only while it is active and drops
        // the subscription once it is destroyed.
        liveData.observe(this, new FunctionObserver(new FjResultHandler(this, 1), 26));
    }
}
