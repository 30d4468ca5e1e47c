/*
 * Builds the trend screen for this four-digit game. Three LazyValue fields wrap TrendsProvider
 * instances keyed 0, 1 and 2, and every hook reaches its views through getBinding. initView fills
 * the header, and onPrepareLayout gives the three buttons TrendsClickListener instances keyed by
 * position. onVisible requests the local shttcx4 trend endpoint and feeds the result to a
 * TrendsResultHandler.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.LotteryTab;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lazy.LazyValue;

import trends.TrendsProvider;
import trends.TrendsClickListener;
import trends.TrendsResultHandler;

public final class SHTTCX4TrendsActivity extends BaseActivity {

    public final LazyValue zeroCallbackLazy = new LazyValue(new TrendsProvider(this, 0));
    public final LazyValue serviceLazy = new LazyValue(new TrendsProvider(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new TrendsProvider(this, 2));

    public static final int ZERO = 0;

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().rootView;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        View view = getBinding().statusBarView;
        return view;
    }

    @Override
    public final void initView() {
        getBinding().titleText.setText("上海天天彩选4");
        AppUtils.bindAvatar(this, getBinding().imageView, getBinding().nameText, "上海天天彩选4走势图");
        getBinding().subtitleText.setText("每日开奖");
        getBinding().nameText.setTextSize(18);
        // INVISIBLE rather than GONE keeps the view's space, so the header layout does not shift.
        getBinding().hiddenView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        // 确保服务与 ViewModel 已初始化
        serviceLazy.getValue();
        getViewModel();
        final LiveData liveData = RequestHelper.getRequest("api/trend/local/shttcx4/get");
        final TrendsResultHandler resultHandler = new TrendsResultHandler(this, 1);
        // Observing with the activity as owner ties delivery to its lifecycle, and each onVisible
        // call adds another observer to the LiveData that getRequest returns.
        liveData.observe(this, new ObserverWrapper(resultHandler, 26));
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().btnFirst.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().btnSecond.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().btnThird.setOnClickListener(new TrendsClickListener(this, 2));
    }

    public final LotteryTab getBinding() {
        // The cast relies on the key-2 provider yielding a LotteryTab; createContentView,
        // getStatusBarView, initView and onPrepareLayout all read their views through it.
        return (LotteryTab) bindingLazy.getValue();
    }
}
