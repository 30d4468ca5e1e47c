/*
 * Handles taps on the phone-registration screen, using the AccountForm fields, the activity's
 * agreementAccepted flag and its captcha and policy dialogs. The submit path sends phone, code,
 * account and the encrypted password, plus an invitation code when one is set. The reply goes to
 * PhoneRegisterCodeCallback kind 0. No format checks or toasts run here: a missing field only
 * means no request is made.
 */
package app.account.phone;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.InfoCatalog;
import app.callback.ObserverWrapper;
import captcha.CaptchaDialog;
import app.common.util.IntentExtras;
import app.crypto.Crypto;
import databinding.AccountForm;
import app.network.RequestHelper;
import app.privacy.PolicyDialog;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 closes the screen, 1 shows the captcha, and 2 submits registration. Any other kind
 * toggles agreementAccepted.
 */
public final class PhoneRegisterClickListener implements View.OnClickListener {
    public final PhoneRegisterActivity activity;
    public final int kind;

    public PhoneRegisterClickListener(PhoneRegisterActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        PhoneRegisterActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = PhoneRegisterActivity.NONE;
                activity.finish();
                return;
            }
            case 1: {
                int i = PhoneRegisterActivity.NONE;
                CaptchaDialog captchaDialog = (CaptchaDialog) activity.captchaDialog.getValue();
                captchaDialog.show();
                return;
            }
            case 2: {
                // Registration is sent only when agreementAccepted is true; otherwise the tap shows
                // the policy dialog.
                if (!activity.agreementAccepted) {
                    PolicyDialog policyDialog = (PolicyDialog) activity.policyDialog.getValue();
                    policyDialog.showDialog();
                    return;
                } else {
                    AccountForm store = activity.store;
                    TreeMap params = null;
                    // Phone, code, account and password must all be non-null and non-empty.
                    // Otherwise params stays null and the tap does nothing.
                    String phone = (String) store.phone;
                    if (!(phone == null || phone.length() == 0)) {
                        String code = (String) store.code;
                        if (!(code == null || code.length() == 0)) {
                            String account = (String) store.account;
                            if (!(account == null || account.length() == 0)) {
                                String password = (String) store.password;
                                if (!(password == null || password.length() == 0)) {
                                    params = new TreeMap();

                                    String phone2 = (String) store.phone;
                                    Intrinsics.checkNotNull(phone2);
                                    params.put("phone", phone2);

                                    String code2 = (String) store.code;
                                    Intrinsics.checkNotNull(code2);
                                    params.put("code", code2);

                                    String account2 = (String) store.account;
                                    Intrinsics.checkNotNull(account2);
                                    params.put("account", account2);

                                    String password2 = (String) store.password;
                                    // forces InfoCatalog to be initialised
                                    ArrayList list = InfoCatalog.items;
                                    // Only the Crypto.encrypt output for the password is sent, not
                                    // the typed text.
                                    params.put("password", Crypto.encrypt(password2, "PASSWORD_KEY_PLACEHOLDER"));

                                    String invitation = (String) store.invitationCode;
                                    // Added only when non-null, so an empty string is still sent
                                    // as invitation_code.
                                    if (invitation != null) {
                                        params.put("invitation_code", invitation);
                                    }


                                    // Common parameters are added last, after all form fields are
                                    // in the map.
                                    IntentExtras.addCommonParams(params);

                                }
                            }
                        }
                    }

                    if (params != null) {
                        activity.scheduleLoadingHide();
                        activity.getViewModel();
                        LiveData liveData = RequestHelper.postRequest("/api/account/phone_register", params);
                        PhoneRegisterCodeCallback callback = new PhoneRegisterCodeCallback(activity, 0);
                        // The activity is the lifecycle owner, so the reply reaches the callback
                        // only while the activity is at least started.
                        liveData.observe(activity, new ObserverWrapper(callback, 10));
                    }
                    return;
                }

            }
            default: {
                int i = PhoneRegisterActivity.NONE;
                activity.toggleAgreement();
                return;
            }
        }
    }
}
