/*
 * Handles server replies for the forgot-password screen as a function from a DataBean to Unit.
 * Kind 0 handles the password-reset reply and any other kind handles the send-code reply. Both
 * branches show the reply message and dismiss the loading dialog, and only a code of 0 counts as
 * success.
 */
package app.account.phone;

import app.callbacks.TransformFunction;
import app.util.LoginState;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import kotlin.Unit;

public final class PhoneForgetPwdCallback implements TransformFunction {
    public final PhoneForgetPwdActivity activity;
    public final int kind;

    public PhoneForgetPwdCallback(PhoneForgetPwdActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {

        Unit unit = Unit.INSTANCE;
        PhoneForgetPwdActivity activity = this.activity;
        int kind = this.kind;
        DataBean dataBean = (DataBean) object;
        switch (kind) {
            case 0: {
                // Cleared first, whatever the result, so the submit tap works again after a failed
                // reset.
                activity.submitting = false;
                ToastUtil.showToast(dataBean.getMsg());
                activity.dismissLoadingDialog();
                Integer code = dataBean.getCode();
                // A null code counts as failure. On 0 the has-password flag is set and the screen
                // closes.
                if (code != null && code == 0) {
                    LoginState.HAS_PASSWORD.set(true);
                    activity.finish();
                }

                return unit;
            }
            default: {
                int i = PhoneForgetPwdActivity.NONE;
                Integer code = dataBean.getCode();
                if (code != null && code == 0) {
                    activity.getBinding().sendCodeButton.setText("验证码已发送");
                }

                ToastUtil.showToast(dataBean.getMsg());
                activity.dismissLoadingDialog();
                return unit;
            }
        }
    }
}
