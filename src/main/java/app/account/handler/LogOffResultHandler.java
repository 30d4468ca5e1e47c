/*
 * Handles server replies for the log-off screen, with caseIndex choosing which reply: 0 is the
 * verification-code request, and any other value is the log-off submission. Both dismiss the
 * loading dialog and toast the server's message, and a code of 0 counts as success. A failed code
 * request re-enables the send button. A successful log-off logs the account out locally, opens the
 * success screen and finishes this activity.
 */
package app.account.handler;

import app.util.ToastUtil;

import android.content.Intent;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.account.LogOffSuccessActivity;

import kotlin.Unit;

public final class LogOffResultHandler implements C5.l_2 {
    public final int caseIndex;
    public final LogOffActivity activity;

    public LogOffResultHandler(LogOffActivity logOffActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = logOffActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LogOffActivity logOffActivity = this.activity;
        int i2 = this.caseIndex;
        DataBean dataBean = (DataBean) obj;
        switch (i2) {
            case 0:
                logOffActivity.dismissLoadingDialog();
                ToastUtil.showToast(dataBean.getMsg());
                Integer code = dataBean.getCode();
                // A null code counts as a failure, the same as any non-zero value.
                if (code == null || code.intValue() != 0) {
                    logOffActivity.getBinding().sendCodeButton.setEnabled(true);
                    break;
                } else {
                    logOffActivity.getBinding().sendCodeButton.setText("验证码已发送");
                    break;
                }
            default:
                // submitting is cleared whatever the outcome, so a failed log-off can be submitted
                // again.
                logOffActivity.submitting = false;
                logOffActivity.dismissLoadingDialog();
                ToastUtil.showToast(dataBean.getMsg());
                Integer code2 = dataBean.getCode();
                if (code2 != null && code2.intValue() == 0) {
                    new AccountEntity().logOut();
                    logOffActivity.startActivity(new Intent(logOffActivity, LogOffSuccessActivity.class));
                    logOffActivity.finish();
                    break;
                }
                break;
        }
        return unit;
    }
}
