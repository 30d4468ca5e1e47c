/*
 * Starts a phone-code request once the captcha is solved. It checks the activity's shared form
 * store, then posts the form as a TreeMap, whose keys are kept sorted, to the code endpoint. The
 * reply goes to PhoneRegisterCodeCallback type 1, which updates the send button and toasts the
 * message. The same object also serves as the policy-dialog callback.
 */
package app.account.phone;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import databinding.AccountForm;
import app.network.RequestHelper;
import app.privacy.PolicyDialogCallback;
import app.util.DeferredTaskRunner;
import captcha.CaptchaCallback;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import java.util.TreeMap;

public final class PhoneRegisterCodeRequester implements CaptchaCallback, PolicyDialogCallback {
    public final PhoneRegisterActivity activity;

    public PhoneRegisterCodeRequester(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept() {
        int i = PhoneRegisterActivity.NONE;
        // The policy callback only delegates to toggleAgreement on the activity.
        activity.toggleAgreement();
    }
    
    @Override
    public void onCaptchaDone() {
        PhoneRegisterActivity loginActivity = this.activity;
        AccountForm loginForm = loginActivity.store;

        // An invalid form still calls scheduleLoadingHide and then runs DeferredTaskRunner on a
        // new thread, returning before any request is made.
        if (!loginForm.isValid()) {
            loginActivity.scheduleLoadingHide();
            new Thread(new DeferredTaskRunner(14, loginActivity)).start();
            return;
        }
        TreeMap map = loginForm.toMap();
        // A null map ends the call without a request or a loading call.
        if (map != null) {
            loginActivity.scheduleLoadingHide();
            loginActivity.getViewModel().getClass();
            LiveData data = RequestHelper.postRequest("/api/account/get_phone_code", map);

            PhoneRegisterCodeCallback successTransform = new PhoneRegisterCodeCallback(loginActivity, 1);
            ObserverWrapper observer = new ObserverWrapper(successTransform, 10);
            // Observing with the activity as lifecycle owner ties delivery of the reply to the
            // screen's lifecycle.
            data.observe(loginActivity, observer);
        }
    }
}
