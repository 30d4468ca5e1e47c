/*
 * Screen that shows one trend chart. Three values, including the view binding, are held in
 * LazyValue wrappers built from one provider class with indices 0, 1 and 2. The base class's hooks
 * set the header texts, wire three buttons, and, when the screen becomes visible, request the
 * trend path and pass the LiveData result to a callback. The binding's root becomes the content
 * view, and its top view is reported as the status bar view.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc;

import app.check.NullChecks;

import app.base.BaseActivity;

import app.dialog.TrendViewModel;

import app.store2.AppUtils;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import tornerix.TrendsCallback;
import app.tornerix.TrendsClickListener;
import app.tornerix.TrendsLazyProvider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import databinding.TrendsBinding2;

import app.lazy.LazyValue;

public final class GXKLSCTrendsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public final LazyValue trendLazy;
    public final LazyValue apiServiceLazy;
    public final LazyValue bindingLazy;

    static {
        DEFAULT_INDEX = 0;
    }

    public GXKLSCTrendsActivity() {
        // The same provider class is built once per lazy field with indices 0, 1 and 2; this class
        // types only the third, as TrendsBinding2 in binding().
        TrendsLazyProvider trendProvider = new TrendsLazyProvider(this, 0);
        this.trendLazy = new LazyValue(trendProvider);
        TrendsLazyProvider apiProvider = new TrendsLazyProvider(this, 1);
        this.apiServiceLazy = new LazyValue(apiProvider);
        TrendsLazyProvider bindingProvider = new TrendsLazyProvider(this, 2);
        this.bindingLazy = new LazyValue(bindingProvider);
    }

    @Override
    public final void onContentReady() {
        this.binding().titleText.setText("广西快乐双彩");
        AppUtils.bindAvatar(this, this.binding().headerImage, this.binding().chartTitleText, "广西快乐双彩走势图");
        this.binding().drawTimeText.setText("每日开奖");
        this.binding().chartTitleText.setTextSize(18.0F);
        this.binding().rightIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        ((TrendViewModel) this.apiServiceLazy.getValue()).getClass();
        this.getViewModel().getClass();
        // The LiveData is observed with this activity as lifecycle owner, so the callback (mode 1,
        // wrapper mode 4) gets results only while the activity is started, and the observer is
        // dropped on destroy.
        LiveData liveData = RequestHelper.getRequest("api/trend/local/gxklsc/get");
        TrendsCallback callback = new TrendsCallback(this, 1);
        liveData.observe(this, new ObserverWrapper(callback, 4));
    }

    @Override
    public final void onPrepareLayout() {
        // Indices 0, 1 and 2 are passed in the same order as the back, save and share buttons.
        this.binding().backButton.setOnClickListener(new TrendsClickListener(this, 0));
        this.binding().saveButton.setOnClickListener(new TrendsClickListener(this, 1));
        this.binding().shareButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

    public final TrendsBinding2 binding() {
        return (TrendsBinding2) this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = this.binding().root;
        // The string is only the message used if root is null; a non-null root is returned
        // unchanged.
        NullChecks.checkNotNull(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.binding().topView;
    }
}
