/*
 * Shows the third guide page by inflating its binding lazily and returning the root view. initView
 * is empty, so the page is only its static layout with no setup code.
 */
package com.nortaza.caizhantong.ui.activity.start.guide;

import android.view.View;

import com.nortaza.caizhantong.base.BaseFragment;

import databinding.GuideThreeBinding;
import app.store.ComponentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideThreeFragment extends BaseFragment {
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(13, this));

    @Override
    public final View createContentView() {
        return ((GuideThreeBinding) binding.getValue()).getRoot();
    }

    @Override
    public final void initView() {
    }
}
