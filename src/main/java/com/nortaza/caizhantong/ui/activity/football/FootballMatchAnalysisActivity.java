/*
 * Match analysis screen: it reads match_id from the launching intent and closes with a toast if
 * the id is not positive. Otherwise it requests that match's details, and ResultCallback with
 * index 27 receives the response.
 */
package com.nortaza.caizhantong.ui.activity.football;

import app.lazy.LazyValue;
import app.merchant.trend.SwitchCallback;

import app.network.RequestHelper;
import app.network.ViewBindingProvider;

import app.base.BaseActivity;

import app.callback.ObserverWrapper;

import app.util.ToastUtil;

import app.account.handler.MultiActivityClickListener;

import databinding.FootballMatchAnalysisBinding;

import android.view.View;
import android.widget.LinearLayout;

public final class FootballMatchAnalysisActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int defaultCount = 0;
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(10, this));

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new MultiActivityClickListener(this, 3));
    }

    @Override
    public final void onFirstVisible() {
        // A missing extra gives the default 0, which falls into the same rejection path as a
        // negative id.
        long longExtra = getIntent().getLongExtra("match_id", 0L);
        if (longExtra <= 0) {
            ToastUtil.showToast("比赛信息不存在");
            finish();
            return;
        }
        RequestHelper viewModel = getViewModel();
        // The id is appended as a path segment; for example, 42 gives
        // /api/football/app/matches/42.
        String str = "/api/football/app/matches/" + longExtra;
        viewModel.getClass();
        RequestHelper.getRequest(str).observe(this, new ObserverWrapper(new SwitchCallback(27, this), 14));
    }

    public final FootballMatchAnalysisBinding getBinding() {
        return (FootballMatchAnalysisBinding) this.binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
