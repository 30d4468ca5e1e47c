/*
 * Handles server replies for the email password-reset screen, in a mode fixed at construction: 0
 * for the reset submission and any other value for the mail-code request. Both modes show the
 * server message as a toast and dismiss the loading dialog. A reply code of 0 counts as success,
 * and a null code is treated as failure.
 */
package account.email;

import app.callbacks.TransformFunction;

import app.util.LoginState;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.email.EmailForgetPwdActivity;

import kotlin.Unit;

public final class ForgetPwdResponseHandler implements TransformFunction {
    public final int action;
    public final EmailForgetPwdActivity activity;

    public ForgetPwdResponseHandler(EmailForgetPwdActivity act, int n) {
        this.action = n;
        this.activity = act;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit defaultUnit = Unit.INSTANCE;
        EmailForgetPwdActivity act = this.activity;
        int mode1 = this.action;
        DataBean data = (DataBean) obj;
        switch (mode1) {
            case 0 -> {
                // Cleared first, whatever the result, so the click listener accepts a new
                // submission after any reply.
                act.submitting = false;
                ToastUtil.showToast(data.getMsg());
                act.dismissLoadingDialog();
                Integer code = data.getCode();
                if (code != null && code == 0) {
                    // On success the global HAS_PASSWORD flag is set before the screen closes.
                    LoginState.HAS_PASSWORD.set(true);
                    act.finish();
                }
                return defaultUnit;
            }
            default -> {
                Integer code = data.getCode();
                if (code != null && code == 0) {
                    // Only the button text changes on success; on failure it stays as it was.
                    act.getBinding().sendCodeButton.setText("验证码已发送");
                }
                String msg = data.getMsg();
                act.getClass();
                ToastUtil.showToast(msg);
                act.dismissLoadingDialog();
                return defaultUnit;
            }
        }
    }
}
