/*
 * Runs the account login screen. Lazy values supply the view binding and a PolicyDialog.
 * onPrepareLayout attaches one LoginClickListener per button (0 back, 1 login, 2 forgot password,
 * 3 phone login, 4 agreement box), a watcher on each input, and statusListener as the policy
 * dialog's callback. onContentReady sets the account input's type and IME options and fills in the
 * agreement text. agreementAccepted records the state of the agreement box between taps.
 */
package com.nortaza.caizhantong.ui.activity.account;

import kotlin.jvm.internal.Intrinsics;

import app.privacy.PolicyDialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import databinding.LoginBinding;
import databinding.AccountForm;

import app.common.util.AppHelpers;

import app.account.handler.CompatHolder;
import app.account.handler.LoginBindingFactory;
import app.account.handler.LoginClickListener;
import app.account.handler.LoginPasswordWatcher;

import app.lazy.LazyValue;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on the first getValue in onPrepareLayout and cast to PolicyDialog, so
     * LoginBindingFactory mode 0 must yield that type.
     */
    public final LazyValue accountHelper = new LazyValue(new LoginBindingFactory(this, 0));

    public final LazyValue binding = new LazyValue(new LoginBindingFactory(this, 1));

    public final AccountForm loginModel = new AccountForm();

    public boolean agreementAccepted;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as a field and handed to the policy dialog as its callback in onPrepareLayout.
     */
    public final CompatHolder statusListener = new CompatHolder(1, this);

    /**
     * The account input's watcher is built with mode 0 and the password input's watcher with mode
     * 1.
     */
    public final LoginPasswordWatcher phoneWatcher = new LoginPasswordWatcher(this, 0);

    public final LoginPasswordWatcher passwordWatcher = new LoginPasswordWatcher(this, 1);

    /**
     * The flag is flipped first, but the images are picked from the old value: false means the box
     * has just been ticked and gets the checked image and background.
     */
    public final void toggleAgreement() {
        boolean wasAccepted = agreementAccepted;
        agreementAccepted = !wasAccepted;
        if (!wasAccepted) {
            getBinding().agreementCheck.setImageResource(2131165603);
            getBinding().agreementCheck.setBackgroundResource(2131165340);
            return;
        }
        getBinding().agreementCheck.setBackgroundResource(2131165396);
        getBinding().agreementCheck.setImageResource(2131165341);
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new LoginClickListener(this, 0));
        getBinding().accountInput.addTextChangedListener(phoneWatcher);
        getBinding().passwordInput.addTextChangedListener(passwordWatcher);
        getBinding().loginButton.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().forgotPasswordButton.setOnClickListener(new LoginClickListener(this, 2));
        getBinding().phoneLoginButton.setOnClickListener(new LoginClickListener(this, 3));
        getBinding().agreementCheck.setOnClickListener(new LoginClickListener(this, 4));
        PolicyDialog policyDialog = (PolicyDialog)accountHelper.getValue();
        policyDialog.getClass();
        CompatHolder listener = statusListener;
        // The callback is set at layout time, before the dialog is shown from any click.
        policyDialog.callback = listener;
    }

    @Override
    public final void onContentReady() {
        // Input type and IME options are set in code here, so they replace whatever the layout
        // declared for this field.
        getBinding().accountInput.setInputType(524289);
        getBinding().accountInput.setImeOptions(805306374);
        AppHelpers.setAgreementText(getBinding().agreementText, this);
    }

    public final LoginBinding getBinding() {
        Object value = binding.getValue();
        LoginBinding loginBinding = (LoginBinding) value;
        return loginBinding;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().rootView;

        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
