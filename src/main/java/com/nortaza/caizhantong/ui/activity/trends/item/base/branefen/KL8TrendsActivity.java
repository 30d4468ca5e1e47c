/*
 * Hosts the KL8 trend screen. The constructor only creates three LazyValue holders, and every
 * other method reaches the view binding through getBinding, which reads lazyBinding.
 * createContentView returns the binding root, setupViews fills the name and header texts,
 * onPrepareLayout attaches three action listeners, and onVisible requests the branefen trend
 * endpoint and observes the result.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.branefen;

import app.lazy.LazyValue;
import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.store2.AppUtils;

import branefen.trends.ui.KL8TrendsClickListener;
import branefen.trends.ui.KL8TrendsInitializer;
import branefen.trends.ui.KL8TrendsLoader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.KL8TrendsBinding;

import app.network.RequestHelper;

import kotlin.jvm.internal.Intrinsics;

public final class KL8TrendsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final LazyValue lazyBinding;
    public final LazyValue lazyHeader;
    public final LazyValue lazyPresenter;

    public KL8TrendsActivity() {
        // Initializer indexes 0, 1 and 2 select what each LazyValue holder produces, so each index must
        // stay paired with the field it fills.
        final KL8TrendsInitializer initializer1 = new KL8TrendsInitializer(this, 0);
        this.lazyHeader = new LazyValue(initializer1);
        final KL8TrendsInitializer initializer2 = new KL8TrendsInitializer(this, 1);
        this.lazyPresenter = new LazyValue(initializer2);
        final KL8TrendsInitializer initializer3 = new KL8TrendsInitializer(this, 2);
        this.lazyBinding = new LazyValue(initializer3);
    }

    @Override
    public final void setupViews() {
        final KL8TrendsBinding binding1 = this.getBinding();
        binding1.lotteryName.setText("快乐8");
        final KL8TrendsBinding binding2 = this.getBinding();
        AppUtils.bindAvatar(this, binding2.headerBack, this.getBinding().headerTitle, "快乐8走势图");
        final KL8TrendsBinding binding3 = this.getBinding();
        binding3.drawSchedule.setText("每日开奖");
        final KL8TrendsBinding binding4 = this.getBinding();
        binding4.headerTitle.setTextSize(18.0f);
        // 4 is View.INVISIBLE: the right icon is hidden but keeps its layout space.
        this.getBinding().rightIcon.setVisibility(4);
    }

    @Override
    public final void onVisible() {
        // Calling getClass on the presenter and on the request helper throws NullPointerException
        // if either is null. The request itself goes through the static RequestHelper.getRequest.
        final TrendViewModel presenter = (TrendViewModel) this.lazyPresenter.getValue();
        presenter.getClass();
        this.getRequestHelper().getClass();
        final LiveData liveData = RequestHelper.getRequest("api/trend/branefen/get");
        // Observing with this activity as LifecycleOwner delivers results only while it is at
        // least started, and removes the observer when it is destroyed. KL8TrendsLoader with index
        // 0 receives each result.
        liveData.observe(this, new FunctionObserver(new KL8TrendsLoader(this, 0), 17));
    }

    @Override
    public final void onPrepareLayout() {
        // All three buttons share KL8TrendsClickListener, and the index 0, 1 or 2 is what
        // distinguishes them.
        this.getBinding().actionFirst.setOnClickListener(new KL8TrendsClickListener(this, 0));
        this.getBinding().actionSecond.setOnClickListener(new KL8TrendsClickListener(this, 1));
        this.getBinding().actionThird.setOnClickListener(new KL8TrendsClickListener(this, 2));
    }

    public final KL8TrendsBinding getBinding() {
        return (KL8TrendsBinding) this.lazyBinding.getValue();
    }

    @Override
    public final View createContentView() {
        final LinearLayout root = this.getBinding().root;
        // Throws if the binding has no root, instead of returning null as the content view.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBar;
    }
}
