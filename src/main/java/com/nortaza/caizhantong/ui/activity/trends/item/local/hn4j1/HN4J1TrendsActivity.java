/*
 * Shows the 海南4+1 trend screen. setupViews fills the header texts and hides the extra button, and
 * onPrepareLayout attaches click listeners to the three buttons. onVisible first obtains the view
 * model, then observes the result of a request to the hn4j1 trend endpoint. The binding, view
 * model and listener holder are LazyValue fields, and every view access goes through getBinding().
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

import app.store2.AppUtils;

import app.base.BaseActivity;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import databinding.TrendsLayoutBinding;

import app.lazy.LazyValue;

import callback.LazyInitializer;
import callback.ClickListener;
import callback.ResponseCallback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

/**
 * 海南4加1走势
 */
public final class HN4J1TrendsActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    // 数据与监听
    public final LazyValue lazyListenerHolder = new LazyValue(new LazyInitializer(this, 0));
    public final LazyValue viewModelHolder = new LazyValue(new LazyInitializer(this, 1));
    public final LazyValue bindingHolder = new LazyValue(new LazyInitializer(this, 2));

    @Override
    public final void setupViews() {
        // 设置顶部标题和图片
        getBinding().lotteryNameText.setText("海南4+1");
        AppUtils.bindAvatar(this, getBinding().backButton, getBinding().titleText, "海南4+1走势图");
        getBinding().drawScheduleText.setText("每二五日开奖");
        getBinding().titleText.setTextSize(18);
        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        getBinding().extraButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        // 初始化 ViewModel
        viewModelHolder.getValue();
        getRequestHelper();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/hn4j1/get");
        // With this activity as lifecycle owner, LiveData delivers updates only while it is at
        // least started and removes the observer when it is destroyed.
        liveData.observe(this, new ObserverWrapper(new ResponseCallback(this, 1), 23));
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().leftButton.setOnClickListener(new ClickListener(this, 0));
        getBinding().centerButton.setOnClickListener(new ClickListener(this, 1));
        getBinding().rightButton.setOnClickListener(new ClickListener(this, 2));
    }

    public final TrendsLayoutBinding getBinding() {
        return (TrendsLayoutBinding) bindingHolder.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final View createContentView() {
        LinearLayout linearLayout = getBinding().root;
        return linearLayout;
    }
}
