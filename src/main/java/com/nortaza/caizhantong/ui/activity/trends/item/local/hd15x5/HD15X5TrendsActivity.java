/*
 * Shows the trend screen titled 华东15选5. Three LazyValue holders, each built from a
 * TrendsViewInitializer with index 0, 1 or 2, supply what the hooks use, and the binding is
 * reached only through getBinding. The base activity's hooks take the root and status bar from the
 * binding, attach TrendsClickListener instances to three option views and set fixed title texts.
 * When the screen becomes visible, they observe the LiveData request for the
 * api/trend/local/hd15x5/get path through a TrendsDataCallback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5;

import app.dialog.TrendViewModel;
import app.lazy.LazyValue;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.ActivityHd15x5TrendsBinding;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.trends2.TrendsClickListener;
import app.trends2.TrendsDataCallback;
import app.trends2.TrendsViewInitializer;

public final class HD15X5TrendsActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public final LazyValue bindingLazy;

    public final LazyValue presenterLazy;

    public final LazyValue viewModelLazy;

    public HD15X5TrendsActivity() {
        // The three factories differ only in their index, so swapping the indices would give a
        // holder another holder's product.
        TrendsViewInitializer presenterFactory = new TrendsViewInitializer(this, 0);
        this.presenterLazy = new LazyValue(presenterFactory);
        TrendsViewInitializer viewModelFactory = new TrendsViewInitializer(this, 1);
        this.viewModelLazy = new LazyValue(viewModelFactory);
        TrendsViewInitializer bindingFactory = new TrendsViewInitializer(this, 2);
        this.bindingLazy = new LazyValue(bindingFactory);
    }

    public final ActivityHd15x5TrendsBinding getBinding() {
        // The cast assumes the index-2 holder yields an ActivityHd15x5TrendsBinding; anything else
        // makes every hook that calls getBinding throw ClassCastException.
        return (ActivityHd15x5TrendsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        // A null root throws a NullPointerException naming getRoot(...) here rather than reaching
        // the base activity.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onPrepareLayout() {
        // The listeners share this activity and are told apart only by the index passed with it.
        getBinding().firstOption.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().secondOption.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().thirdOption.setOnClickListener(new TrendsClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        ((TrendViewModel) this.viewModelLazy.getValue()).getClass();
        getRequestHelper().getClass();
        LiveData request = RequestHelper.getRequest("api/trend/local/hd15x5/get");
        TrendsDataCallback dataCallback = new TrendsDataCallback(this, 1);
        // Observing with this activity as the lifecycle owner limits delivery to while it is at
        // least started and removes the observer when it is destroyed.
        request.observe(this, new ObserverWrapper(dataCallback, 15));
    }

    @Override
    public final void setupTitle() {
        getBinding().lotteryName.setText("华东15选5");
        AppUtils.bindAvatar(this, getBinding().backButton, getBinding().titleView, "华东15选5走势图");
        getBinding().drawDays.setText("每日开奖");
        getBinding().titleView.setTextSize(18.0f);
        // Visibility 4 is View.INVISIBLE, so the title action is hidden but still keeps its layout
        // space.
        getBinding().titleAction.setVisibility(4);
    }
}
