/*
 * Dispatches clicks on the login screen by kind: closing the screen, submitting a login, opening
 * password recovery, or toggling agreement to the terms. Submitting checks agreement first, then
 * the account, then the password, and only then builds a request with the password encrypted; the
 * response is observed on the activity.
 */
package app.account.handler;

import app.store.FunctionDelegate;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import app.base.InfoCatalog;
import app.common.util.IntentExtras;
import app.crypto.Crypto;
import databinding.AccountForm;
import app.merchant.trend.SwitchCallback;
import app.network.RequestHelper;
import app.privacy.PolicyDialog;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 登录页面的点击监听器
 * 1 为登录按钮：校验账号密码后提交登录请求
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 3 both just finish the activity; kinds outside 0 to 3 toggle the agreement.
        switch (this.kind) {
            case 0:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                this.activity.finish();
                return;
            case 1:
                LoginActivity loginActivity = this.activity;
                // When agreementAccepted is false, the policy dialog is shown and no login request
                // is sent.
                if (!loginActivity.agreementAccepted) {
                    ((PolicyDialog) loginActivity.accountHelper.getValue()).showDialog();
                } else {
                    AccountForm accountForm = loginActivity.loginModel;
                    // An invalid account shows the loading indicator, and 300 ms later a kind 2
                    // error runnable hides it and shows the error toast. An invalid password does
                    // the same through kind 3.
                    if (!accountForm.isAccountValid()) {
                        loginActivity.showLoading();
                        loginActivity.handler.postDelayed(new LoginErrorRunnable(loginActivity, 2), 300L);
                    } else if (!accountForm.isPasswordValid()) {
                        loginActivity.showLoading();
                        loginActivity.handler.postDelayed(new LoginErrorRunnable(loginActivity, 3), 300L);
                    } else {
                        // 执行登录请求
                        String str = accountForm.account;
                        String str2 = accountForm.password;
                        TreeMap<String, String> treeMap = null;
                        // Null or empty credentials leave treeMap null, so no request is sent and
                        // no message is shown.
                        if (str == null || str.length() == 0 || str2 == null || str2.length() == 0) {
                            str = null;
                            str2 = null;
                        }
                        if (str != null && str2 != null) {
                            TreeMap<String, String> treeMap2 = new TreeMap<>();
                            String str3 = accountForm.account;
                            treeMap2.put("account", str3);
                            String str4 = accountForm.password;
                            ArrayList arrayList = InfoCatalog.items;
                            // The password is encrypted with a fixed salt before it goes into the
                            // map; the plain value is not put in the request.
                            treeMap2.put("password", Crypto.encrypt(str4, "PASSWORD_SALT_PLACEHOLDER"));
                            // Common request parameters are added to the same sorted map after the
                            // account and password.
                            IntentExtras.addCommonParams(treeMap2);
                            treeMap = treeMap2;
                        }
                        if (treeMap != null) {
                            loginActivity.showLoading();
                            loginActivity.getViewModel().getClass();
                            LiveData request = RequestHelper.postRequest("/api/account/login", treeMap);
                            SwitchCallback handler = new SwitchCallback(25, loginActivity);
                            // The response goes to a SwitchCallback of kind 25 through a
                            // FunctionDelegate of kind 11, and is observed with the activity as
                            // lifecycle owner.
                            request.observe(loginActivity, new FunctionDelegate(handler, 11));
                        }
                    }
                }
                return;
            case 2:
                int defaultValue3 = LoginActivity.DEFAULT_VALUE;
                this.activity.getClass();
                // Opens the phone-based forgot-password screen on top of the login screen.
                this.activity.startActivity(new Intent(this.activity, PhoneForgetPwdActivity.class));
                return;
            case 3:
                int defaultValue5 = LoginActivity.DEFAULT_VALUE;
                this.activity.finish();
                return;
            default:
                int defaultValue4 = LoginActivity.DEFAULT_VALUE;
                this.activity.toggleAgreement();
                return;
        }
    }
}
