/*
 * Three-page intro pager. setupViews puts the three lazily created guide fragments into `pages`,
 * gives that list to GuidePagerAdapter and sets the offscreen limit to the page count.
 * onPrepareLayout then attaches the page-change listener and the enter-button handler. The binding
 * is lazy, so whichever of these methods or createContentView runs first inflates it.
 */
package com.nortaza.caizhantong.ui.activity.start.guide;

import android.view.View;

import app.base.BaseActivity;
import databinding.GuideBinding;
import app.animation.dispatch.DispatchClickListener;
import guide.GuidePagerAdapter;
import guide.PageChangeListener;
import app.store.ComponentFactory;
import app.store.ServiceFactory;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public GuidePagerAdapter pagerAdapter;

    /**
     * Filled in setupViews; each call to setupViews appends all three fragments again.
     */
    public final ArrayList pages = new ArrayList<>();

    // ================== Lazy ==================
    public final Lazy guideOneFragment = LazyKt.lazy(new ServiceFactory(7));
    public final Lazy guideTwoFragment = LazyKt.lazy(new ServiceFactory(8));
    public final Lazy guideThreeFragment = LazyKt.lazy(new ServiceFactory(9));

    public final PageChangeListener onPageChangeListener = new PageChangeListener(this, 0);
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(11, this));

    @Override
    public final void setupViews() {
        pages.add(guideOneFragment.getValue());
        pages.add(guideTwoFragment.getValue());
        pages.add(guideThreeFragment.getValue());

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        pagerAdapter.pages = pages;
        getBinding().viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (3), every page stays attached and none is
        // rebuilt while swiping.
        getBinding().viewPager.setOffscreenPageLimit(pages.size());
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().viewPager.addOnPageChangeListener(onPageChangeListener);
        getBinding().enterButton.setOnClickListener(new DispatchClickListener(14, this));
    }

    public final GuideBinding getBinding() {
        return (GuideBinding) binding.getValue();
    }

    @Override
    public final View createContentView() {
        return getBinding().getRoot();
    }

}
