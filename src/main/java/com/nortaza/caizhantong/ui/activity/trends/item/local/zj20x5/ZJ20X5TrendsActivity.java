/*
 * Drives the 20-pick-5 trend screen through three LazyValue fields built from ZJ20X5Provider with
 * keys 0, 1 and 2. getBinding casts the key-2 value to ZJ20X5Binding, and every hook reads its
 * views through it. initView sets the title, avatar row and subtitle, and onPrepareLayout attaches
 * a ZJ20X5ClickListener keyed 0 to 2 to each of the three buttons. onVisible passes the request's
 * LiveData result to a TrendsResultHandler through ObserverWrapper.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.ZJ20X5Binding;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lazy.LazyValue;

import app.trends3.ZJ20X5ClickListener;
import app.trends3.ZJ20X5Provider;
import app.trends3.TrendsResultHandler;

/**
 * Trend screen for 浙江20选5. The layout comes from the ZJ20X5Binding binding, and the data
 * comes from the zj20x5 trend endpoint.
 */
public final class ZJ20X5TrendsActivity extends BaseActivity {

    public final LazyValue zeroCallbackLazy = new LazyValue(new ZJ20X5Provider(this, 0));
    public final LazyValue serviceLazy = new LazyValue(new ZJ20X5Provider(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new ZJ20X5Provider(this, 2));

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
        getBinding().titleText.setText("浙江20选5");
        AppUtils.bindAvatar(this, getBinding().imageView, getBinding().nameText, "浙江20选5走势图");
        getBinding().subtitleText.setText("每日开奖");
        getBinding().nameText.setTextSize(18);
        // INVISIBLE keeps the view's space in the layout, unlike GONE, so the header does not
        // shift.
        getBinding().hiddenView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        // 确保服务与 ViewModel 已初始化
        serviceLazy.getValue();
        getViewModel();
        final LiveData liveData = RequestHelper.getRequest("api/trend/local/zj20x5/get");
        final TrendsResultHandler resultHandler = new TrendsResultHandler(this, 0);
        // The observation is bound to the activity's lifecycle, so updates arrive only while it is
        // active. Each onVisible call registers another observer on the returned LiveData.
        liveData.observe(this, new ObserverWrapper(resultHandler, 27));
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().btnFirst.setOnClickListener(new ZJ20X5ClickListener(this, 0));
        getBinding().btnSecond.setOnClickListener(new ZJ20X5ClickListener(this, 1));
        getBinding().btnThird.setOnClickListener(new ZJ20X5ClickListener(this, 2));
    }

    public final ZJ20X5Binding getBinding() {
        // The cast relies on the key-2 provider yielding a ZJ20X5Binding; createContentView,
        // getStatusBarView, initView and onPrepareLayout all depend on it.
        return (ZJ20X5Binding) bindingLazy.getValue();
    }
}
