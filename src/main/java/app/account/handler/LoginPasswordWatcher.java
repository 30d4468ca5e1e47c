/*
 * Copies edited text from the login inputs into the activity's login form: kind 0 into the
 * account, other kinds into the password.
 */
package app.account.handler;

import android.text.Editable;

import app.text.TextWatcherAdapter;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

/**
 * 登录页面输入框观察器
 * 0 将账号输入同步到登录表单，其余同步密码输入
 */
public final class LoginPasswordWatcher extends TextWatcherAdapter {

    public final int kind;
    public final LoginActivity activity;

    public LoginPasswordWatcher(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = this.activity;
                // String.valueOf on a null editable stores the four-character text "null" rather
                // than null; the password branch behaves the same way.
                loginActivity.loginModel.account = String.valueOf(editable);
                return;
            default:
                LoginActivity loginActivity2 = this.activity;
                loginActivity2.loginModel.password = String.valueOf(editable);
                return;
        }
    }
}
