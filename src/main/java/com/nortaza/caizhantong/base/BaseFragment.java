/*
 * Base for screens that build their view through fixed hooks. onCreateView calls initView,
 * initListeners and createContentView in that order, styles the window and an optional status-bar
 * view, then posts a DelayedShowTask and returns rootView. Subclasses must implement initView and
 * may override the other hooks, but cannot replace onCreateView or onDestroyView, which are final.
 * Helpers open an activity directly or route through the phone login screen, and each resume is
 * reported as a page view.
 */
package com.nortaza.caizhantong.base;

import androidx.fragment.app.Fragment;

import app.account.handler.LoginStateKt;
import app.base.ComponentFactory;
import app.base.DelayedShowTask;
import app.lazy.LazyValue;
import app.util.ToolbarStyler;
import app.util.UsageReporter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public boolean viewCreated;
    public final LazyValue lazyPrimary;
    public final LazyValue lazySecondary;

    public abstract void initView();

    public void initListeners() {
    }

    public View createContentView() {
        return null;
    }

    public View createStatusBarView() {
        return null;
    }

    public void onBeforeInit() {
    }

    public void onAfterInit() {
    }

    public BaseFragment() {
        ComponentFactory primaryFactory = new ComponentFactory(this, 0);
        this.lazyPrimary = new LazyValue(primaryFactory);
        ComponentFactory secondaryFactory = new ComponentFactory(this, 1);
        this.lazySecondary = new LazyValue(secondaryFactory);
    }

    /**
     * @description 启动Activity（需登录）
     */
    public final void startActivityAfterLogin(Class target) {
        AccountEntity.Companion.getClass();
        // syncLoginFlag decides the branch; when it is false, the user goes to PhoneLoginActivity
        // and that intent carries no reference to target, so this code does not open the requested
        // screen after login.
        if (LoginStateKt.syncLoginFlag()) {
            // No activity starts when getContext() returns null.
            Context ctx1 = this.getContext();
            if (ctx1 != null) {
                ctx1.startActivity(new Intent(this.getContext(), target));
            }
        } else {
            Context ctx2 = this.getContext();
            if (ctx2 != null) {
                ctx2.startActivity(new Intent(this.getContext(), PhoneLoginActivity.class));
            }
        }

    }

    /**
     * @description 启动Activity（不需登录）
     */
    public final void startActivityDirect(Class target) {
        Context context = this.getContext();
        if (context != null) {
            context.startActivity(new Intent(this.getContext(), target));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // initView and initListeners run before any root view is chosen, so a subclass may assign
        // rootView itself in initView; createContentView only replaces it when it returns
        // non-null.
        this.initView();
        this.initListeners();
        View custom = this.createContentView();
        if (custom != null) {
            this.rootView = custom;
        }
        Context context = this.getContext();
        if (context != null) {
            ToolbarStyler.INSTANCE.setupWindowColors(context);
        }
        View statusBar = this.createStatusBarView();
        if (statusBar != null) {
            Context statusBarContext = this.getContext();
            if (statusBarContext != null) {
                // 96 px is the fallback height; getIdentifier returns 0 when no status_bar_height
                // dimen exists, and the fallback then stays. A device whose dimen resolves to 72
                // px gets a 72 px bar instead.
                int statusBarHeight = 96;
                int resourceId = statusBarContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = statusBarContext.getResources().getDimensionPixelSize(resourceId);
                }

                ViewGroup.LayoutParams flayoutParams = statusBar.getLayoutParams();
                // A status-bar view without layout params keeps its own height, because the
                // computed height is only applied through existing params.
                if (flayoutParams != null) {
                    flayoutParams.height = statusBarHeight;
                    statusBar.setLayoutParams(flayoutParams);
                }
            }

            Context styleContext = this.getContext();
            if (styleContext != null) {
                ToolbarStyler.INSTANCE.applyStatusBarStyle(styleContext, statusBar);
            }
        }

        View postView = this.rootView;
        if (postView != null) {
            // The task runs on a later animation frame rather than inside onCreateView, and
            // receives both the root view and this fragment.
            postView.postOnAnimation(new DelayedShowTask(postView, this));
        }

        // Returns null when neither initView nor createContentView set rootView; Fragment then
        // treats the fragment as having no view.
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // rootView and viewCreated are reset so the next onCreateView() starts from a clean state.
        this.rootView = null;
        this.viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getClass() yields the concrete subclass, so each screen is reported under its own simple
        // name rather than as BaseFragment.
        UsageReporter.reportPageView(this.getClass().getSimpleName());
    }
}
