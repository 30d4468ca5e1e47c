/*
 * Hosts the horizontal KL8 trend screen built on a Kl8TrendsHorizBinding: the binding's root
 * becomes the content view and the header gets fixed title texts. Three action views get click
 * handlers that differ only by index 0, 1 and 2. When the screen becomes visible, it requests the
 * trend endpoint and observes the returned LiveData, passing results through a FunctionObserver to
 * HorzTrendDataCallback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import branefen.trends.horiz.KL8HorzClickHandler;
import branefen.trends.horiz.HorzBindingProvider;
import branefen.trends.horiz.HorzTrendDataCallback;

import app.network.RequestHelper;

import app.base.BaseActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import databinding.Kl8TrendsHorizBinding;

import app.lazy.LazyValue;

/**
 * 快乐8横版走势图Activity
 */
public final class KL8TrendsHorizActivity extends BaseActivity {

    /**
     * All three lazy values are built from HorzBindingProvider for this activity, distinguished by
     * the index 0, 1 or 2; getBinding casts the third one's value on every call.
     */
    public final LazyValue primaryLazy = new LazyValue(new HorzBindingProvider(this, 0));

    public final LazyValue viewModel = new LazyValue(new HorzBindingProvider(this, 1));

    public final LazyValue binding = new LazyValue(new HorzBindingProvider(this, 2));

    public static final int DEFAULT_INDEX = 0;

    public final Kl8TrendsHorizBinding getBinding() {
        return (Kl8TrendsHorizBinding) binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onContentReady() {
        // 设置标题栏
        getBinding().lotteryNameView.setText("横版快乐8");

        AppUtils.bindAvatar(this, getBinding().headerView, getBinding().titleView, "横版快乐8走势图");
        getBinding().drawScheduleView.setText("每日开奖");
        getBinding().titleView.setTextSize(18f); // 调整标题大小

    }

    @Override
    public final void onPrepareLayout() {
        // 设置点击事件
        getBinding().firstAction.setOnClickListener(new KL8HorzClickHandler(this, 0));
        // Each action gets its own handler instance holding this activity and its index.
        getBinding().secondAction.setOnClickListener(new KL8HorzClickHandler(this, 1));
        getBinding().thirdAction.setOnClickListener(new KL8HorzClickHandler(this, 2));
    }

    @Override
    public final void onVisible() {
        // 初始化视图模型后请求走势数据
        viewModel.getValue();
        getRequestHelper();
        LiveData liveData = RequestHelper.getRequest("api/trend/branefen/get");
        HorzTrendDataCallback callback = new HorzTrendDataCallback(this, 0);
        // With this activity as lifecycle owner, LiveData delivers results only while the activity
        // is at least started and removes the observer once it is destroyed.
        liveData.observe(this, new FunctionObserver(callback, 18));
    }
}
