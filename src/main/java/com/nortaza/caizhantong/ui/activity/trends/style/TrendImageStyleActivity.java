/*
 * Defines a screen whose content is a LinearLayout and whose status-bar view is a separate View,
 * both read from lazy values built by one factory type with indices 0 to 3; it opts out of data
 * loading and does nothing when content is ready.
 */
package com.nortaza.caizhantong.ui.activity.trends.style;

import app.merchant.trend.TrendImageStyleFactory;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import app.lazy.LazyValue;

public final class TrendImageStyleActivity extends BaseActivity {
    public static final int EXTRA_MODE = 0;

    // Object: View
    public final LazyValue headerView;
    public final LazyValue contentView;
    public final LazyValue footerView;
    // Object: LinearLayout
    public final LazyValue rootLayout;

    public TrendImageStyleActivity() {
        // Of the four values, only rootLayout and headerView are read in this class.
        headerView = new LazyValue(new TrendImageStyleFactory(this, 0));
        contentView = new LazyValue(new TrendImageStyleFactory(this, 1));
        footerView = new LazyValue(new TrendImageStyleFactory(this, 2));
        rootLayout = new LazyValue(new TrendImageStyleFactory(this, 3));
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final boolean shouldLoadData() {
        return false;
    }

    @Override
    public final View createContentView() {
        // LinearLayout
        return (LinearLayout) rootLayout.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) headerView.getValue();
    }
}
