/*
 * Shows the login error toast, either directly or after first hiding the loading indicator.
 */
package app.account.handler;

import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

/**
 * 登录错误提示
 * 0、1 显示"账号或密码错误"提示，其余先隐藏加载再在主线程显示提示
 */
public final class LoginErrorRunnable implements Runnable {
    public final int kind;
    public final LoginActivity activity;

    public LoginErrorRunnable(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                this.activity.getClass();
                ToastUtil.showToast("账号或密码错误！");
                return;
            case 2:
                // 登录错误处理方法
                int defaultState = LoginActivity.DEFAULT_VALUE;
                // Kinds 2 and 3 hide the loading indicator, then queue kind 0 or 1 on the UI
                // thread. Both of those show the same toast, so the two paths differ only in the
                // kind they pass.
                this.activity.hideLoading();
                this.activity.runOnUiThread(new LoginErrorRunnable(this.activity, 0));
                return;
            default:
                // 登录错误处理方法
                int defaultState2 = LoginActivity.DEFAULT_VALUE;
                this.activity.hideLoading();
                this.activity.runOnUiThread(new LoginErrorRunnable(this.activity, 1));
                return;
        }
    }
}
