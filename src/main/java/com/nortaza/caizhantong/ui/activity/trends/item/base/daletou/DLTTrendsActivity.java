/*
 * Hosts a trend screen whose views all come from the lazily built binding. createContentView
 * returns the binding's root layout, onContentReady fills the fixed labels and title, and
 * onPrepareLayout attaches a TrendClickListener with index 0, 1 or 2 to each of three option
 * views. onVisible first reads the second lazy value, then requests the trend endpoint and
 * observes the returned LiveData through a FunctionObserver wrapping a TrendResultHandler.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.daletou;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import app.account.TrendViewProvider;

import app.account.TrendClickListener;

import app.account.TrendResultHandler;

import app.base.BaseActivity;

import app.network.RequestHelper;

import databinding.ActivityDltTrendsBinding;

import app.lazy.LazyValue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

public final class DLTTrendsActivity extends BaseActivity {
   public static final int DEFAULT_STATE = 0;
   /**
    * The three lazy values differ only in the index passed to TrendViewProvider.
    */
   public final LazyValue viewModelLazy = (new LazyValue(new TrendViewProvider(this, 0)));
   public final LazyValue trendViewModelLazy = (new LazyValue(new TrendViewProvider(this, 1)));
   public final LazyValue bindingLazy;

   public DLTTrendsActivity() {

      this.bindingLazy = (new LazyValue(new TrendViewProvider(this, 2)));

   }

   public final ActivityDltTrendsBinding getBinding() {
      return (ActivityDltTrendsBinding)this.bindingLazy.getValue();
   }

   @Override
   public final View getStatusBarView() {
      return getBinding().statusBarView;
   }

   @Override
   public final View createContentView() {

      LinearLayout linearLayout = this.getBinding().rootLayout;
      return linearLayout;

   }

   @Override
   public final void onContentReady() {

      getBinding().lotteryNameText.setText("大乐透");
      AppUtils.bindAvatar(this, getBinding().backButton, getBinding().titleText, "大乐透走势图");
      getBinding().drawScheduleText.setText("每一三六开奖");
      getBinding().titleText.setTextSize(18f);
      getBinding().hiddenView.setVisibility(View.INVISIBLE);

   }

   @Override
   public final void onPrepareLayout() {

      getBinding().firstOptionView.setOnClickListener(new TrendClickListener(this, 0));
      getBinding().secondOptionView.setOnClickListener(new TrendClickListener(this, 1));
      getBinding().thirdOptionView.setOnClickListener(new TrendClickListener(this, 2));

   }

   @Override
   public final void onVisible() {

      // 请求前先取出视图模型
      this.trendViewModelLazy.getValue();
      getRequestHelper();
      LiveData liveData = RequestHelper.getRequest("api/trend/daletou/get");
      TrendResultHandler resultHandler = new TrendResultHandler(this, 0);
      // The observer is bound to this activity as lifecycle owner, so results are delivered only
      // while it is active.
      liveData.observe(this, new FunctionObserver(resultHandler, 15));

   }



}
