/*
 * Hosts the FC3D trend screen using the same pattern as the other trend activities. Three
 * LazyValue holders, built from FC3DTrendsFactory with indexes 0 to 2, supply the header,
 * presenter and binding, and every method reaches the views through getBinding. setupViews fills
 * the lottery name, header title and schedule text. onPrepareLayout wires three buttons, and
 * onVisible requests the fucai3d trend endpoint and observes the result.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d;

import app.lazy.LazyValue;
import app.store.FunctionObserver;

import app.dialog.TrendViewModel;

import app.store2.AppUtils;

import app.trends.fc3d.FC3DTrendsFactory;
import app.trends.fc3d.FC3DTrendsClickListener;
import app.trends.fc3d.FC3DTrendsResultCallback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.FC3DTrendsBinding;

import app.network.RequestHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FC3DTrendsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final LazyValue lazyBinding;
    public final LazyValue lazyHeader;
    public final LazyValue lazyPresenter;

    public FC3DTrendsActivity() {
        // Factory indexes 0, 1 and 2 select what each LazyValue holder produces, so each index must stay
        // paired with the field it fills.
        final FC3DTrendsFactory factory1 = new FC3DTrendsFactory(this, 0);
        this.lazyHeader = new LazyValue(factory1);
        final FC3DTrendsFactory factory2 = new FC3DTrendsFactory(this, 1);
        this.lazyPresenter = new LazyValue(factory2);
        final FC3DTrendsFactory factory3 = new FC3DTrendsFactory(this, 2);
        this.lazyBinding = new LazyValue(factory3);
    }

    @Override
    public final void setupViews() {
        final FC3DTrendsBinding binding1 = this.getBinding();
        binding1.lotteryName.setText("福彩3D");
        final FC3DTrendsBinding binding2 = this.getBinding();
        AppUtils.bindAvatar(this, binding2.headerBack, this.getBinding().headerTitle, "福彩3D走势图");
        final FC3DTrendsBinding binding3 = this.getBinding();
        binding3.drawSchedule.setText("每日开奖");
        final FC3DTrendsBinding binding4 = this.getBinding();
        binding4.headerTitle.setTextSize(18.0f);
        // 4 is View.INVISIBLE: the right icon stays in the layout but is not drawn.
        this.getBinding().rightIcon.setVisibility(4);
    }

    @Override
    public final void onVisible() {
        final TrendViewModel presenter = (TrendViewModel) this.lazyPresenter.getValue();
        presenter.getClass();
        // Calling getClass throws NullPointerException if the presenter or the request helper is
        // null. The request itself goes through the static RequestHelper.getRequest.
        this.getRequestHelper().getClass();
        final LiveData liveData = RequestHelper.getRequest("api/trend/fucai3d/get");
        // Tied to this activity's lifecycle: results arrive only while it is at least started, and
        // the observer is removed when it is destroyed. FC3DTrendsResultCallback with index 0
        // handles each result.
        liveData.observe(this, new FunctionObserver(new FC3DTrendsResultCallback(this, 0), 16));
    }

    @Override
    public final void onPrepareLayout() {
        // One listener class serves all three buttons, and its index 0, 1 or 2 is the only
        // difference between them.
        this.getBinding().actionFirst.setOnClickListener(new FC3DTrendsClickListener(this, 0));
        this.getBinding().actionSecond.setOnClickListener(new FC3DTrendsClickListener(this, 1));
        this.getBinding().actionThird.setOnClickListener(new FC3DTrendsClickListener(this, 2));
    }

    public final FC3DTrendsBinding getBinding() {
        return (FC3DTrendsBinding) this.lazyBinding.getValue();
    }

    @Override
    public final View createContentView() {
        final LinearLayout root = this.getBinding().root;
        // Throws if the binding has no root, so a null content view never reaches the caller.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBar;
    }
}
