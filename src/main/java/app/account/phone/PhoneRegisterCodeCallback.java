/*
 * Result callback for the phone registration screen that turns a server reply into UI updates; the
 * type picks the branch, 0 for the registration reply and any other value for the code-request
 * reply. It returns Unit.INSTANCE in every case, so it can stand in where a function returning
 * Unit is expected.
 */
package app.account.phone;

import android.widget.Toast;

import app.callbacks.TransformFunction;
import kotlin.Unit;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

public final class PhoneRegisterCodeCallback implements TransformFunction {
    public final int type;
    public final PhoneRegisterActivity activity;

    public PhoneRegisterCodeCallback(PhoneRegisterActivity phoneRegisterActivity, int n) {
        this.type = n;
        this.activity = phoneRegisterActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        PhoneRegisterActivity loginActivity = this.activity;
        DataBean it = (DataBean) object;

        switch (this.type) {
            case 0:
                int i = PhoneRegisterActivity.NONE;
                loginActivity.dismissLoadingDialog();
                // Opens the dashboard only when AccountEntity.data accepts the reply; otherwise
                // the screen stays where it is, with the loading dialog already dismissed.
                if (new AccountEntity().data(it)) {
                    loginActivity.openShopDashboard();
                }
                break;
            default:
                Integer code = it.getCode();
                // A null code counts as failure, so the button text changes only on an explicit 0,
                // while the server message is toasted and the dialog dismissed in both cases.
                if (code != null && code.intValue() == 0)
                {
                    loginActivity.getBinding().sendCodeButton.setText("验证码已发送");
                }
                Toast toast = ToastUtil.lastToast;
                ToastUtil.showToast(it.getMsg());
                loginActivity.dismissLoadingDialog();
                break;
        }
        return unit;
    }
}
