/*
 * Builds the screen for one trend chart. The constructor sets up three lazy values, each from
 * PlsTrendsLazyFactory with its own index 0, 1 or 2, and bindingLazy supplies the PlsTrendsBinding
 * that every other method reads views from. initViews fills the header texts, onPrepareLayout
 * attaches click handlers, and onVisible requests the trend endpoint and routes its LiveData
 * result to PlsTrendsCallback. createContentView and getStatusBarView give the base class the
 * binding's root and status bar views.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan;

import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.store2.AppUtils;

import app.trends.ui.PlsTrendsClickListener;
import app.trends.ui.PlsTrendsLazyFactory;
import app.trends.ui.PlsTrendsCallback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.PlsTrendsBinding;

import app.network.RequestHelper;

import app.lazy.LazyValue;

public final class PLSTrendsActivity extends BaseActivity {
    public final LazyValue lazyZero;
    public final LazyValue viewModelLazy;
    public final LazyValue bindingLazy;

    public static final int DEFAULT_INDEX = 0;

    public PLSTrendsActivity() {
        PlsTrendsLazyFactory lazyFactory0 = new PlsTrendsLazyFactory(this, 0);
        this.lazyZero = new LazyValue(lazyFactory0);
        PlsTrendsLazyFactory lazyFactory1 = new PlsTrendsLazyFactory(this, 1);
        this.viewModelLazy = new LazyValue(lazyFactory1);
        PlsTrendsLazyFactory lazyFactory2 = new PlsTrendsLazyFactory(this, 2);
        // Index 2 must stay paired with bindingLazy, because getBinding casts this value to
        // PlsTrendsBinding.
        this.bindingLazy = new LazyValue(lazyFactory2);
    }

    @Override
    public final void initViews() {
        getBinding().j.setText("排列三");
        AppUtils.bindAvatar(this, getBinding().d, getBinding().l, "排列三走势图");
        getBinding().k.setText("每日开奖");
        getBinding().l.setTextSize(18.0f);
        // 4 is View.INVISIBLE, so view b is hidden but still takes up its space in the layout.
        getBinding().b.setVisibility(4);
    }

    @Override
    public final void onVisible() {
        ((TrendViewModel)this.viewModelLazy.getValue()).getClass();
        this.getViewModel().getClass();
        // Request the trend data and observe the result
        LiveData liveData = RequestHelper.getRequest("api/trend/pailiesan/get");
        PlsTrendsCallback callback0 = new PlsTrendsCallback(this, 1);
        // The activity is passed as lifecycle owner, so LiveData delivers results to the callback
        // only while the activity is active and drops the observer when it is destroyed.
        liveData.observe(this, new FunctionObserver(callback0, 19));
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().c.setOnClickListener(new PlsTrendsClickListener(this, 0));
        getBinding().e.setOnClickListener(new PlsTrendsClickListener(this, 1));
        getBinding().f.setOnClickListener(new PlsTrendsClickListener(this, 2));
    }

    public final PlsTrendsBinding getBinding() {
        return (PlsTrendsBinding)this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout linearLayout0 = this.getBinding().a;
        return linearLayout0;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().m;
    }
}
