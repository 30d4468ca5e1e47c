/*
 * Decides from stored preferences whether a merchant login is complete and tears it down when it
 * is not; a login counts only when uid, ACCOUNT and TOKEN are all non-empty.
 */
package app.account.handler;

import app.network.MerchantCache;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import java.util.TreeMap;

public final class LoginStateKt {
    public static void checkExpired(boolean logout) {
        // Passing true forces a local logout; with false and complete credentials the stored login
        // survives and only a check-failure message is shown.
        boolean expireLocal = logout || !isLoggedIn();
        if (expireLocal) new AccountEntity().logOut();
        long now = System.currentTimeMillis();
        // Toasts are throttled through a shared timestamp: calls at 0 ms and 2000 ms show one
        // toast, a call at 3001 ms shows another.
        if (now - AccountEntity.lastExpiredToastTime > 3000) {
            ToastUtil.showToast(expireLocal ? "登录状态已过期，请重新登录" : "登录状态校验失败，请稍后重试");
            AccountEntity.lastExpiredToastTime = now;
        }
    }

    public static boolean isLoggedIn() {
        boolean hasMerchant = PrefsStore.getString("uid").length() > 0
                && PrefsStore.getString("ACCOUNT").length() > 0;
        return hasMerchant && PrefsStore.getString("TOKEN").length() > 0;
    }

    // Brings the stored login flag in line with the saved credentials.
    public static boolean syncLoginFlag() {
        boolean active = isLoggedIn();
        if (active && !PrefsStore.getBoolean("islogin")) {
            LoginState.ISLOGIN.setBoolean(true);
        } else if (!active && PrefsStore.getBoolean("islogin")) {
            new AccountEntity().logOut();
        }
        return active && PrefsStore.getBoolean("islogin");
    }

    public static void clearSession() {
        try {
            if (PrefsStore.getString("TOKEN").length() > 0) {
                MerchantCache.logout(new TreeMap());
            }
        } finally {
            new AccountEntity().logOut();
        }
    }
}
