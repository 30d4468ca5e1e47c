/*
 * Shows the trend chart screen for the Jiangsu seven-digit lottery. Three LazyValue fields each
 * get a JS7WSViewFactory built with this activity and an index of 0, 1 or 2, and all view access
 * goes through getBinding, which reads the index-2 value. initViews fills the header texts,
 * onPrepareLayout wires three buttons, and onVisible requests the trend endpoint and hands the
 * result to a JS7WSResponseCallback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import app.callback.ObserverWrapper;


import databinding.JS7WSItemBinding;

import app.lazy.LazyValue;

import app.network.RequestHelper;

import app.trends.js7ws.JS7WSClickListener;
import app.trends.js7ws.JS7WSResponseCallback;
import app.trends.js7ws.JS7WSViewFactory;
import app.store2.AppUtils;

/**
 * 江苏七位数走势图Activity
 */
public final class JS7WSTrendsActivity extends BaseActivity {
    public static final int DEFAULT_TAB_INDEX = 0;

    public final LazyValue nameLazy;
    public final LazyValue viewModelLazy;
    public final LazyValue bindingLazy;

    public JS7WSTrendsActivity() {
        super();
        // The three wrappers differ only in the factory index; getBinding casts the index-2 value
        // to JS7WSItemBinding, so that index must keep producing the binding or every view access
        // fails with a ClassCastException.
        this.nameLazy = new LazyValue(new JS7WSViewFactory(this, 0));
        this.viewModelLazy = new LazyValue(new JS7WSViewFactory(this, 1));
        this.bindingLazy = new LazyValue(new JS7WSViewFactory(this, 2));
    }

    @Override
    public final void onVisible() {
        // 请求前先确保视图模型已创建
        this.viewModelLazy.getValue();
        getRequestHelper();
        // The request result is observed with this activity passed as owner, and the response goes
        // to a JS7WSResponseCallback built with index 1.
        RequestHelper.getRequest("api/trend/local/js7ws/get").observe(this, new ObserverWrapper(new JS7WSResponseCallback(this, 1), 25));
    }

    @Override
    public final void initViews() {
        getBinding().tvLotteryName.setText("江苏7位数");
        AppUtils.bindAvatar(this, getBinding().ivBack, getBinding().tvTitle, "江苏7位数走势图");
        getBinding().tvDrawDays.setText("每二四五日开奖");
        getBinding().tvTitle.setTextSize(18);
        // INVISIBLE hides the right icon but keeps its layout space, unlike GONE.
        getBinding().ivRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPrepareLayout() {
        // All three buttons share one listener class, told apart only by the index 0, 1 or 2.
        getBinding().btnInfo.setOnClickListener(new JS7WSClickListener(this, 0));
        getBinding().btnRank.setOnClickListener(new JS7WSClickListener(this, 1));
        getBinding().btnRequest.setOnClickListener(new JS7WSClickListener(this, 2));
    }

    /**
     * initViews, onPrepareLayout, getStatusBarView and createContentView reach their views only
     * through this cast of the index-2 lazy value.
     */
    public final JS7WSItemBinding getBinding() {
        return (JS7WSItemBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }
}
