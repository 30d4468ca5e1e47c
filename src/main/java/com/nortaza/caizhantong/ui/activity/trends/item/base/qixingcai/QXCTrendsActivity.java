/*
 * Builds a chart screen for one lottery whose views all come from the binding object held by
 * bindingLazy, read through getBinding. onContentReady fills fixed header texts, and
 * onPrepareLayout attaches the back, save and share listeners, which share one handler class told
 * apart by an index. onVisible sends a GET request whose result is observed with this activity as
 * lifecycle owner and handed to QxcDataCallback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import qxc.QxcLazyInitializer;
import qxc.QxcClickHandler;
import qxc.QxcDataCallback;

import databinding.QxcTrendsBinding;

import app.network.RequestHelper;

import app.lazy.LazyValue;

public final class QXCTrendsActivity extends BaseActivity {

    public static final int ZERO_INDEX = 0;

    /**
     * The three lazy values share one initializer class, told apart by the index 0, 1 or 2; only
     * bindingLazy is read in this class.
     */
    public final LazyValue headerLazy = new LazyValue(new QxcLazyInitializer(this, ZERO_INDEX));
    public final LazyValue apiLazy = new LazyValue(new QxcLazyInitializer(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new QxcLazyInitializer(this, 2));

    @Override
    public final View createContentView() {
        LinearLayout root = this.getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        this.getBinding().lotteryNameText.setText("七星彩");
        AppUtils.bindAvatar(this, this.getBinding().avatarView, this.getBinding().titleText, "七星彩走势图");
        this.getBinding().drawDaysText.setText("每二五日开奖");
        this.getBinding().titleText.setTextSize(18.0f);
        // 4 is View.INVISIBLE, so the banner is hidden but keeps its space in the layout.
        this.getBinding().bannerView.setVisibility(4);
    }

    @Override
    public final void onPrepareLayout() {
        this.getBinding().backButton.setOnClickListener(new QxcClickHandler(this, ZERO_INDEX));
        this.getBinding().saveButton.setOnClickListener(new QxcClickHandler(this, 1));
        this.getBinding().shareButton.setOnClickListener(new QxcClickHandler(this, 2));
    }

    @Override
    public final void onVisible() {
        RequestHelper.getRequest("api/trend/qixingcai/get").observe(this, new FunctionObserver(new QxcDataCallback(this, 1), 23));
    }

    /**
     * Every hook above goes through this cast, so bindingLazy must yield a QxcTrendsBinding or
     * each of them fails with a ClassCastException.
     */
    public final QxcTrendsBinding getBinding() {
        return (QxcTrendsBinding) this.bindingLazy.getValue();
    }
}
