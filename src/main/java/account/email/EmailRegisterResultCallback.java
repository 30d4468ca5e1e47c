/*
 * Reacts to a server DataBean from the e-mail registration screen, with kind picking the branch: 0
 * treats it as the reply to a registration, any other value as the reply to a verification-code
 * request. Both branches close the activity's loading dialog and return Unit.INSTANCE as the
 * function's result.
 */
package account.email;

import android.widget.Toast;

import app.callbacks.TransformFunction;
import kotlin.Unit;
import app.util.ToastUtil;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.email.EmailRegisterActivity;

/**
 * Handles server responses of the e-mail registration screen; {@code kind} 0 handles the
 * registration result, any other value the verification code request.
 */
public final class EmailRegisterResultCallback implements TransformFunction {
    public final int kind;
    public final EmailRegisterActivity activity;

    public EmailRegisterResultCallback(EmailRegisterActivity emailRegisterActivity, int i) {
        this.kind = i;
        this.activity = emailRegisterActivity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EmailRegisterActivity emailRegisterActivity = this.activity;
        int i = this.kind;
        DataBean dataBean = (DataBean) obj;
        switch (i) {
            case 0:
                emailRegisterActivity.dismissLoadingDialog();
                // The dashboard opens only when AccountEntity.data returns true for this reply;
                // otherwise the user stays on the form with the dialog already closed.
                if (new AccountEntity().data(dataBean)) {
                    emailRegisterActivity.openShopDashboard();
                }
                return unit;
            default:
                Integer code = dataBean.getCode();
                // A null code counts as failure, so the button text changes only on an explicit 0,
                // while the server message is toasted either way.
                if (code != null && code.intValue() == 0) {
                    emailRegisterActivity.getBinding().sendCodeButton.setText("验证码已发送");
                }
                Toast toast = ToastUtil.lastToast;
                ToastUtil.showToast(dataBean.getMsg());
                emailRegisterActivity.dismissLoadingDialog();
                return unit;
        }
    }
}
