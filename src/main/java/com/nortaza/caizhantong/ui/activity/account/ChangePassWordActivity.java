/*
 * Shows the change-password form. The view binding is created lazily. onPrepareLayout attaches the
 * back and submit click handlers and one text watcher to each of the three inputs. onVisible fills
 * the account field from the stored ACCOUNT preference and copies the same value into
 * accountModel, so the form model starts out matching what the user sees.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.account.handler.ChangePasswordClickListener;
import app.account.handler.PasswordTextWatcher;
import app.base.BaseActivity;
import databinding.AccountForm;
import databinding.ChangePassWordBinding;
import app.lazy.LazyValue;
import app.network.ViewBindingProvider;
import app.util.LoginState;
import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassWordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on the first getValue call; getBinding casts that result, so later calls reuse the
     * same binding instead of inflating again.
     */
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(2, this));
    public final AccountForm accountModel = new AccountForm();
    public String oldPassword = "";
    public String newPassword = "";
    public boolean submitting;

    /**
     * The watchers are kept as fields, and each is built with a different integer argument: 0 for
     * the account input, 2 for the password input and 1 for the confirmation input.
     */
    public final PasswordTextWatcher accountWatcher = new PasswordTextWatcher(this, 0);
    public final PasswordTextWatcher passwordWatcher = new PasswordTextWatcher(this, 2);
    public final PasswordTextWatcher confirmWatcher = new PasswordTextWatcher(this, 1);

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new ChangePasswordClickListener(this, 0));
        getBinding().accountInput.addTextChangedListener(accountWatcher);
        getBinding().passwordInput.addTextChangedListener(passwordWatcher);
        getBinding().confirmPasswordInput.addTextChangedListener(confirmWatcher);
        getBinding().submitButton.setOnClickListener(new ChangePasswordClickListener(this, 1));
    }

    public final ChangePassWordBinding getBinding() {
        Object value = binding.getValue();

        return (ChangePassWordBinding) value;
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final void onVisible() {
        LoginState loginState = LoginState.ISLOGIN;
        // The account goes into both the visible field and accountModel.account, so the model has
        // a value even before the user edits the field.
        String account = PrefsStore.getString("ACCOUNT");

        getBinding().accountInput.setText(account);
        accountModel.account = account;
    }

    @Override
    public final View createContentView() {
        // The root view must be non-null; checkNotNullExpressionValue throws if it is null, so the
        // base class never receives a null content view.
        LinearLayout linearLayout = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");

        return linearLayout;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
