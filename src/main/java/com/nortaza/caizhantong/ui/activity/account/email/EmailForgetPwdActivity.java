/*
 * Runs the email password-reset screen. onPrepareLayout attaches a back, a send-code and a submit
 * listener, and one text watcher to each of the email, code, password and confirm-password fields.
 * Each listener and watcher is built with this activity, so it can use the shared public fields:
 * the form store, the submitting flag and binding. All view lookups go through getBinding(), which
 * casts the value held by binding. The base class gets its content and status bar views from that
 * same binding.
 */
package com.nortaza.caizhantong.ui.activity.account.email;

import android.view.View;

import app.base.BaseActivity;

import databinding.AccountForm;
import databinding.EmailForgetPwdBinding;

import account.email.EmailForgetPwdClickListener;
import account.email.EmailForgetPwdTextWatcher;

import app.lazy.LazyValue;

import app.network.ViewBindingProvider;

public final class EmailForgetPwdActivity extends BaseActivity {
    public static final int NONE;
    /**
     * Nothing in this class reads or sets the flag. Because it is public, the helpers built with
     * this activity can.
     */
    public boolean submitting;
    public final AccountForm store = new AccountForm();
    /**
     * Watcher tags as wired below: 0 etEmail, 1 etCode, 3 etPassword, 2 etConfirmPassword.
     */
    public final EmailForgetPwdTextWatcher confirmWatcher = new EmailForgetPwdTextWatcher(this, 2);
    public final EmailForgetPwdTextWatcher codeWatcher = new EmailForgetPwdTextWatcher(this, 1);
    public final EmailForgetPwdTextWatcher emailWatcher = new EmailForgetPwdTextWatcher(this, 0);
    public final EmailForgetPwdTextWatcher passwordWatcher = new EmailForgetPwdTextWatcher(this, 3);
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(4, this));

    static {
        NONE = 0;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onPrepareLayout() {
        // The three click listeners share one class and differ only by tag: 0 back, 2 send code, 1
        // submit.
        getBinding().backButton.setOnClickListener(new EmailForgetPwdClickListener(this, 0));
        getBinding().etEmail.addTextChangedListener(this.emailWatcher);
        getBinding().etCode.addTextChangedListener(this.codeWatcher);
        getBinding().etPassword.addTextChangedListener(this.passwordWatcher);
        getBinding().etConfirmPassword.addTextChangedListener(this.confirmWatcher);
        getBinding().sendCodeButton.setOnClickListener(new EmailForgetPwdClickListener(this, 2));
        getBinding().submitButton.setOnClickListener(new EmailForgetPwdClickListener(this, 1));
    }

    public final EmailForgetPwdBinding getBinding() {
        return (EmailForgetPwdBinding) this.binding.getValue();
    }

    @Override
    public final View createContentView() {
        return getBinding().root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
