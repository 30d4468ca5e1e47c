/*
 * Screen for the 七乐彩 trend chart. It resolves its view binding and TrendViewModel lazily through
 * LazyValue, fills the header texts in setupViews and wires three buttons in onPrepareLayout.
 * Whenever onVisible runs, it requests the trend data and hands it to a TrendResultCallback.
 * getBinding is the single path to the binding, and createContentView returns its root as the
 * screen content.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai;

import app.lazy.LazyValue;
import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import callback.LazyViewBindingFactory;
import callback.PeriodClickListener;
import callback.TrendResultCallback;

import app.base.BaseActivity;

import databinding.ActivityQilecaiBinding;

import app.network.RequestHelper;

public final class QLCTrendsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    /**
     * The three lazies use the same factory type and differ only in the index passed to it (0, 1,
     * 2).
     */
    public final LazyValue headerLazy = new LazyValue(new LazyViewBindingFactory(this, 0));
    public final LazyValue viewModelLazy = new LazyValue(new LazyViewBindingFactory(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new LazyViewBindingFactory(this, 2));

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View createContentView() {
        ActivityQilecaiBinding binding = getBinding();
        LinearLayout root = binding.root;
        return root;
    }

    public final ActivityQilecaiBinding getBinding() {
        Object obj;
        obj = this.bindingLazy.getValue();
        return (ActivityQilecaiBinding) obj;
    }

    @Override
    public final View getStatusBarView() {
        ActivityQilecaiBinding binding = getBinding();
        return binding.statusBar;
    }

    @Override
    public final void onPrepareLayout() {
        // Each button gets its own PeriodClickListener for this activity, with index 0, 1 or 2.
        getBinding().firstButton.setOnClickListener(new PeriodClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new PeriodClickListener(this, 1));
        getBinding().thirdButton.setOnClickListener(new PeriodClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        TrendViewModel trendViewModel = (TrendViewModel) this.viewModelLazy.getValue();
        // Calling getClass() on the view model and on the request helper throws
        // NullPointerException if either is null, before the request starts.
        trendViewModel.getClass();
        getRequestHelper().getClass();
        // Load the trend data and deliver it to the result callback
        LiveData liveData = RequestHelper.getRequest("api/trend/qilecai/get");
        TrendResultCallback callback = new TrendResultCallback(this, 0);
        liveData.observe(this, new FunctionObserver(callback, 21));
    }

    @Override
    public final void setupViews() {
        getBinding().nameText.setText("七乐彩");
        AppUtils.bindAvatar(this, getBinding().avatarView, getBinding().titleText, "七乐彩走势图");
        getBinding().scheduleText.setText("每一三五开奖");
        getBinding().titleText.setTextSize(18.0f);
        getBinding().hiddenView.setVisibility(4);
    }
}
