/*
 * Screen for changing the login account. onVisible reads the stored account and uid from
 * PrefsStore, puts them into a sorted request parameter map as old_account and uid, and prefills
 * the input with the current account. onPrepareLayout attaches the back and submit click listeners
 * and a length watcher to the input. The listeners receive the activity, so they can reach these
 * parameters through getRequestParams.
 */
package com.nortaza.caizhantong.ui.activity.info;

import app.lazy.LazyValue;
import app.util.LoginState;
import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import app.network.ViewBindingProvider;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import app.info.listeners.ChangeAccountClickListener;
import app.info.listeners.ComponentFactory;
import app.info.listeners.InputLengthWatcher;

import databinding.ChangeAccountBinding;

public final class ChangeAccountActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;


    public static final int $stable;

    /**
     * The map is created lazily by ComponentFactory(0); a TreeMap keeps its keys in sorted order.
     */
    public final LazyValue params;
    /**
     * A single watcher created with the activity and attached to the input in onPrepareLayout.
     */
    public final InputLengthWatcher inputWatcher;
    public final LazyValue bindingLazy;

    static {
        $stable = 0;
    }

    public ChangeAccountActivity() {
        this.params = new LazyValue(new ComponentFactory(0));
        this.inputWatcher = new InputLengthWatcher(this, 0);
        this.bindingLazy = new LazyValue(new ViewBindingProvider(13, this));
    }

    public final ChangeAccountBinding getBinding() {
        return (ChangeAccountBinding) this.bindingLazy.getValue();
    }

    public final TreeMap getRequestParams() {
        return (TreeMap) this.params.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onVisible() {
        String oldAccount;
        LoginState loginState = LoginState.ISLOGIN;
        oldAccount = PrefsStore.getString("ACCOUNT");
        // The stored account becomes both the old_account parameter and the initial input text.
        getRequestParams().put("old_account", oldAccount);
        getBinding().etInput.setText(oldAccount);

        loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        // put replaces any earlier value, so repeated visits keep one uid entry holding the latest
        // stored value.
        getRequestParams().put("uid", uid);
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new ChangeAccountClickListener(this, 0));
        getBinding().etInput.addTextChangedListener(this.inputWatcher);
        getBinding().submitButton.setOnClickListener(new ChangeAccountClickListener(this, 1));
    }
}
