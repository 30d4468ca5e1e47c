/*
 * Builds a trend-chart screen: initViews fills fixed name, title and draw-day texts,
 * onPrepareLayout wires three buttons, and onVisible requests data from a fixed trend API path.
 * Every view access goes through getBinding, which reads bindingLazy, so the three lazy fields are
 * the state the methods share. onVisible first touches viewModelLazy and the request context, then
 * hands the result to an ObserverWrapper around a FallbackExtender for this activity.
 * createContentView and getStatusBarView pass the binding's root and status bar back to
 * BaseActivity.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.ActivityHlj6j1Binding;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lazy.LazyValue;

import handlers.AccessHost;
import handlers.FallbackExtender;
import handlers.Hlj6j1ClickListener;

public final class HLJ6J1TrendsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    // The AccessHost index selects which value each lazy builds.
    public final LazyValue headerLazy = new LazyValue(new AccessHost(this, 0));
    public final LazyValue viewModelLazy = new LazyValue(new AccessHost(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new AccessHost(this, 2));

    @Override
    public final void initViews() {
        getBinding().tvName.setText("黑龙江6+1");
        AppUtils.bindAvatar(this, getBinding().ivBack, getBinding().tvTitle, "黑龙江6+1走势图");
        getBinding().tvDrawDays.setText("每二五开奖");

        // Runs after bindAvatar, so within this method 18 is the last size applied to tvTitle.
        getBinding().tvTitle.setTextSize(18);
        // INVISIBLE hides headerAction but, unlike GONE, keeps its space in the layout.
        getBinding().headerAction.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        // Makes sure the view model and the base class's request context exist before loading.
        viewModelLazy.getValue();
        getRequestHelper();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/hlj6j1/get");
        liveData.observe(this, new ObserverWrapper(new FallbackExtender(this, 0), 20));
    }

    @Override
    public final void onPrepareLayout() {
        // All three listeners share this activity and differ only by index 0, 1 or 2, so each
        // button needs its own index.
        getBinding().btnType.setOnClickListener(new Hlj6j1ClickListener(this, 0));
        getBinding().btnTrendSet.setOnClickListener(new Hlj6j1ClickListener(this, 1));
        getBinding().btnAppointIssue.setOnClickListener(new Hlj6j1ClickListener(this, 2));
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

    /**
     * The cast runs on every call and throws ClassCastException if bindingLazy yields any other
     * type.
     */
    public final ActivityHlj6j1Binding getBinding() {
        return (ActivityHlj6j1Binding) bindingLazy.getValue();
    }
}
