/*
 * Handles taps on the email password-reset screen, with the action number fixed at construction: 0
 * closes the screen, 1 submits the reset and any other value requests an emailed code. Both
 * network paths read form values from the activity's store and check the error views that the
 * screen's text watchers keep up to date. Requests go out through RequestHelper. Each LiveData
 * result is observed with the activity as lifecycle owner and passed to ForgetPwdResponseHandler,
 * in mode 0 for the reset and mode 1 for the code. The activity's submitting flag is set here and
 * cleared by that handler.
 */
package account.email;

import app.base.InfoCatalog;

import app.callback.ObserverWrapper;

import app.network.RequestHelper;

import app.util.ToastUtil;

import app.text.StringsKt;

import androidx.lifecycle.LiveData;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.email.EmailForgetPwdActivity;

import databinding.AccountForm;

import java.util.ArrayList;
import java.util.TreeMap;

import app.crypto.Crypto;

public final class EmailForgetPwdClickListener implements View.OnClickListener {
    public final int action;
    public final EmailForgetPwdActivity activity;

    public EmailForgetPwdClickListener(EmailForgetPwdActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EmailForgetPwdActivity act = this.activity;
        switch (this.action) {
            case 0 -> {
                act.finish();
                return;
            }
            case 1 -> {
                // Ignores repeat taps while a reset is in flight; the flag stays true until the
                // reset response handler clears it.
                if (act.submitting) return;
                AccountForm store = act.store;
                if (store.isAccountValid()) {
                    String emailText = StringsKt.trim(act.getBinding().etConfirmPassword.getText().toString()).toString();
                    // Visibility 0 is View.VISIBLE, so the email counts as invalid whenever the
                    // watcher has left the email error shown, even if the text is non-empty.
                    if (emailText.length() == 0 || act.getBinding().emailError.getVisibility() == 0) {
                        ToastUtil.showToast("请填写正确的邮箱！");
                        return;
                    }
                    if (!store.isCodeValid()) {
                        ToastUtil.showToast("请填写正确的验证码！");
                        return;
                    }
                    if (!store.isPasswordValid()) {
                        ToastUtil.showToast("密码格式不正确！");
                        return;
                    }

                    TreeMap<String, Object> params = null;
                    String account = (String) store.account;
                    String code = (String) store.code;
                    String email = (String) store.email;
                    String password = (String) store.password;
                    // All four fields must be non-null and non-empty; otherwise params stays null
                    // and the tap does nothing further, with no toast.
                    if (account != null && !account.isEmpty() && code != null && !code.isEmpty() && email != null && !email.isEmpty() && password != null && !password.isEmpty()) {
                        params = new TreeMap<>();
                        params.put("account", account);
                        params.put("code", code);
                        params.put("email", email);
                        ArrayList items = InfoCatalog.items;
                        // The password is encrypted before it goes into the request; the other
                        // three values are sent as stored.
                        params.put("password", Crypto.encrypt(password, "PASSWORD_KEY_PLACEHOLDER"));
                    }
                    if (params != null) {
                        // Set before the request, so a second tap during the call returns early at
                        // the guard above.
                        act.submitting = true;
                        act.scheduleLoadingHide();
                        act.getViewModel().getClass();
                        LiveData response = RequestHelper.postRequest("/api/account/email_forget_pwd", params);
                        ForgetPwdResponseHandler handler = new ForgetPwdResponseHandler(act, 0);
                        response.observe(act, new ObserverWrapper(handler, 5));
                    }
                } else {
                    ToastUtil.showToast("请填写正确的账号！");
                }
                return;
            }
            default -> {
            }
        }
        // Reached only for action values other than 0 and 1, because the default branch is empty
        // and falls out of the switch.
        AccountForm store = act.store;
        if (!store.isAccountValid()) {
            ToastUtil.showToast("请填写正确的账号！");
            return;
        }
        String emailText = StringsKt.trim(act.getBinding().etConfirmPassword.getText().toString()).toString();
        if (emailText.length() == 0 || act.getBinding().emailError.getVisibility() == 0) {
            ToastUtil.showToast("请填写正确的邮箱！");
        } else {
            // buildCodeRequest may return null, and then no request is sent; this path does not
            // touch the submitting flag.
            TreeMap<String, Object> params = store.buildCodeRequest();
            if (params != null) {
                act.scheduleLoadingHide();
                act.getViewModel().getClass();
                LiveData response = RequestHelper.postRequest("/api/account/get_mail_code", params);
                ForgetPwdResponseHandler handler = new ForgetPwdResponseHandler(act, 1);
                response.observe(act, new ObserverWrapper(handler, 5));
            }
        }
    }
}
