/*
 * Builds a trend-chart screen from a lazily built view binding. The content-view and status-bar
 * hooks return parts of that binding. initViews fills the title and schedule texts, and
 * onPrepareLayout wires the back, setting and help buttons. onVisible requests trend data from a
 * fixed relative path and observes the result with this activity as lifecycle owner. The three
 * LazyValue fields share one initializer type and differ only in its int argument, so each is
 * built on its first getValue call.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5;

import app.check.NullChecks;

import app.dialog.TrendViewModel;


import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.ActivityTrendsBinding;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lazy.LazyValue;

import trend.hlj22x5.ui.TrendsClickListener;
import trend.hlj22x5.ui.TrendsBindingInitializer;
import trend.hlj22x5.ui.TrendsDataCallback;
import app.store2.AppUtils;

public final class HLJ22X5TrendsActivity extends BaseActivity {

    public final LazyValue binding;
    public final LazyValue ballOneColor = new LazyValue(new TrendsBindingInitializer(this, 0));
    public final LazyValue presenter = new LazyValue(new TrendsBindingInitializer(this, 1));
    public static final int ZERO = 0;

    public  HLJ22X5TrendsActivity() {
        // binding is assigned in the constructor, and the other two lazies use field initializers.
        // Both finish before any instance method runs, so getBinding is usable from every
        // override.
        this.binding = new LazyValue(new TrendsBindingInitializer(this, 2));
    }

    @Override // BaseActivity
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        NullChecks.checkExpressionNotNull( root, "getRoot(...)");
        return root;
    }

    @Override // BaseActivity
    public final View getStatusBarView() {
        return this.getBinding().statusBarView;
    }

    @Override // BaseActivity
    public final void initViews() {
        ActivityTrendsBinding binding = this.getBinding();
        binding.lotteryNameText.setText("黑龙江22选5");

        String name = "黑龙江22选5";
        AppUtils.bindAvatar(this, binding.titleBar, binding.titleText, name + "走势图");

        binding.drawTimeText.setText("每日开奖");
        binding.titleText.setTextSize(18);
        // 4 is View.INVISIBLE, so the menu button is hidden but keeps its layout space and the
        // title bar spacing stays the same.
        binding.menuButton.setVisibility(4);
    }

    @Override // BaseActivity
    public final void onPrepareLayout() {
        ActivityTrendsBinding binding = this.getBinding();
        // Each listener gets this activity and an index of 0, 1 or 2, and that index is the only
        // thing that tells the three buttons' handlers apart.
        binding.backButton.setOnClickListener(new TrendsClickListener(this, 0));
        binding.settingButton.setOnClickListener(new TrendsClickListener(this, 1));
        binding.helpButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

    @Override // BaseActivity
    public final void onVisible() {
        String url;
        // Creates the lazy view model and checks both view models are present.
        ((TrendViewModel) this.presenter.getValue()).getClass();
        this.getViewModel().getClass();
        url = "api/trend/local/hlj22x5/get";
        // The LiveData is observed with this activity as owner, so updates arrive only while it is
        // started and stop once it is destroyed. Each onVisible call starts a new request with its
        // own observer.
        LiveData requestForm = RequestHelper.getRequest(url);
        requestForm.observe(this, new ObserverWrapper(new TrendsDataCallback(this, 1), 17));
    }

    public final ActivityTrendsBinding getBinding() {
        return (ActivityTrendsBinding) binding.getValue();
    }

}
