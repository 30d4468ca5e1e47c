/*
 * Builds the red/blue chart screen: it sets header texts, wires back, save, share and style
 * buttons through one handler class told apart by an index, and requests chart data when the
 * screen becomes visible. applyTheme reads the current style from TrendStyles and pushes it into
 * the trend view, title bar and tip text. It runs in onContentReady and again in every onResume,
 * so style changes made on another screen show up on return. Each load increments requestSeq and
 * passes the new value to the result callback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu;

import app.merchant.trend.TrendStyles;
import app.merchant.trend.TrendImageStyle;

import app.store.StoreListCallback;
import app.callback.ObserverWrapper;

import app.store2.AppUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import databinding.SsqTrendsBinding;

import ssq.SsqLazyInitializer;
import ssq.SsqClickHandler;

import app.network.RequestHelper;

import app.lazy.LazyValue;

public final class SSQTrendsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public final LazyValue headerLazy = new LazyValue(new SsqLazyInitializer(this, DEFAULT_INDEX));
    public final LazyValue apiLazy = new LazyValue(new SsqLazyInitializer(this, 1));
    public final LazyValue bindingLazy = new LazyValue(new SsqLazyInitializer(this, 2));
    /**
     * Counts load requests; loadTrends pre-increments it, so the first request carries 1.
     */
    public int requestSeq = DEFAULT_INDEX;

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
        this.getBinding().lotteryNameText.setText("双色球");
        AppUtils.bindAvatar(this, this.getBinding().avatarView, this.getBinding().titleText, "双色球走势图");
        this.getBinding().drawDaysText.setText("每二四日开奖");
        this.getBinding().titleText.setTextSize(18.0f);
        this.getBinding().bannerView.setVisibility(4);
        this.applyTheme();
    }

    @Override
    public final void onPrepareLayout() {
        this.getBinding().backButton.setOnClickListener(new SsqClickHandler(this, DEFAULT_INDEX));
        this.getBinding().saveButton.setOnClickListener(new SsqClickHandler(this, 1));
        this.getBinding().shareButton.setOnClickListener(new SsqClickHandler(this, 2));
        // Index 3 is the extra style button that the other chart screen does not have.
        this.getBinding().styleButton.setOnClickListener(new SsqClickHandler(this, 3));
    }

    @Override
    public final void onVisible() {
        this.loadTrends();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyTheme();
    }

    public final void applyTheme() {
        TrendImageStyle style = TrendStyles.buildStyle();
        this.getBinding().trendView.applyStyle(
            style.showConsecutive,
            style.showZoneBackground,
            style.redZoneColor,
            style.blueZoneColor,
            style.showBlueLine,
            style.blueLineColor,
            style.backgroundColor,
            style.gridColor,
            style.periodColor,
            style.numberColor,
            style.headerTextColor,
            style.headerTextSizePercent,
            style.numberSizePercent,
            style.numberBold
        );
        this.getBinding().bannerView.setBackgroundColor(style.backgroundColor);
        this.getBinding().titleBar.setBackgroundColor(style.titleBarColor);
        this.getBinding().avatarView.setVisibility(style.showTitleAvatar ? View.VISIBLE : View.GONE);
        // With showTitleName the nickname is prefixed to the fixed title; otherwise only the fixed
        // title shows.
        this.getBinding().titleText.setText(style.showTitleName ? AppUtils.getNickname2(this).concat(" - 双色球走势图") : "双色球走势图");
        this.getBinding().titleText.setTextColor(style.titleTextColor);
        this.getBinding().drawDaysText.setTextColor(style.titleTextColor);
        // The size is scaled from the 18 base with no clamping; for example, 120 percent gives
        // 21.6.
        this.getBinding().titleText.setTextSize(style.titleTextSizePercent * 18.0f / 100f);
        this.getBinding().tipText.setBackgroundColor(style.backgroundColor);
        // Dark text on light backgrounds, white text on dark ones
        int lum = Color.red(style.backgroundColor) * 299 + Color.green(style.backgroundColor) * 587 + Color.blue(style.backgroundColor) * 114;
        this.getBinding().tipText.setTextColor(lum / 1000 >= 170 ? Color.parseColor("#1F2937") : Color.WHITE);
    }

    public final SsqTrendsBinding getBinding() {
        return (SsqTrendsBinding) this.bindingLazy.getValue();
    }

    /** After a chart snapshot: closes the loading dialog and loads the chart again. */
    public final void reload() {
        this.dismissLoadingDialog();
        this.loadTrends();
    }

    public final void loadTrends() {
        // Pre-incrementing gives each request a new, increasing number, which travels with the
        // callback for that request.
        int seq = ++this.requestSeq;
        RequestHelper.getRequest("api/trend/shuangseqiu/get").observe(this, new ObserverWrapper(new StoreListCallback(seq, 1, this), 24));
    }
}
