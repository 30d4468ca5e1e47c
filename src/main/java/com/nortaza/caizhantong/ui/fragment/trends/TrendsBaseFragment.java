/*
 * Shared base for the trends tab: four lazily created values hold the list state, the adapter, a
 * header and the view binding, and subclasses supply loadChartData and loadTrendsList. The
 * binding's root and status-bar views are what the base fragment receives as content and status
 * bar.
 */
package com.nortaza.caizhantong.ui.fragment.trends;

import app.check.Intrinsics;

import app.provider.DependencyFactory;
import app.provider.LayoutBinder;
import app.provider.TrendsAdapter;

import android.view.View;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.base.BaseFragment;

import databinding.FragmentTrendsBinding;

import app.lazy.LazyValue;

public abstract class TrendsBaseFragment extends BaseFragment {
    public final LazyValue adapter;
    public final LazyValue binding;
    public final LazyValue headerHolder;
    public final LazyValue stateHolder;

    public TrendsBaseFragment() {
        // The state holder and adapter factories get no reference to this fragment, while the
        // header and binding factories do.
        DependencyFactory dependencyFactory = new DependencyFactory(0);
        this.stateHolder = new LazyValue(dependencyFactory);
        this.adapter = new LazyValue(new DependencyFactory(1));
        this.headerHolder = new LazyValue(new LayoutBinder(this, 0));
        this.binding = new LazyValue(new LayoutBinder(this, 1));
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

    public final FragmentTrendsBinding getBinding() {
        return (FragmentTrendsBinding) this.binding.getValue();
    }

    public final TrendsAdapter getAdapter() {
        return (TrendsAdapter) this.adapter.getValue();
    }

    /**
     * Subclasses implement both; TrendsDataFragment and TrendsViewFragment call them.
     */
    public abstract void loadChartData();

    public abstract void loadTrendsList();
}
