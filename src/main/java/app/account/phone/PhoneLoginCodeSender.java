/*
 * Serves as both the captcha-finished callback and the policy-dialog callback for the phone-login
 * screen. Accepting the policy toggles agreementAccepted. Finishing the captcha requests an SMS
 * code when the phone passes the form check, and the reply goes to PhoneLoginCallback kind 1.
 */
package app.account.phone;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import captcha.CaptchaCallback;
import databinding.AccountForm;
import app.network.RequestHelper;
import app.privacy.PolicyDialogCallback;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import java.util.TreeMap;

public final class PhoneLoginCodeSender implements CaptchaCallback, PolicyDialogCallback {
    public final PhoneLoginActivity activity;

    public PhoneLoginCodeSender(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept() {
        int i = PhoneLoginActivity.NONE;
        activity.toggleAgreement();
    }

    @Override
    public void onCaptchaDone() {
        PhoneLoginActivity activity = this.activity;


        AccountForm accountForm = activity.store;

        // An invalid phone posts PhoneLoginRunnable kind 0 after 300 ms, which dismisses the
        // loading dialog and runs SimpleTask kind 1 on the UI thread.
        if (!accountForm.isPhoneValid()) {
            activity.scheduleLoadingHide();
            activity.handler.postDelayed(new PhoneLoginRunnable(activity, 0), 300L);
        } else {
            TreeMap phoneParams = accountForm.buildPhoneParams();
            // A null map from buildPhoneParams ends the call with no request and no message.
            if (phoneParams != null) {
                activity.scheduleLoadingHide();
                activity.getViewModel();
                LiveData liveData = RequestHelper.postRequest("/api/account/get_phone_code", phoneParams);
                PhoneLoginCallback callback = new PhoneLoginCallback(activity, 1);
                liveData.observe(activity, new ObserverWrapper(callback, 9));
            } else {
                return;
            }
        }
    }
}
