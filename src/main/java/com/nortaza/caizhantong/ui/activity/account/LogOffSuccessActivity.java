/*
 * Shows the screen after a successful log-off. It wires a confirm and a back button, each through
 * LogOffSuccessClickListener with a different integer (0 for confirm, 1 for back). goToPhoneLogin
 * finishes every activity in the application's activity list and starts the phone login screen in
 * merchant mode.
 */
package com.nortaza.caizhantong.ui.activity.account;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import databinding.LogOffSuccessBinding;

import app.network.ViewBindingProvider;

import java.util.ArrayList;

import app.account.handler.LogOffSuccessClickListener;

import app.lazy.LazyValue;

public final class LogOffSuccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Lazily built binding; each access through getValue returns the same instance, which is then
     * cast to LogOffSuccessBinding.
     */
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(3, this));

    @Override
    public final void onPrepareLayout() {
        LazyValue lazy = binding;
        ((LogOffSuccessBinding)lazy.getValue()).confirmButton.setOnClickListener(new LogOffSuccessClickListener(this, 0));
        ((LogOffSuccessBinding)lazy.getValue()).backButton.setOnClickListener(new LogOffSuccessClickListener(this, 1));
    }

    // Closes every open activity and restarts at the merchant phone login.
    public final void goToPhoneLogin() {
        BaseApplication.Companion.getClass();
        // The list size is read once, before the loop; each iteration fetches the list again and
        // finishes the activity at that index.
        int size = ((ArrayList) BaseApplication.activityList$delegate.getValue()).size();

        for(int index = 0; index < size; ++index) {
            ((Activity) ((ArrayList) BaseApplication.activityList$delegate.getValue()).get(index)).finish();
        }

        // The merchant_login extra set to true tells PhoneLoginActivity to open in merchant mode;
        // the not-null check throws if putExtra returned null.
        Intent intent = (new Intent(this, PhoneLoginActivity.class)).putExtra("merchant_login", true);

        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");

        startActivity(intent);
        // Finishing this activity after starting login keeps it off the back stack, even if it was
        // not in the list above.
        finish();
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final View createContentView() {
        LinearLayout root = ((LogOffSuccessBinding)binding.getValue()).rootView;

        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    @Override
    public final View getStatusBarView() {
        return ((LogOffSuccessBinding)binding.getValue()).statusBar;
    }
}
