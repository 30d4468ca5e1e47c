/*
 * Sets up the 黑龙江36选7 trend screen through BaseActivity's template methods. Three LazyValue
 * holders wrap TrendViewFactory with indexes 0, 1 and 2. The index-2 holder supplies the FormState
 * that getBinding returns, and setupViews, onPrepareLayout, createContentView and getStatusBarView
 * all read it. onVisible forces the index-1 value, then observes the trend request's LiveData
 * through a TrendDataCallback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7;

import app.store2.AppUtils;

import app.base.BaseActivity;

import app.store.FormState;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lazy.LazyValue;

import trend.TrendClickListener;
import trend.TrendViewFactory;
import trend.TrendDataCallback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

public final class HLJ36X7TrendsActivity extends BaseActivity {

    public final LazyValue lazyBridge = new LazyValue(new TrendViewFactory(this, DEFAULT_INDEX));
    /**
     * A compile-time constant, so lazyBridge's initializer above may legally refer to it before
     * this declaration.
     */
    public final static int DEFAULT_INDEX = 0;

    public final LazyValue lazyApi = new LazyValue(new TrendViewFactory(this, 1));
    public final LazyValue lazyBinding = new LazyValue(new TrendViewFactory(this, 2));

    // ================================================================
    // BaseActivity 模板方法
    // ================================================================

    @Override
    public final void setupViews() {
        FormState b = getBinding();
        b.j.setText("黑龙江36选7");
        AppUtils.bindAvatar(this,
                b.d, b.l,
                "黑龙江36选7走势图");
        FormState b2 = getBinding();
        b2.k.setText("每一三六开奖");
        FormState b3 = getBinding();
        b3.l.setTextSize(18f);
        b.b.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        // Forces lazyApi's value before the request is observed.
        lazyApi.getValue();
        getViewModel();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/hlj36x7/get");
        TrendDataCallback callback = new TrendDataCallback(this, 1);

        // Observing with the activity as lifecycle owner delivers results only while it is started
        // and drops the observer when it is destroyed.
        liveData.observe(this, new ObserverWrapper(callback, 19));
    }


    @Override
    public final void onPrepareLayout() {
        FormState b = getBinding();
        // Three click targets get TrendClickListener with indexes 0, 1 and 2, matching the three
        // TrendViewFactory indexes.
        b.c.setOnClickListener(new TrendClickListener(this, DEFAULT_INDEX));
        FormState b2 = getBinding();
        b2.e.setOnClickListener(new TrendClickListener(this, 1));
        FormState b3 = getBinding();
        b3.f.setOnClickListener(new TrendClickListener(this, 2));
    }

    /**
     * Returns the value held by lazyBinding, cast to FormState; every view lookup in this class
     * goes through it.
     */
    public final FormState getBinding() {
        return (FormState) lazyBinding.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().a;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        View statusBarView = getBinding().m;
        return statusBarView;
    }
}
