/*
 * Sets up the trend screen around a binding held in bindingLazy: its root becomes the content
 * view, onContentReady fills the name, title and schedule texts, onPrepareLayout wires three
 * buttons to HBPL5ClickListener with indices 0 to 2, and onVisible starts the trend request and
 * observes its result.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5;

import app.base.BaseActivity;
import databinding.HBPL5Binding;
import app.store2.AppUtils;
import app.lazy.LazyValue;
import app.network.RequestHelper;
import app.callback.ObserverWrapper;
import app.trends.hbpl5.HBPL5ClickListener;
import app.trends.hbpl5.HBPL5DataCallback;
import app.trends.hbpl5.HBPL5ViewFactory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

public final class HBPL5TrendsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public final LazyValue helperLazy = new LazyValue(new HBPL5ViewFactory(this, 0));
    public final LazyValue repositoryLazy = new LazyValue(new HBPL5ViewFactory(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new HBPL5ViewFactory(this, 2));

    /**
     * Casts the value held by bindingLazy; every view access in this class goes through here.
     */
    public final HBPL5Binding getBinding() {
        return (HBPL5Binding) bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        getBinding().lotteryName.setText("河北排列五");
        AppUtils.bindAvatar(this, getBinding().titleBar, getBinding().toolbarTitle, "河北排列五走势图");

        getBinding().drawSchedule.setText("每三五日开奖");

        getBinding().toolbarTitle.setTextSize(18f);
        getBinding().actionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().firstButton.setOnClickListener(new HBPL5ClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new HBPL5ClickListener(this, 1));
        getBinding().thirdButton.setOnClickListener(new HBPL5ClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        // repositoryLazy and the view model are obtained before the request starts; the returned
        // value is not kept.
        repositoryLazy.getValue();
        getViewModel();
        // 请求走势数据并观察结果
        LiveData liveData = RequestHelper.getRequest("api/trend/local/hbpl5/get");
        HBPL5DataCallback callback = new HBPL5DataCallback(this, 1);
        // Observing with the activity as lifecycle owner delivers results only while it is started
        // and drops the observer once it is destroyed.
        liveData.observe(this, new ObserverWrapper(callback, 11));
    }
}
