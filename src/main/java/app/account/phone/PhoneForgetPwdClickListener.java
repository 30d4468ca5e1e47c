/*
 * Dispatches taps on the forgot-password screen by kind: 0 closes the activity, 1 validates the
 * form and posts the reset request, and any other kind shows the activity's captcha dialog. The
 * submit path reads the AccountForm fields that PhoneForgetPwdTextWatcher fills in. It uses
 * activity.submitting to block a second submission and hands the reply to PhoneForgetPwdCallback
 * kind 0, which clears that flag.
 */
package app.account.phone;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.InfoCatalog;
import app.callback.ObserverWrapper;
import captcha.CaptchaDialog;
import app.crypto.Crypto;
import databinding.AccountForm;
import app.network.RequestHelper;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneForgetPwdClickListener implements View.OnClickListener {
    public final PhoneForgetPwdActivity activity;
    public final int kind;

    public PhoneForgetPwdClickListener(PhoneForgetPwdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        PhoneForgetPwdActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int i = PhoneForgetPwdActivity.NONE;
                activity.finish();
                return;
            }

            case 1: {
                // Ignores taps while a reset request is in flight. The flag is set just before
                // posting and cleared in the callback.
                if (activity.submitting) {
                    return;
                }

                AccountForm store = activity.store;
                // Checks run in order and stop at the first failure, so only one toast shows:
                // phone first, then code, then password format.
                if (!store.isPhoneValid()) {
                    ToastUtil.showToast("请填写正确的手机号！");
                } else if (!store.isCodeValid()) {
                    ToastUtil.showToast("请填写正确的验证码！");
                } else if (!store.isPasswordValid() || ((CharSequence) store.confirmPassword == null || ((CharSequence) store.confirmPassword).length() <= 0 || !Pattern.matches("^[A-Za-z0-9._-]{8,16}$", (CharSequence) store.confirmPassword) || !StringsKt.equals((String) store.confirmPassword, (String) store.password, false))) {
                    ToastUtil.showToast("密码格式不正确！");
                } else {
                    // Compares the activity's own copies of both fields, which the text watcher
                    // writes alongside the form.
                    if (!Intrinsics.areEqual(activity.password, activity.confirmPassword)) {
                        ToastUtil.showToast("两次输入的密码不一致！");
                        return;
                    }

                    String account = (String) store.account;
                    TreeMap params = null;
                    // Falls back to the phone number as the account when no account name is set.
                    if ((account == null || account.length() == 0)) {
                        account = (String) store.phone;
                    }

                    // If account, code, phone or password is still null or empty, params stays
                    // null and the request below is skipped without any message.
                    if (!(account == null || account.length() == 0)) {
                        String code = (String) store.code;
                        if (!(code == null || code.length() == 0)) {
                            String phone = (String) store.phone;
                            if (!(phone == null || phone.length() == 0)) {
                                String password = (String) store.password;
                                if (!(password == null || password.length() == 0)) {
                                    // TreeMap keeps keys sorted, so the map iterates as account,
                                    // code, password, phone whatever the put order.
                                    params = new TreeMap();
                                    params.put("account", account);
                                    String code2 = (String) store.code;
                                    Intrinsics.checkNotNull(code2);
                                    params.put("code", code2);
                                    String phone2 = (String) store.phone;
                                    Intrinsics.checkNotNull(phone2);
                                    params.put("phone", phone2);
                                    String password2 = (String) store.password;
                                    // forces InfoCatalog to be initialised
                                    ArrayList list = InfoCatalog.items;
                                    // Only the output of Crypto.encrypt is sent for the password,
                                    // never the typed text.
                                    params.put("password", Crypto.encrypt(password2, "PASSWORD_KEY_PLACEHOLDER"));
                                }
                            }


                        }
                    }
                    if (params != null) {
                        // Set before posting so a second tap during the call returns at the guard
                        // above.
                        activity.submitting = true;
                        activity.scheduleLoadingHide();
                        activity.getViewModel();
                        LiveData liveData = RequestHelper.postRequest("/api/account/phone_forget_pwd", params);
                        PhoneForgetPwdCallback callback = new PhoneForgetPwdCallback(activity, 0);
                        // The activity is the lifecycle owner, so LiveData delivers the reply only
                        // while the activity is at least started.
                        liveData.observe(activity, new ObserverWrapper(callback, 8));
                    }
                }
                return;
            }
            default: {
                int i = PhoneForgetPwdActivity.NONE;
                CaptchaDialog captchaDialog = (CaptchaDialog) activity.captchaDialog.getValue();
                captchaDialog.show();
                return;
            }
        }
    }
}
