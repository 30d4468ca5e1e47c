/*
 * Hosts the trend screen. The view binding, a TrendViewModel and a third value are each held in a
 * LazyValue built from TrendsViewFactory with indices 2, 1 and 0. onContentReady fills the fixed
 * header texts and onPrepareLayout wires the back, switch and setting buttons. onVisible requests
 * the trend data and passes the results to a TrendsResultHandler.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1;

import app.dialog.TrendViewModel;
import app.lazy.LazyValue;

import app.store2.AppUtils;

import app.network.RequestHelper;

import app.base.BaseActivity;

import app.callback.TrendsClickListener;
import app.callback.TrendsResultHandler;
import app.callback.ObserverWrapper;
import app.callback.TrendsViewFactory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import databinding.GDHC1TrendsBinding;

public final class GDHC1TrendsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final LazyValue presenterLazy;
    public final LazyValue apiLazy;
    public final LazyValue bindingLazy;

    public GDHC1TrendsActivity() {
        super();
        this.presenterLazy = new LazyValue(new TrendsViewFactory(this, 0));
        this.apiLazy = new LazyValue(new TrendsViewFactory(this, 1));
        this.bindingLazy = new LazyValue(new TrendsViewFactory(this, 2));
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        getBinding().lotteryName.setText("广东好彩1");
        AppUtils.bindAvatar(this, getBinding().toolbar, getBinding().toolbarTitle, "广东好彩1走势图");
        getBinding().drawSchedule.setText("每日开奖");
        getBinding().toolbarTitle.setTextSize(18.0f);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        getBinding().moreButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().switchButton.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().settingButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        TrendViewModel vm = (TrendViewModel) apiLazy.getValue();
        vm.getClass();
        getRequestHelper().getClass();
        LiveData result = RequestHelper.getRequest("api/trend/local/gdhc1/get");
        TrendsResultHandler handler = new TrendsResultHandler(this, 0);
        // observe ties the observer to this activity's lifecycle. Results arrive only while the
        // activity is at least started, and the observer is removed when the activity is
        // destroyed.
        result.observe(this, new ObserverWrapper(handler, 0));
    }

    /**
     * Every use of the binding in this class goes through this cast of bindingLazy's value.
     */
    public final GDHC1TrendsBinding getBinding() {
        return (GDHC1TrendsBinding) bindingLazy.getValue();
    }
}
