/*
 * Screen for the 排列五 trend chart, which holds its view binding and two other objects in LazyValue
 * holders and builds each one on first read. initViews fills the header texts, and onPrepareLayout
 * attaches listeners to the three option views. onVisible forces the presenter, then requests the
 * trend endpoint and observes the returned LiveData with this activity as lifecycle owner.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import callbacks.FunctionReference;
import callbacks.AccessHost;
import callbacks.FallbackExtender;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.ActivityPlwTrendsBinding;

import app.network.RequestHelper;

import app.lazy.LazyValue;

public final class PLWTrendsActivity extends BaseActivity {
    public static final int defaultType = 0;
    public final LazyValue dataLazy = new LazyValue(new FunctionReference(this,0));
    public final LazyValue presenterLazy = new LazyValue(new FunctionReference(this,1));
    public final LazyValue bindingLazy = new LazyValue(new FunctionReference(this,2));

    @Override
    public final void initViews() {

        getBinding().lotteryNameText.setText("排列五");
        AppUtils.bindAvatar(this,getBinding().headerView,getBinding().titleText,"排列五走势图");
        getBinding().drawTimeText.setText("每日开奖");
        getBinding().titleText.setTextSize(18.0f);
        // 4 is View.INVISIBLE: the action view is hidden but still takes its layout space.
        getBinding().actionView.setVisibility(4);
    }

    @Override
    public final void onVisible() {

        // Reading the value forces the presenter to be built before the request is made.
        presenterLazy.getValue();

        getViewModel();
        LiveData mPLW = RequestHelper.getRequest("api/trend/pailiewu/get");
        FallbackExtender transfer = new FallbackExtender(this,0);
        mPLW.observe(this,new FunctionObserver(transfer,20));
    }

    @Override
    public final void onPrepareLayout() {

        getBinding().firstOptionView.setOnClickListener(new AccessHost(this,0));

        getBinding().secondOptionView.setOnClickListener(new AccessHost(this,1));

        getBinding().thirdOptionView.setOnClickListener(new AccessHost(this,2));
    }

    /**
     * All view access goes through this cast, so the binding is created on first use, whichever
     * lifecycle method runs first.
     */
    public final ActivityPlwTrendsBinding getBinding() {
        return (ActivityPlwTrendsBinding)this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        View statusBar = getBinding().statusBarView;
        return statusBar;
    }
}
