/*
 * Shows the trend screen titled 河北排列七. The constructor builds three LazyValue holders, and the
 * base activity's hooks then use them. Those hooks take the content root and status bar from the
 * binding, attach click handlers to three option views and set the fixed title texts. When the
 * screen becomes visible, they observe the LiveData request for the api/trend/local/hbpl7/get path
 * through an HbDataCallback. Every hook reaches the binding through getBinding, so they all share
 * the one bindingLazy holder.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7;

import app.dialog.TrendViewModel;
import app.lazy.LazyValue;

import app.store2.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import databinding.TrendsHbpl7Binding;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import hebeitrend.HbClickListener;
import hebeitrend.HbDataCallback;
import hebeitrend.HbViewInitializer;

import kotlin.jvm.internal.Intrinsics;

public final class HBPL7TrendsActivity extends BaseActivity {

    public final LazyValue bindingLazy;

    public final LazyValue presenterLazy;

    public final LazyValue viewModelLazy;

    public HBPL7TrendsActivity() {
        // Each holder gets its own HbViewInitializer bound to this activity, and only the second
        // argument (0, 1 or 2) differs, so that index alone decides what each holder yields.
        HbViewInitializer presenterFactory = new HbViewInitializer(this, 0);
        this.presenterLazy = new LazyValue(presenterFactory);
        HbViewInitializer viewModelFactory = new HbViewInitializer(this, 1);
        this.viewModelLazy = new LazyValue(viewModelFactory);
        HbViewInitializer bindingFactory = new HbViewInitializer(this, 2);
        this.bindingLazy = new LazyValue(bindingFactory);
    }

    public final TrendsHbpl7Binding getBinding() {
        // The cast assumes the index-2 holder yields a TrendsHbpl7Binding; if it yielded anything
        // else, every hook that calls getBinding would throw ClassCastException.
        return (TrendsHbpl7Binding) this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        // Kotlin's check throws a NullPointerException naming getRoot(...) instead of handing a
        // null content view to the base activity.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onPrepareLayout() {
        // The three listeners share this activity and differ only by their index, so reordering
        // the indices changes which option triggers which action.
        getBinding().firstOption.setOnClickListener(new HbClickListener(this, 0));
        getBinding().secondOption.setOnClickListener(new HbClickListener(this, 1));
        getBinding().thirdOption.setOnClickListener(new HbClickListener(this, 2));
    }

    @Override
    public final void onVisible() {
        ((TrendViewModel) this.viewModelLazy.getValue()).getClass();
        getRequestHelper().getClass();
        LiveData request = RequestHelper.getRequest("api/trend/local/hbpl7/get");
        HbDataCallback dataCallback = new HbDataCallback(this, 0);
        // The activity is the lifecycle owner, so LiveData delivers results only while it is at
        // least started and drops the observer when it is destroyed.
        request.observe(this, new ObserverWrapper(dataCallback, 12));
    }

    @Override
    public final void setupTitle() {
        getBinding().lotteryName.setText("河北排列七");
        AppUtils.bindAvatar(this, getBinding().backButton, getBinding().titleView, "河北排列七走势图");
        getBinding().drawDays.setText("每一三五开奖");
        getBinding().titleView.setTextSize(18.0f);
        // Visibility 4 is View.INVISIBLE, so the title action is hidden but still takes up its
        // space in the layout.
        getBinding().titleAction.setVisibility(4);
    }
}
