package callback;

import androidx.lifecycle.LiveData;

import app.account.phone.PhoneForgetPwdCallback;
import app.callback.ObserverWrapper;
import app.network.RequestHelper;
import app.privacy.PolicyDialogCallback;

import captcha.CaptchaCallback;

import com.nortaza.caizhantong.ui.activity.account.email.EmailRegisterActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import java.util.TreeMap;

/**
 * Dialog callbacks of two account screens. Kind 5: EmailRegisterActivity's policy dialog, accepting
 * ticks the agreement. Kind 9: PhoneForgetPwdActivity's captcha, once passed the phone code is
 * requested.
 */
public final class DialogCallback implements CaptchaCallback, PolicyDialogCallback {
    public final int kind;
    public final Object target;

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept() {
        if (kind == 5) {
            ((EmailRegisterActivity) target).toggleAgreement();
        }
    }

    @Override
    public final void onCaptchaDone() {
        if (kind != 9) {
            return;
        }
        PhoneForgetPwdActivity activity = (PhoneForgetPwdActivity) target;
        TreeMap<String, String> params = activity.store.buildPhoneParams();
        if (params != null) {
            activity.scheduleLoadingHide();
            activity.getViewModel();
            LiveData liveData = RequestHelper.postRequest("/api/account/get_phone_code", params);
            liveData.observe(activity, new ObserverWrapper(new PhoneForgetPwdCallback(activity, 1), 8));
        }
    }
}
