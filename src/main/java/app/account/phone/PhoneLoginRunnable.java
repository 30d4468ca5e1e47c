/*
 * Runs deferred steps for the phone-login screen. Kinds 0, 3 and the default dismiss the loading
 * dialog, then queue a follow-up on the UI thread; kinds 1 and 2 only show a toast. Kind 3 chains
 * to kind 1 (invalid phone) and the default chains to kind 2 (wrong code), so the dialog closes
 * before the message appears.
 */
package app.account.phone;

import app.network.SimpleTask;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

public final class PhoneLoginRunnable implements Runnable {
    public final PhoneLoginActivity activity;
    public final int kind;

    public PhoneLoginRunnable(PhoneLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        PhoneLoginActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int i = PhoneLoginActivity.NONE;
                activity.dismissLoadingDialog();
                // Kind 0 hands off to SimpleTask kind 1 rather than to a toast of this class.
                activity.runOnUiThread(new SimpleTask(activity, 1));
                return;
            }
            case 1: {
                int i = PhoneLoginActivity.NONE;
                activity.getClass();

                ToastUtil.showToast("请填写正确的手机号！");
                return;
            }
            case 2: {
                int i = PhoneLoginActivity.NONE;
                activity.getClass();

                ToastUtil.showToast("验证码错误！");
                return;
            }
            case 3: {
                int i = PhoneLoginActivity.NONE;
                activity.dismissLoadingDialog();
                activity.runOnUiThread(new PhoneLoginRunnable(activity, 1));
                return;
            }
            default: {
                int i = PhoneLoginActivity.NONE;
                activity.dismissLoadingDialog();
                activity.runOnUiThread(new PhoneLoginRunnable(activity, 2));
                return;
            }
        }
    }
}
