/*
 * Shows a lazily built root view and hosts one TrendsDataFragment in a fragment container, with a
 * "show_back" argument set to true. initContent adds the fragment only when the container holds
 * none, so the fragment is not added a second time.
 */
package com.nortaza.caizhantong.ui.activity.trends;

import app.base.BaseActivity;

import app.check.Intrinsics;

import app.store.ComponentFactory;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.View;

import com.nortaza.caizhantong.ui.fragment.trends.TrendsDataFragment;

import app.lazy.LazyValue;

public final class TrendsHomeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built on the first getValue call, so createContentView returns the same view for the life of
     * the activity.
     */
    public final LazyValue rootViewHolder;

    public TrendsHomeActivity() {
        this.rootViewHolder = new LazyValue(new ComponentFactory(23, this));
    }

    @Override // app.base.BaseActivity
    public final View createContentView() {
        View rootView = (View) this.rootViewHolder.getValue();
        // Throws at once if the lazy value produced null, instead of returning a null content
        // view.
        Intrinsics.checkNotNullExpressionValue(rootView, "<get-rootView>(...)");
        return rootView;
    }

    @Override // app.base.BaseActivity
    public final void initContent() {
        // Attach the trends fragment only once, with its back button shown
        if (getSupportFragmentManager().findFragmentById(2131231690) == null) {
            FragmentManager fcm = getSupportFragmentManager();
            fcm.getClass();
            FragmentTransaction ft = fcm.beginTransaction();
            TrendsDataFragment dataFragment = new TrendsDataFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_back", true);
            // Arguments must be attached before the transaction adds the fragment, so the fragment
            // can read "show_back" when it is created.
            dataFragment.setArguments(bundle);
            ft.add(2131231690, dataFragment);
            ft.commit();
        }
    }
}
