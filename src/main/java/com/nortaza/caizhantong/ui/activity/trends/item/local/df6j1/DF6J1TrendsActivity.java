/*
 * Sets up a trend-chart screen whose views come from a Match2 binding held in the third of three
 * lazily created values, all built by TrendsProvider with indices 0, 1 and 2. setupViews fills the
 * header texts and hides the action button, onPrepareLayout gives the three tabs
 * TrendsClickListener instances numbered 0 to 2, and onVisible requests
 * "api/trend/local/df6j1/get" and hands its LiveData results to a TrendsResultHandler through a
 * FunctionObserver.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.Match2;

import app.network.RequestHelper;

import app.trends.ui2.TrendsProvider;
import app.trends.ui2.TrendsClickListener;
import app.trends.ui2.TrendsResultHandler;

import app.lazy.LazyValue;

public final class DF6J1TrendsActivity extends BaseActivity {

    public static final int INDEX_ZERO = 0;
    /**
     * The three lazy values share one provider class and differ only by the index passed with this
     * activity; getBinding reads the one with index 2.
     */
    public final LazyValue presenter = new LazyValue(new TrendsProvider(this, INDEX_ZERO));
    public final LazyValue viewModel = new LazyValue(new TrendsProvider(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new TrendsProvider(this, 2));

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final View createContentView() {
        return getBinding().getRoot();
    }

    @Override
    public final void setupViews() {
        getBinding().nameText.setText("东方6+1");
        AppUtils.bindAvatar(this, getBinding().headerIcon, getBinding().titleText, "东方6+1走势图");
        getBinding().drawTimeText.setText("每一三六开奖");
        getBinding().titleText.setTextSize(18F);
        getBinding().actionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().firstTab.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().secondTab.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().thirdTab.setOnClickListener(new TrendsClickListener(this, 2));
    }


    @Override
    public final void onVisible() {
        // Both calls only trigger initialisation; their results are not needed here.
        viewModel.getValue();
        getViewModel();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/df6j1/get");
        // Observing with this activity as owner ties the subscription to its lifecycle, so results
        // arrive only while it is active and stop once it is destroyed.
        liveData.observe(this, new FunctionObserver(new TrendsResultHandler(this, 0), 25));
    }

    public final Match2 getBinding() {
        return (Match2) bindingLazy.getValue();
    }

}
