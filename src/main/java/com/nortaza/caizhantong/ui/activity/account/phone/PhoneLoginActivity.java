/*
 * Drives the phone login screen with a one-time code. initData sets etPhone's keyboard type and
 * IME options and fills the agreement text. onPrepareLayout attaches the phone and code watchers
 * and five click listeners. It then gives the policy dialog and the captcha dialog their
 * callbacks, which are two separate PhoneLoginCodeSender objects built with this activity.
 * toggleAgreement keeps agreementAccepted and the check box icons in step. The helpers reach the
 * form store, the flag, the Handler and the binding through public fields.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.base.BaseActivity;

import captcha.CaptchaDialog;

import databinding.AccountForm;
import databinding.PhoneLoginBinding;

import app.lazy.LazyValue;

import app.account.phone.PhoneLoginBindingFactory;
import app.account.phone.PhoneLoginCodeSender;
import app.account.phone.PhoneLoginClickListener;
import app.account.phone.PhoneLoginTextWatcher;

import app.privacy.PolicyDialog;

import app.common.util.AppHelpers;

public final class PhoneLoginActivity extends BaseActivity {
    public static final int NONE;
    public boolean agreementAccepted;
    public final AccountForm store = new AccountForm();
    /**
     * The Handler is bound to the main looper, so a Runnable posted to it runs on the UI thread
     * whichever thread posts it. Nothing in this class posts to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LazyValue policyDialog = new LazyValue(new PhoneLoginBindingFactory(this, 0));
    public final LazyValue captchaDialog = new LazyValue(new PhoneLoginBindingFactory(this, 1));
    /**
     * Each dialog gets its own instance: captchaCallback goes to the CaptchaDialog and
     * policyCallback to the PolicyDialog. Both wrap the same activity.
     */
    public final PhoneLoginCodeSender captchaCallback = new PhoneLoginCodeSender(this);
    public final PhoneLoginCodeSender policyCallback = new PhoneLoginCodeSender(this);
    /**
     * Watcher tags: 1 etPhone, 0 etCode.
     */
    public final PhoneLoginTextWatcher phoneWatcher = new PhoneLoginTextWatcher(this, 1);
    public final PhoneLoginTextWatcher codeWatcher = new PhoneLoginTextWatcher(this, 0);
    public final LazyValue binding = new LazyValue(new PhoneLoginBindingFactory(this, 2));

    static {
        NONE = 0;
    }

    @Override
    public final void initData() {
        // Only etPhone gets these two settings. They are applied in initData, before the user
        // types.
        getBinding().etPhone.setInputType(3);
        getBinding().etPhone.setImeOptions(805306374);
        AppHelpers.setAgreementText(getBinding().agreementText, this);
    }

    @Override
    public final void onPrepareLayout() {
        // Tag 0 is the back button. The remaining tags are listed at the send-code line.
        getBinding().backButton.setOnClickListener(new PhoneLoginClickListener(this, 0));
        getBinding().etPhone.addTextChangedListener(this.phoneWatcher);
        getBinding().etCode.addTextChangedListener(this.codeWatcher);
        // Click tags: 0 back, 1 send code (after the captcha), 2 login, 3 password login, 4 agreement.
        getBinding().sendCodeButton.setOnClickListener(new PhoneLoginClickListener(this, 1));
        getBinding().loginButton.setOnClickListener(new PhoneLoginClickListener(this, 2));
        getBinding().passwordLoginButton.setOnClickListener(new PhoneLoginClickListener(this, 3));
        getBinding().agreementCheck.setOnClickListener(new PhoneLoginClickListener(this, 4));
        ((PolicyDialog) this.policyDialog.getValue()).callback = this.policyCallback;
        ((CaptchaDialog) this.captchaDialog.getValue()).listener = this.captchaCallback;
    }

    // Flips the agreement flag and updates the check box icon.
    public final void toggleAgreement() {
        // The branch tests the pre-flip value: unticked to ticked sets the first resource pair,
        // ticked to unticked the second.
        boolean wasAccepted = this.agreementAccepted;
        // Trace: from false, the flag becomes true and the first resource pair is set. A second
        // call finds true, sets the flag back to false and applies the other pair.
        this.agreementAccepted = !wasAccepted;
        if (!wasAccepted) {
            getBinding().agreementCheck.setImageResource(2131165603);
            getBinding().agreementCheck.setBackgroundResource(2131165340);
            return;
        }
        getBinding().agreementCheck.setBackgroundResource(2131165396);
        getBinding().agreementCheck.setImageResource(2131165341);
    }

    public final PhoneLoginBinding getBinding() {
        return (PhoneLoginBinding) this.binding.getValue();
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
