/*
 * Routes taps on the phone-login screen; for login it builds the request from the AccountForm that
 * PhoneLoginTextWatcher fills. Failed checks are reported through PhoneLoginRunnable, posted on
 * the activity's handler after 300 ms, which dismisses the loading dialog and then shows a toast.
 * A posted login hands the reply to PhoneLoginCallback kind 0.
 */
package app.account.phone;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.callback.ObserverWrapper;
import captcha.CaptchaDialog;
import app.common.util.IntentExtras;
import databinding.AccountForm;
import app.network.RequestHelper;
import app.privacy.PolicyDialog;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 closes the screen, 1 shows the captcha, and 2 logs in with phone and code. Kind 3 opens
 * LoginActivity with merchant_login set to true, and any other kind toggles agreementAccepted.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;
    public final int kind;

    public PhoneLoginClickListener(PhoneLoginActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int i = PhoneLoginActivity.NONE;
                activity.finish();
                return;
            }
            case 1: {
                int i = PhoneLoginActivity.NONE;
                CaptchaDialog captchaDialog = (CaptchaDialog) activity.captchaDialog.getValue();
                captchaDialog.show();
                return;
            }
            case 2: {
                // While agreementAccepted is false, the tap only shows the policy dialog; login
                // proceeds only once it is true.
                if (!activity.agreementAccepted) {
                    PolicyDialog policyDialog = (PolicyDialog) activity.policyDialog.getValue();
                    policyDialog.showDialog();
                    return;
                } else {
                    AccountForm store = activity.store;
                    // Phone is checked before code. A bad phone posts runnable kind 3, which
                    // chains to kind 1 and the invalid-phone toast. A bad code posts kind 4, which
                    // falls to the default and chains to kind 2 and the wrong-code toast.
                    if (!store.isPhoneValid()) {
                        activity.scheduleLoadingHide();
                        activity.handler.postDelayed(new PhoneLoginRunnable(activity, 3), 300L);
                        return;
                    } else if (!store.isCodeValid()) {
                        activity.scheduleLoadingHide();
                        activity.handler.postDelayed(new PhoneLoginRunnable(activity, 4), 300L);
                        return;
                    } else {
                        TreeMap params = null;
                        String phone = (String) store.phone;
                        // A null or empty phone or code leaves params null, and the tap ends with
                        // no request and no message.
                        if (!(phone == null || phone.length() == 0)) {
                            String code = (String) store.code;
                            if (!(code == null || code.length() == 0)) {
                                params = new TreeMap();
                                String phone2 = (String) store.phone;
                                Intrinsics.checkNotNull(phone2);
                                params.put("phone", phone2);
                                String code2 = (String) store.code;
                                Intrinsics.checkNotNull(code2);
                                params.put("code", code2);
                                // The map goes through IntentExtras.addCommonParams after phone
                                // and code are set and before it is posted.
                                IntentExtras.addCommonParams(params);
                            }
                        }


                        if (params != null) {
                            activity.scheduleLoadingHide();
                            activity.getViewModel();
                            LiveData liveData = RequestHelper.postRequest("/api/account/phone_code_login", params);
                            PhoneLoginCallback callback = new PhoneLoginCallback(activity, 0);
                            // The activity is the lifecycle owner, so the callback runs only while
                            // the activity is at least started.
                            liveData.observe(activity, new ObserverWrapper(callback, 9));
                            return;
                        }

                        return;
                    }
                }

            }
            case 3: {
                int i = PhoneLoginActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "context");
                // This screen is not finished, so it stays in the back stack beneath
                // LoginActivity.
                Intent intent = new Intent(activity, LoginActivity.class).putExtra("merchant_login", true);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                activity.startActivity(intent);
                return;
            }

            default: {
                int i = PhoneLoginActivity.NONE;
                activity.toggleAgreement();
                return;
            }
        }
    }
}
