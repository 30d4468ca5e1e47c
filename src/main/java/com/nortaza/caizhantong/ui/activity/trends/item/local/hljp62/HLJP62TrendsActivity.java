/*
 * Hosts a trend-chart screen whose binding, holder and view model each come from a LazyValue built
 * on TrendsViewModelProvider with its own index. Every hook reads its views through getBinding.
 * The content and status-bar views come from that binding, onContentReady fills the header texts,
 * and onPrepareLayout wires three buttons. onVisible requests "api/trend/local/hljp62/get" and
 * passes the result to TrendsDataCallback.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import databinding.PlayOption;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import app.lazy.LazyValue;

import app.trends.hljp62.TrendsClickListener;
import app.trends.hljp62.TrendsViewModelProvider;
import app.trends.hljp62.TrendsDataCallback;

public final class HLJP62TrendsActivity extends BaseActivity {

    /**
     * The three providers differ only in their index argument. getBinding casts the index-2 value
     * to PlayOption, so that index must keep yielding this binding.
     */
    public final LazyValue viewModelLazy = new LazyValue(new TrendsViewModelProvider(this, 0));

    public final LazyValue holderLazy = new LazyValue(new TrendsViewModelProvider(this, 1));

    public final LazyValue bindingLazy = new LazyValue(new TrendsViewModelProvider(this, 2));
    public static final int DEFAULT_INDEX = 0;

    public final PlayOption getBinding() {
        return (PlayOption) this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onContentReady() {
        // Fixed header texts for this screen; the title view is also handed to AppUtils.bindAvatar
        // along with the header view.
        getBinding().lotteryNameText.setText("黑龙江P62");
        AppUtils.bindAvatar(this, getBinding().headerView, getBinding().titleText, "黑龙江P62走势图");
        getBinding().drawScheduleText.setText("每日开奖");
        getBinding().titleText.setTextSize(18.0f);
        // 4 is View.INVISIBLE, so hiddenView keeps its layout space while not shown.
        getBinding().hiddenView.setVisibility(4);
    }

    @Override
    public final void onPrepareLayout() {
        // One listener class serves all three buttons, told apart by the index 0, 1 or 2.
        getBinding().firstButton.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().thirdButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        // Both values are resolved before the request is observed. The observer is tied to this
        // activity, and the callback gets index 0 with 21 passed to ObserverWrapper.
        this.holderLazy.getValue();
        getViewModel();
        RequestHelper.getRequest("api/trend/local/hljp62/get").observe(this, new ObserverWrapper(new TrendsDataCallback(this, 0), 21));
    }
}
