/*
 * Builds the home tab: a lazily created view binding supplies the root and status-bar views to the
 * base fragment, each game entry gets a click handler told apart by an index, and the header shows
 * the device time. Before setup it requests the status endpoint and observes the result for the
 * fragment's lifecycle. All view access goes through getBinding().
 */
package com.nortaza.caizhantong.ui.fragment.home;

import app.merchant.trend.SwitchCallback;

import app.store.ComponentFactory;
import app.store.FunctionDelegate;

import app.check.Intrinsics;

import app.home.HomeMenuClickListener;

import app.network.RequestHelper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.base.BaseFragment;

import databinding.HomeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.lazy.LazyValue;

public final class HomeFragment extends BaseFragment {
    public final LazyValue binding;

    public HomeFragment() {
        // The factory gets this fragment, and getBinding() casts the lazy value to HomeBinding.
        ComponentFactory componentFactory = new ComponentFactory(18, this);
        this.binding = new LazyValue(componentFactory);
    }

    public final HomeBinding getBinding() {
        return (HomeBinding) this.binding.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View createStatusBarView() {
        View viewStatusBar = getBinding().viewStatusBar;
        Intrinsics.checkNotNullExpressionValue(viewStatusBar, "viewStatusBar");
        return viewStatusBar;
    }

    @Override
    public final void initListeners() {
        // Sixteen entries share one listener type, and the index is all that tells them apart.
        // Indices run 0 through 15 with none repeated, and the order of these calls differs from
        // the index order.
        getBinding().viewDaLeTou.setOnClickListener(new HomeMenuClickListener(this, 0));
        getBinding().viewShuangSeQiu.setOnClickListener(new HomeMenuClickListener(this, 13));
        getBinding().viewQiLeCai.setOnClickListener(new HomeMenuClickListener(this, 14));
        getBinding().viewQiXingCai.setOnClickListener(new HomeMenuClickListener(this, 15));
        getBinding().viewFuCai3D.setOnClickListener(new HomeMenuClickListener(this, 1));
        getBinding().viewPaiLieSan.setOnClickListener(new HomeMenuClickListener(this, 2));
        getBinding().viewPaiLieWu.setOnClickListener(new HomeMenuClickListener(this, 3));
        getBinding().viewFuJian31Xuan7.setOnClickListener(new HomeMenuClickListener(this, 4));
        getBinding().viewShangHai.setOnClickListener(new HomeMenuClickListener(this, 5));
        getBinding().viewGuangDong36Xuan7.setOnClickListener(new HomeMenuClickListener(this, 6));
        getBinding().viewGuangXiKuaiLe.setOnClickListener(new HomeMenuClickListener(this, 7));
        getBinding().viewHeBei20Xuan5.setOnClickListener(new HomeMenuClickListener(this, 8));
        getBinding().viewHeiLongJiangP62.setOnClickListener(new HomeMenuClickListener(this, 9));
        getBinding().viewHuaDong15Xuan5.setOnClickListener(new HomeMenuClickListener(this, 10));
        getBinding().viewJiangSu7WeiShu.setOnClickListener(new HomeMenuClickListener(this, 11));
        getBinding().viewHenan22Xuan5.setOnClickListener(new HomeMenuClickListener(this, 12));
    }

    @Override
    public final void initView() {
        // The label shows month-day and 24-hour time from the device clock when the view is built,
        // not a time read from the server. Nothing in this class refreshes it afterward.
        String str = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
        getBinding().txtDataUpdateTime.setText("数据更新时间 " + str);
    }

    @Override
    public final void onBeforeInit() {
        ((RequestHelper) this.lazyPrimary.getValue()).getClass();
        // The cast on the lazily held helper makes it exist and fails if it holds another type.
        // The request itself goes through the static getRequest.
        LiveData statusRequest = RequestHelper.getRequest("/api/football/app/status");
        SwitchCallback switchCallback = new SwitchCallback(11, this);
        // With the fragment as lifecycle owner, results arrive only while it is active, and the
        // observer is dropped when the fragment is destroyed.
        statusRequest.observe(this, new FunctionDelegate(switchCallback, 5));
    }
}
