/*
 * Hosts a trend screen: it sets header texts, wires three action buttons and, in onVisible,
 * requests trend data and passes the results to a callback. The constructor builds three LazyValue
 * fields from GD36X7TrendsSetup with indexes 0, 1 and 2 for the data loader, view model and view
 * binding. Views are reached only through getBinding, so whichever hook calls it first creates the
 * binding.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7;

import app.store.FunctionObserver;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.GD36X7TrendsBinding;

import app.network.RequestHelper;

import trends2.GD36X7TrendsSetup;
import trends2.GD36X7TrendsClickListener;
import trends2.GD36X7TrendsDataCallback;

import app.lazy.LazyValue;

public final class GD36X7TrendsActivity extends BaseActivity {
    public static final int INIT_TRIGGER = 0;
    public static final int defaultIndex;
    public final LazyValue dataLoader;
    public final LazyValue viewModel;
    public final LazyValue binding;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onContentReady() {
        getBinding().lotteryName.setText("广东36选7");
        AppUtils.bindAvatar(this, getBinding().headerView, getBinding().titleView, "广东36选7走势图");
        getBinding().drawSchedule.setText("每日开奖");
        getBinding().titleView.setTextSize(18f);
        getBinding().optionView.setVisibility(View.INVISIBLE);
    }

    /**
     * viewModel.getValue() forces its creation before the request is observed; observe(this, ...)
     * ties delivery to this activity's lifecycle, so results arrive only while it is active.
     */
    @Override
    public final void onVisible() {
        // 触发视图模型的懒加载
        viewModel.getValue();
        getRequestHelper();
        LiveData liveData = RequestHelper.getRequest("api/trend/local/gd36x7/get");
        GD36X7TrendsDataCallback dataCallback = new GD36X7TrendsDataCallback(this, 0);
        liveData.observe(this, new FunctionObserver(dataCallback, 29));
    }

    @Override
    public final void onPrepareLayout() {
        // All three buttons share one listener class, told apart only by the integer 0, 1 or 2.
        getBinding().firstAction.setOnClickListener(new GD36X7TrendsClickListener(this, 0));
        getBinding().secondAction.setOnClickListener(new GD36X7TrendsClickListener(this, 1));
        getBinding().thirdAction.setOnClickListener(new GD36X7TrendsClickListener(this, 2));
    }

    /**
     * The LazyValue fields are final, so they must be assigned here; the setups differ only in the
     * integer passed with this activity.
     */
    public GD36X7TrendsActivity() {
        GD36X7TrendsSetup dataLoaderSetup = new GD36X7TrendsSetup(this, 0);
        dataLoader = new LazyValue(dataLoaderSetup);
        GD36X7TrendsSetup viewModelSetup = new GD36X7TrendsSetup(this, 1);
        viewModel = new LazyValue(viewModelSetup);
        GD36X7TrendsSetup bindingSetup = new GD36X7TrendsSetup(this, 2);
        binding = new LazyValue(bindingSetup);
    }

    public final GD36X7TrendsBinding getBinding() {
        return (GD36X7TrendsBinding) binding.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
