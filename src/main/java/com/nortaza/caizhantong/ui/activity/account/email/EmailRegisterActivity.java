/*
 * Drives the email sign-up screen. onPrepareLayout wires the back, send-code, register and
 * agreement controls to EmailRegisterClickListener tags 0 to 3. It also adds five text watchers
 * and gives the policy dialog its DialogCallback. initData clears the verify token and sets the
 * agreement text. onVisible copies an invite_code query parameter from the launching intent's URI
 * into the invite field. toggleAgreement keeps agreementAccepted and the check box icons in step.
 * EmailRegisterViewFactory supplies the captcha dialog, the policy dialog and the binding under
 * tags 0, 1 and 2, and all views are reached through getBinding().
 */
package com.nortaza.caizhantong.ui.activity.account.email;

import android.net.Uri;
import android.view.View;

import app.base.BaseActivity;

import callback.DialogCallback;

import databinding.AccountForm;
import databinding.ActivityEmailRegisterBinding;

import account.email.EmailRegisterClickListener;
import account.email.EmailRegisterTextWatcher;
import account.email.EmailRegisterViewFactory;

import app.lazy.LazyValue;

import app.privacy.PolicyDialog;

import app.common.util.AppHelpers;

public final class EmailRegisterActivity extends BaseActivity {
    public static final int NONE;
    public boolean agreementAccepted;
    /**
     * This flag is separate from agreementAccepted, which is the one toggleAgreement flips. No
     * code in this class touches it.
     */
    public boolean agreed;
    public final AccountForm store = new AccountForm();
    public final LazyValue captchaDialog = new LazyValue(new EmailRegisterViewFactory(this, 0));
    public final LazyValue policyDialog = new LazyValue(new EmailRegisterViewFactory(this, 1));
    /**
     * Tag 5 is used here. The PolicyDialog in policyDialog gets this callback at the end of
     * onPrepareLayout.
     */
    public final DialogCallback policyCallback = new DialogCallback(5, this);
    /**
     * Watcher tags by field: 0 etEmail, 1 etCode, 2 etPassword, 4 etConfirmPassword, 3
     * etInviteCode. These differ from the numbering in EmailForgetPwdActivity.
     */
    public final EmailRegisterTextWatcher passwordWatcher = new EmailRegisterTextWatcher(this, 2);
    public final EmailRegisterTextWatcher codeWatcher = new EmailRegisterTextWatcher(this, 1);
    public final EmailRegisterTextWatcher emailWatcher = new EmailRegisterTextWatcher(this, 0);
    public final EmailRegisterTextWatcher confirmWatcher = new EmailRegisterTextWatcher(this, 4);
    public final EmailRegisterTextWatcher inviteWatcher = new EmailRegisterTextWatcher(this, 3);
    public final LazyValue binding = new LazyValue(new EmailRegisterViewFactory(this, 2));

    static {
        NONE = 0;
    }

    @Override
    public final void initData() {
        // The token is reset to an empty string on each initData call rather than kept from
        // whatever AccountForm starts with. PhoneRegisterActivity does the same.
        this.store.verifyToken = "";
        AppHelpers.setAgreementText(getBinding().agreementText, this);
    }

    @Override
    public final void onVisible() {
        // getData() is null when the activity is opened without a URI. getQueryParameter returns
        // null when the key is absent. In either case the invite field keeps its text. A URI
        // ending in ?invite_code=AB12 puts AB12 in etInviteCode.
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
        getBinding().backButton.setOnClickListener(new EmailRegisterClickListener(this, 0));
        getBinding().etPassword.addTextChangedListener(this.passwordWatcher);
        getBinding().etCode.addTextChangedListener(this.codeWatcher);
        getBinding().etEmail.addTextChangedListener(this.emailWatcher);
        getBinding().etConfirmPassword.addTextChangedListener(this.confirmWatcher);
        getBinding().etInviteCode.addTextChangedListener(this.inviteWatcher);
        // Click tags: 0 back, 1 send code, 2 register, 3 agreement check box.
        getBinding().sendCodeButton.setOnClickListener(new EmailRegisterClickListener(this, 1));
        getBinding().registerButton.setOnClickListener(new EmailRegisterClickListener(this, 2));
        getBinding().agreementCheck.setOnClickListener(new EmailRegisterClickListener(this, 3));
        ((PolicyDialog) this.policyDialog.getValue()).callback = this.policyCallback;
    }

    // Flips the agreement flag and updates the check box icon.
    public final void toggleAgreement() {
        // The branch tests the value from before the flip: unticked to ticked uses the first
        // resource pair, ticked to unticked the second.
        boolean wasAccepted = this.agreementAccepted;
        // Each call flips the state. After two calls in a row, both the flag and the icons are
        // back where they started.
        this.agreementAccepted = !wasAccepted;
        if (!wasAccepted) {
            getBinding().agreementCheck.setImageResource(2131165603);
            getBinding().agreementCheck.setBackgroundResource(2131165340);
            return;
        }
        getBinding().agreementCheck.setBackgroundResource(2131165396);
        getBinding().agreementCheck.setImageResource(2131165341);
    }

    public final ActivityEmailRegisterBinding getBinding() {
        return (ActivityEmailRegisterBinding) this.binding.getValue();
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
