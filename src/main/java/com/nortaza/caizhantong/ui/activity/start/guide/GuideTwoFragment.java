/*
 * Shows the second guide page by inflating its binding lazily and returning the root view.
 * initView is empty, so the page is only its static layout with no setup code.
 */
package com.nortaza.caizhantong.ui.activity.start.guide;

import android.view.View;

import com.nortaza.caizhantong.base.BaseFragment;

import databinding.GuideTwoBinding;
import app.store.ComponentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideTwoFragment extends BaseFragment {
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(14, this));

    @Override
    public final View createContentView() {
        return ((GuideTwoBinding) binding.getValue()).getRoot();
    }

    @Override
    public final void initView() {
    }
}
