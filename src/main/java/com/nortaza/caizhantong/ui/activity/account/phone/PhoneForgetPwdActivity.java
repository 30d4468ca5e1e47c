/*
 * Runs the phone-number password reset screen. initData copies the saved account into the form
 * store. onPrepareLayout attaches watchers to the code, password, confirm-password and phone
 * fields. It also adds back, send-code and submit listeners and sets the captcha dialog's listener
 * to captchaCallback. PhoneForgetPwdBindingFactory supplies the captcha dialog with tag 0 and the
 * binding with tag 1, and both are read through LazyValue. The listeners and watchers are built
 * with this activity and can use its public fields: store, submitting, password and
 * confirmPassword.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.view.View;

import app.base.BaseActivity;

import callback.DialogCallback;

import captcha.CaptchaDialog;

import databinding.AccountForm;
import databinding.PhoneForgetPwdBinding;

import app.lazy.LazyValue;

import app.account.phone.PhoneForgetPwdBindingFactory;
import app.account.phone.PhoneForgetPwdClickListener;
import app.account.phone.PhoneForgetPwdTextWatcher;

import app.util.LoginState;
import app.util.PrefsStore;

public final class PhoneForgetPwdActivity extends BaseActivity {
    public static final int NONE;
    public boolean submitting;
    public final AccountForm store = new AccountForm();
    /**
     * Both fields start as empty strings, not null. Nothing in this class changes them afterwards.
     */
    public String password = "";
    public String confirmPassword = "";
    public final LazyValue captchaDialog = new LazyValue(new PhoneForgetPwdBindingFactory(this, 0));
    /**
     * Tag 9 is used here, where EmailRegisterActivity uses tag 5 for its policy callback. The
     * captcha dialog gets it as its listener at the end of onPrepareLayout.
     */
    public final DialogCallback captchaCallback = new DialogCallback(9, this);
    /**
     * Watcher tags by field: 0 etCode, 1 etPassword, 3 etConfirmPassword, 2 etPhone. Changing a
     * tag changes which field a watcher serves.
     */
    public final PhoneForgetPwdTextWatcher phoneWatcher = new PhoneForgetPwdTextWatcher(this, 2);
    public final PhoneForgetPwdTextWatcher codeWatcher = new PhoneForgetPwdTextWatcher(this, 0);
    public final PhoneForgetPwdTextWatcher passwordWatcher = new PhoneForgetPwdTextWatcher(this, 1);
    public final PhoneForgetPwdTextWatcher confirmWatcher = new PhoneForgetPwdTextWatcher(this, 3);
    public final LazyValue binding = new LazyValue(new PhoneForgetPwdBindingFactory(this, 1));

    static {
        NONE = 0;
    }

    @Override
    public final void initData() {
        LoginState state = LoginState.ISLOGIN;
        // Prefills store.account from the stored "ACCOUNT" preference. The password fields above
        // are not filled from it.
        String account = PrefsStore.getString("ACCOUNT");
        // The read happens once, in initData. A later change to the preference is not copied into
        // store.account by this class.
        this.store.account = account;
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new PhoneForgetPwdClickListener(this, 0));
        getBinding().etCode.addTextChangedListener(this.codeWatcher);
        getBinding().etPassword.addTextChangedListener(this.passwordWatcher);
        getBinding().etConfirmPassword.addTextChangedListener(this.confirmWatcher);
        getBinding().etPhone.addTextChangedListener(this.phoneWatcher);
        getBinding().sendCodeButton.setOnClickListener(new PhoneForgetPwdClickListener(this, 2));
        // Click tags: 0 back, 2 send code (the captcha first), 1 submit.
        getBinding().submitButton.setOnClickListener(new PhoneForgetPwdClickListener(this, 1));
        ((CaptchaDialog) this.captchaDialog.getValue()).listener = this.captchaCallback;
    }

    public final PhoneForgetPwdBinding getBinding() {
        return (PhoneForgetPwdBinding) this.binding.getValue();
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
