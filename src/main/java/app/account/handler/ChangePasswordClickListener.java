/*
 * Handles the two buttons of the password-change screen, with caseIndex choosing the button: 0
 * closes the activity, and any other value checks the form and posts a password change. The checks
 * read the stored uid and account from PrefsStore, then the old and new passwords held in the
 * activity's AccountForm, and stop at the first failure with a toast. When every check passes, a
 * sorted map of account, both encrypted passwords and uid is posted to the change-password
 * endpoint. The activity's submitting flag is raised at that point, and while it stays set further
 * taps do nothing. The LiveData reply is observed with the activity as its lifecycle owner.
 */
package app.account.handler;

import app.base.InfoCatalog;
import app.merchant.trend.SwitchCallback;
import app.network.RequestHelper;
import app.store.FunctionDelegate;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;

import app.crypto.Crypto;

import databinding.AccountForm;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Picks the behaviour of onClick: 0 closes the screen, and every other value runs the submit
     * path.
     */
    public final int caseIndex;
    public final ChangePassWordActivity activity;

    public ChangePasswordClickListener(ChangePassWordActivity changePassWordActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = changePassWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.activity.finish();
                break;
            default:
                ChangePassWordActivity changePassWordActivity = this.activity;
                // Guards against double submission: once a request has been sent, submitting is
                // true and the whole submit branch is skipped.
                if (!changePassWordActivity.submitting) {
                    LoginState loginState = LoginState.ISLOGIN;
                    // The stored uid and account must both be non-empty, or nothing is sent and
                    // the user is asked to log in again.
                    if (PrefsStore.getString("uid").length() == 0 || PrefsStore.getString("ACCOUNT").length() == 0) {
                        ToastUtil.showToast("账号数据异常，请重新登录后重试");
                    } else {
                        AccountForm accountForm = changePassWordActivity.accountModel;
                        String t2 = (String) accountForm.oldPassword;
                        // A null or empty old password gets the same toast as one that fails the
                        // pattern below.
                        if (!(t2 != null && t2.length() > 0)) {
                            ToastUtil.showToast("原始密码错误，请查正后再试！");
                        } else {
                            String t3 = (String) accountForm.oldPassword;
                            // Passwords must be 8 to 16 letters, digits, dots, underscores or
                            // hyphens. For example, "abc_1234" passes, while "abc1234" (7 chars)
                            // or any text with a space fails.
                            if (Pattern.matches("^[A-Za-z0-9._-]{8,16}$", t3)) {
                                String t4 = (String) accountForm.newPassword;
                                if (!(t4 != null && t4.length() > 0)) {
                                    ToastUtil.showToast("新密码格式错误，请重试！");
                                } else {
                                    String t5 = (String) accountForm.newPassword;
                                    if (Pattern.matches("^[A-Za-z0-9._-]{8,16}$", t5)) {
                                        // Intrinsics.areEqual is null-safe equality on the
                                        // activity's own password fields, which
                                        // PasswordTextWatcher sets to the same values it writes
                                        // into the form.
                                        if (Intrinsics.areEqual(changePassWordActivity.oldPassword, changePassWordActivity.newPassword)) {
                                            ToastUtil.showToast("新密码不能和原密码相同");
                                        } else {
                                            // The form's account is replaced by the stored
                                            // account, so the value typed into the account field
                                            // is not what gets sent.
                                            accountForm.account = PrefsStore.getString("ACCOUNT");
                                            String t6 = (String) accountForm.account;
                                            // treeMap stays null unless the account and both
                                            // passwords are non-empty, and the null check below
                                            // decides whether any request is made.
                                            TreeMap treeMap = null;
                                            if (!(t6.length() == 0)) {
                                                String t7 = (String) accountForm.oldPassword;
                                                if (t7 != null && t7.length() != 0) {
                                                    String t8 = (String) accountForm.newPassword;
                                                    if (t8 != null && t8.length() != 0) {
                                                        // TreeMap keeps the request parameters in sorted key
                                                        // order.
                                                        treeMap = new TreeMap();
                                                        treeMap.put("account", accountForm.account);
                                                        String str = (String) accountForm.oldPassword;
                                                        ArrayList items = InfoCatalog.items;
                                                        // Both passwords are sent encrypted with the shared key.
                                                        treeMap.put("old_password", Crypto.encrypt(str, "PASSWORD_KEY_PLACEHOLDER"));
                                                        treeMap.put("new_password", Crypto.encrypt((String) accountForm.newPassword, "PASSWORD_KEY_PLACEHOLDER"));
                                                    }
                                                }
                                            }
                                            if (treeMap != null) {
                                                // The flag is set before the request goes out, so a
                                                // quick second tap cannot post twice.
                                                changePassWordActivity.submitting = true;
                                                changePassWordActivity.scheduleLoadingHide();
                                                // uid is added, and account is put again from
                                                // PrefsStore, which replaces the earlier entry with
                                                // the same stored value.
                                                treeMap.put("uid", PrefsStore.getString("uid"));
                                                treeMap.put("account", PrefsStore.getString("ACCOUNT"));
                                                changePassWordActivity.getViewModel().getClass();
                                                // Observing with the activity as owner delivers the
                                                // reply only while the activity is active, and
                                                // removes the observer when the activity is
                                                // destroyed.
                                                LiveData g4 = RequestHelper.postRequest("/api/account/change_pwd", treeMap);
                                                g4.observe(changePassWordActivity, new FunctionDelegate(new SwitchCallback(24, changePassWordActivity), 10));
                                            }
                                        }
                                    } else {
                                        ToastUtil.showToast("新密码格式错误，请重试！");
                                    }
                                }
                            } else {
                                ToastUtil.showToast("原始密码错误，请查正后再试！");
                            }
                        }
                    }
                }
                break;
        }
    }
}
