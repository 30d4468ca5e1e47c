/*
 * Drives the phone sign-up screen. onPrepareLayout attaches watchers to the phone, code, username,
 * password and invite fields; this screen has a username field and no confirm-password field. It
 * also adds back, send-code, register and agreement listeners and sets the policy and captcha
 * dialogs' callbacks. initData clears the verify token and sets the agreement text. onVisible
 * copies an invite_code query parameter from the launching intent's URI into etInviteCode.
 * toggleAgreement keeps agreementAccepted and the check box icons in step.
 * PhoneRegisterViewFactory supplies the policy dialog, the captcha dialog and the binding with
 * tags 0, 1 and 2.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.net.Uri;
import android.view.View;

import app.base.BaseActivity;

import captcha.CaptchaDialog;

import databinding.AccountForm;
import databinding.PhoneRegisterBinding;

import app.lazy.LazyValue;

import app.account.phone.PhoneRegisterCodeRequester;
import app.account.phone.PhoneRegisterClickListener;
import app.account.phone.PhoneRegisterTextWatcher;
import app.account.phone.PhoneRegisterViewFactory;

import app.privacy.PolicyDialog;

import app.common.util.AppHelpers;

public final class PhoneRegisterActivity extends BaseActivity {
    public static final int NONE;
    public boolean agreementAccepted;
    public final AccountForm store = new AccountForm();
    public final LazyValue policyDialog = new LazyValue(new PhoneRegisterViewFactory(this, 0));
    public final LazyValue captchaDialog = new LazyValue(new PhoneRegisterViewFactory(this, 1));
    /**
     * The callbacks are two separate PhoneRegisterCodeRequester instances, both built with this
     * activity. The CaptchaDialog gets captchaCallback and the PolicyDialog gets policyCallback.
     */
    public final PhoneRegisterCodeRequester captchaCallback = new PhoneRegisterCodeRequester(this);
    public final PhoneRegisterCodeRequester policyCallback = new PhoneRegisterCodeRequester(this);
    /**
     * Watcher tags by field: 0 etUsername, 1 etCode, 2 etInviteCode, 3 etPassword, 4
     * etPhone. This differs from EmailRegisterActivity's numbering.
     */
    public final PhoneRegisterTextWatcher phoneWatcher = new PhoneRegisterTextWatcher(this, 4);
    public final PhoneRegisterTextWatcher codeWatcher = new PhoneRegisterTextWatcher(this, 1);
    public final PhoneRegisterTextWatcher usernameWatcher = new PhoneRegisterTextWatcher(this, 0);
    public final PhoneRegisterTextWatcher passwordWatcher = new PhoneRegisterTextWatcher(this, 3);
    public final PhoneRegisterTextWatcher inviteWatcher = new PhoneRegisterTextWatcher(this, 2);
    public final LazyValue binding = new LazyValue(new PhoneRegisterViewFactory(this, 2));

    static {
        NONE = 0;
    }

    @Override
    public final void initData() {
        // The token is set to an empty string here, before any code is requested, rather than left
        // at AccountForm's starting value.
        this.store.verifyToken = "";
        AppHelpers.setAgreementText(getBinding().agreementText, this);
    }

    @Override
    public final void onVisible() {
        // A missing URI or a missing invite_code key leaves the invite field as it is. A link
        // ending in ?invite_code=XY9 writes XY9 into etInviteCode.
        Uri data = getIntent().getData();
        if (data != null) {
            String queryParameter = data.getQueryParameter("invite_code");
            if (queryParameter != null) {
                getBinding().etInviteCode.setText(queryParameter.toString());
            }
        }
    }

    @Override
    public final void onPrepareLayout() {
        // Tag 0 is the back button.
        getBinding().backButton.setOnClickListener(new PhoneRegisterClickListener(this, 0));
        getBinding().etPhone.addTextChangedListener(this.phoneWatcher);
        getBinding().etCode.addTextChangedListener(this.codeWatcher);
        getBinding().etUsername.addTextChangedListener(this.usernameWatcher);
        getBinding().etPassword.addTextChangedListener(this.passwordWatcher);
        getBinding().etInviteCode.addTextChangedListener(this.inviteWatcher);
        // Click tags: 1 send code, 2 register, 3 agreement.
        getBinding().sendCodeButton.setOnClickListener(new PhoneRegisterClickListener(this, 1));
        getBinding().registerButton.setOnClickListener(new PhoneRegisterClickListener(this, 2));
        getBinding().agreementCheck.setOnClickListener(new PhoneRegisterClickListener(this, 3));
        ((PolicyDialog) this.policyDialog.getValue()).callback = this.policyCallback;
        ((CaptchaDialog) this.captchaDialog.getValue()).listener = this.captchaCallback;
    }

    // Flips the agreement flag and updates the check box icon.
    public final void toggleAgreement() {
        // The check uses the value from before the flip. From false, the flag becomes true and the
        // first resource pair is set. From true, the flag becomes false and the other pair is set.
        boolean wasAccepted = this.agreementAccepted;
        this.agreementAccepted = !wasAccepted;
        if (!wasAccepted) {
            getBinding().agreementCheck.setImageResource(2131165603);
            getBinding().agreementCheck.setBackgroundResource(2131165340);
            return;
        }
        getBinding().agreementCheck.setBackgroundResource(2131165396);
        getBinding().agreementCheck.setImageResource(2131165341);
    }

    /**
     * Every view lookup in this class goes through this cast of binding's value.
     */
    public final PhoneRegisterBinding getBinding() {
        return (PhoneRegisterBinding) this.binding.getValue();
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
