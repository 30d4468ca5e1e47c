/*
 * Turns a login response into stored session state and wipes that state on logout. data checks the
 * response code, requires account, uid and token, masks the phone for display, then writes the
 * account and profile fields through LoginState and PrefsStore before setting the logged-in flag
 * and scheduling notifications. logOut reverses this: it clears caches and the notification cache
 * under its lock, then resets every login field that data writes. data calls logOut itself when a
 * required field is empty.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.account.ViewUtil;
import app.account.handler.LoginStateKt;
import app.base.SdkInitializer;
import app.image.LotteryUtils;
import app.message.ui.NotificationChannels;
import app.message.ui.NotificationScheduler;
import app.network.DataCleaner;
import app.store.ShopPreviewCache;
import app.util.ConsentManager;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;

import org.json.JSONObject;

public final class AccountEntity {

    private String account;

    private String password;

    public static final LoginStateKt Companion;

    public static long lastExpiredToastTime;

    public final String getAccount() {
        return this.account;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setAccount(final String s) {
        this.account = s;
    }

    public final void setPassword(final String s) {
        this.password = s;
    }

    /**
     * Returns true only for code 0 with data present and non-empty account, uid and token. Every
     * other path returns false, after a toast when a non-zero code carries a message or when
     * required fields are missing.
     */
    public final boolean data(final DataBean dataBean) {
        if (dataBean != null) {
            final Integer code = dataBean.getCode();
            if (code == null || code != 0) {
                final String msg = dataBean.getMsg();
                if (msg != null) {
                    ToastUtil.showToast(msg);
                }
            } else {
                final JSONObject data = dataBean.getData();
                if (data != null) {
                    final String accountName = ViewUtil.optTrimmedString(data, "account", "optString(...)");
                    final boolean hasPassword = data.optBoolean("has_pwd");
                    final String phone = ViewUtil.optTrimmedString(data, "phone", "optString(...)");
                    String phoneDisplay;
                    // Masks the phone for display; a null or blank value is stored as an empty
                    // string.
                    if (phone != null) {
                        phoneDisplay = phone.trim();
                        if (phoneDisplay.length() > 0) {
                            // Only a suffix of exactly 4 characters is shown, e.g. "PH$x$1234"
                            // gives "*******1234"; any other length uses a fixed string.
                            if (phoneDisplay.startsWith("PH$")) {
                                // Only the part after the last '$' is shown
                                final int separatorIndex = phoneDisplay.lastIndexOf('$');
                                String lastDigits = "";
                                if (separatorIndex >= 0 && separatorIndex + 1 < phoneDisplay.length()) {
                                    lastDigits = phoneDisplay.substring(separatorIndex + 1);
                                }
                                if (lastDigits.length() == 4) {
                                    phoneDisplay = "*******" + lastDigits;
                                } else {
                                    phoneDisplay = "\u5df2\u7ed1\u5b9a\u624b\u673a\u53f7";
                                }
                            } else if (!phoneDisplay.contains("*")) {
                                String digits = phoneDisplay.replaceAll("[^0-9]", "");
                                // A 13-digit value starting with 86 is cut to 11 digits, e.g. "+86
                                // 100-0000-1234" gives "10000001234", which is shown as
                                // "100****1234".
                                if (digits.length() == 13 && digits.startsWith("86")) {
                                    digits = digits.substring(2);
                                }
                                if (digits.length() == 11) {
                                    phoneDisplay = digits.substring(0, 3) + "****" + digits.substring(7);
                                } else if (phoneDisplay.length() > 4) {
                                    phoneDisplay = "*******" + phoneDisplay.substring(phoneDisplay.length() - 4);
                                }
                            }
                        } else {
                            phoneDisplay = "";
                        }
                    } else {
                        phoneDisplay = "";
                    }
                    final String token = ViewUtil.optTrimmedString(data, "token", "optString(...)");
                    final String uid = ViewUtil.optTrimmedString(data, "uid", "optString(...)");
                    // Empty required fields clear any earlier session through logOut before
                    // failing.
                    if (accountName.length() == 0 || uid.length() == 0 || token.length() == 0) {
                        this.logOut();
                        ToastUtil.showToast("\u767b\u5f55\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        return false;
                    }
                    // The stored account is read before ACCOUNT is overwritten below; after that
                    // line the comparison would always match.
                    final String savedAccount = PrefsStore.getString("ACCOUNT");
                    if (savedAccount.length() > 0 && !savedAccount.equals(accountName)) {
                        // A different account gets its profile reset, so the previous user's
                        // nickname, avatar and short code do not carry over.
                        LoginState.NICK_NAME.setString("\u5bfb\u5b9d\u87fe\u7528\u6237");
                        LoginState.AVATAR.setString("");
                        PrefsStore.putLong(0L, "AVATAR_VERSION");
                        LoginState.SHORT_CODE.setString("");
                    }
                    LoginState.UID.setString(uid);
                    LoginState.ACCOUNT.setString(accountName);
                    LoginState.HAS_PASSWORD.setBoolean(hasPassword);
                    LoginState.PHONE.setString(phoneDisplay);
                    LoginState.TOKEN.setString(token);
                    // A server nickname wins; otherwise the default is written only if the stored
                    // nickname is blank.
                    final String nickname = data.optString("nickname", "").trim();
                    if (!nickname.isEmpty()) {
                        LoginState.NICK_NAME.setString(nickname);
                    } else if (PrefsStore.getString("NICK_NAME").trim().isEmpty()) {
                        LoginState.NICK_NAME.setString("\u5bfb\u5b9d\u87fe\u7528\u6237");
                    }
                    final String avatar = LotteryUtils.analyze(data.optString("avatar", ""));
                    // The avatar is stored only when it passes isValidImagePath. AVATAR_VERSION is
                    // changed only when the normalized path differs from the stored one.
                    if (LotteryUtils.isValidImagePath(avatar)) {
                        final String normalizedAvatar = LotteryUtils.analyze(avatar);
                        if (!normalizedAvatar.equals(LotteryUtils.analyze(PrefsStore.getString("AVATAR")))) {
                            LoginState.AVATAR.setString(normalizedAvatar);
                            PrefsStore.putLong(System.currentTimeMillis(), "AVATAR_VERSION");
                        }
                    }
                    // An empty short code leaves the stored one as it is, or as cleared by the
                    // account switch above.
                    final String shortCode = data.optString("shortCode", "").trim();
                    if (!shortCode.isEmpty()) {
                        LoginState.SHORT_CODE.setString(shortCode);
                    }
                    // The logged-in flag is set only after all fields are written.
                    LoginState.ISLOGIN.setBoolean(true);
                    ConsentManager.acceptRequiredAgreements();
                    NotificationScheduler.scheduleAll(SdkInitializer.getAppContext());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resets the same fields data writes, plus caches, so a later login starts from empty state.
     */
    public final void logOut() {
        DataCleaner.clearAll();
        ShopPreviewCache.getPreviewPrefs().edit().clear().apply();
        // The three cache fields and reset run under one lock, so other code holding the lock sees
        // them change together.
        synchronized (NotificationChannels.lock) {
            NotificationChannels.cachedKey = "";
            NotificationChannels.cachedValue = null;
            NotificationChannels.hasCache = false;
            NotificationChannels.reset();
        }
        LoginState.UID.setString("");
        LoginState.ACCOUNT.setString("");
        LoginState.PHONE.setString("");
        LoginState.TOKEN.setString("");
        LoginState.SHORT_CODE.setString("");
        LoginState.NICK_NAME.setString("\u5bfb\u5b9d\u87fe\u7528\u6237");
        LoginState.AVATAR.setString("");
        PrefsStore.putLong(0L, "AVATAR_VERSION");
        LoginState.SHORT_CODE.setString("");
        LoginState.HAS_PASSWORD.setBoolean(false);
        LoginState.ISLOGIN.setBoolean(false);
    }

    static {
        Companion = new LoginStateKt();
        AccountEntity.lastExpiredToastTime = 0L;
    }
}
