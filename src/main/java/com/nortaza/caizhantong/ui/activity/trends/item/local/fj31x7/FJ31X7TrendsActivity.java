/*
 * Builds a trend-chart screen whose views all come from the TrendsBinding in bindingLazy. The
 * binding's root becomes the content view, three buttons get indexed click listeners and the
 * header shows fixed texts. When the screen is visible, it requests a fixed API path through
 * RequestHelper and observes the returned LiveData with a FunctionObserver wrapping a
 * FallbackExtender.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7;

import app.base.BaseActivity;

import app.dialog.TrendViewModel;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import databinding.TrendsBinding;

import app.network.RequestHelper;

import app.trends.FallbackExtender;
import app.trends.TrendsClickListener;
import app.trends.TrendsProvider;

import app.lazy.LazyValue;

public final class FJ31X7TrendsActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;
    public final LazyValue headerLazy;
    public final LazyValue dataLazy;
    public final LazyValue bindingLazy;

    /**
     * Each LazyValue wraps a TrendsProvider bound to this activity and an index. Only indexes 1
     * and 2 are read back in this class, cast to TrendViewModel and TrendsBinding.
     */
    public FJ31X7TrendsActivity() {

        // 初始化委托
        headerLazy = new LazyValue(new TrendsProvider(this, 0));

        dataLazy = new LazyValue(new TrendsProvider(this, 1));

        bindingLazy = new LazyValue(new TrendsProvider(this, 2));
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        // The three listeners differ only in their index argument, 0 to 2, in button order.
        getBinding().firstButton.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().thirdButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        getBinding().nameText.setText("福建31选7");
        AppUtils.bindAvatar(this, getBinding().backButton, getBinding().titleText, "福建31选7走势图");
        getBinding().drawTimeText.setText("每日开奖");
        getBinding().titleText.setTextSize(18.0f);
        getBinding().menuView.setVisibility(4);
    }

    @Override
    public final void onVisible() {
        ((TrendViewModel) dataLazy.getValue()).getClass();
        getViewModel().getClass();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/fj31x7/get");
        final FallbackExtender fallback = new FallbackExtender(this, 1);
        // Observing with this activity as LifecycleOwner delivers values only while it is at least
        // started, and drops the observer when it is destroyed.
        liveData.observe(this, new FunctionObserver(fallback, 27));
    }

    public final TrendsBinding getBinding() {
        return (TrendsBinding) bindingLazy.getValue();
    }

}
