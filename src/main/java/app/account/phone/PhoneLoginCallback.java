/*
 * Handles server replies on the phone-login screen as a function from a DataBean to Unit. Kind 0
 * handles the code-login reply and any other kind handles the send-code reply. Both branches
 * dismiss the loading dialog.
 */
package app.account.phone;

import app.callbacks.TransformFunction;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import kotlin.Unit;

public final class PhoneLoginCallback implements TransformFunction {
    public final PhoneLoginActivity activity;
    public final int kind;


    public PhoneLoginCallback(PhoneLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {

        Unit unit = Unit.INSTANCE;
        PhoneLoginActivity activity = this.activity;
        int kind = this.kind;
        DataBean dataBean = (DataBean) object;
        switch (kind) {
            case 0: {
                int i = PhoneLoginActivity.NONE;
                // Dismissed before AccountEntity.data runs, so the dialog closes even when login
                // is refused.
                activity.dismissLoadingDialog();
                // The shop opens only when AccountEntity.data returns true for this reply, as
                // after password login.
                if ((new AccountEntity()).data(dataBean)) {
                    activity.openShopDashboard();
                }
                return unit;
            }

            default: {
                int i = PhoneLoginActivity.NONE;
                // A null code counts as failure, and only 0 relabels the send-code button. The
                // reply message is toasted either way.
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
