/*
 * Screen that hosts the trend chart: it fills fixed header texts, wires three buttons, and on
 * becoming visible requests data from a relative API path. TrendsFactory builds the three lazy
 * values, selected by the integers 0 to 2, and the one built with 2 is the view binding every UI
 * method reads. Results come back through LiveData observed with this activity as lifecycle owner,
 * handled by a TrendsDataHandler wrapped in a FunctionObserver.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7;

import app.store.FunctionObserver;

import app.base.BaseActivity;

import databinding.TrendBinding;

import app.lazy.LazyValue;

import app.network.RequestHelper;

import app.store2.AppUtils;

import handlers.TrendsClickListener;
import handlers.TrendsDataHandler;
import handlers.TrendsFactory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

public final class FJ36X7TrendsActivity extends BaseActivity {
    /**
     * The binding is created lazily on first getBinding call, so it is shared by all later calls.
     */
    public final LazyValue bindingLazy = new LazyValue(new TrendsFactory(this, 2));

    public final LazyValue lazyHelper = new LazyValue(new TrendsFactory(this, 0));
    public final LazyValue viewModelLazy = new LazyValue(new TrendsFactory(this, 1));

    public static final int DEFAULT_TAB = 0;

    public FJ36X7TrendsActivity() {
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public final void initViews() {
        getBinding().nameText.setText("福建36选7");
        AppUtils.bindAvatar(this, getBinding().titleBar, getBinding().titleText, "福建36选7走势图");

        getBinding().drawDaysText.setText("每二四六开奖");

        getBinding().titleText.setTextSize(18.0f);
        getBinding().bottomContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onVisible() {
        // 先取出 ViewModel，确保已初始化
        viewModelLazy.getValue();
        getViewModel();

        // Observing with this activity as owner ties delivery to its lifecycle; each onVisible
        // call adds another observer.
        LiveData trendLiveData = RequestHelper.getRequest("api/trend/local/fj36x7/get");
        TrendsDataHandler trendsDataHandler = new TrendsDataHandler(this, 0);
        FunctionObserver functionObserver = new FunctionObserver(trendsDataHandler, 28);
        trendLiveData.observe(this, functionObserver);
    }

    @Override
    public final void onPrepareLayout() {
        // Each button gets a listener carrying its own index 0 to 2, which TrendsClickListener
        // receives together with the activity.
        TrendsClickListener trendsClickListener = new TrendsClickListener(this, 0);
        getBinding().firstButton.setOnClickListener(trendsClickListener);

        TrendsClickListener clickListener2 = new TrendsClickListener(this, 1);
        getBinding().secondButton.setOnClickListener(clickListener2);

        TrendsClickListener clickListener3 = new TrendsClickListener(this, 2);
        getBinding().thirdButton.setOnClickListener(clickListener3);
    }

    /**
     * The cast holds because bindingLazy is built by the factory with selector 2.
     */
    public final TrendBinding getBinding() {
        return (TrendBinding) this.bindingLazy.getValue();
    }
}
