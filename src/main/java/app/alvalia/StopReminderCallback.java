/*
 * Handles the reply to a request that stops result reminders for one schedule. The pending flag is
 * cleared first on every reply; the result is acted on only if the screen still belongs to the
 * current user and the stored token still equals the one the request was sent with. Code 0 shows a
 * success toast and reloads that schedule's detail; otherwise the server message, or a default
 * retry text, is shown.
 */
package app.alvalia;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import kotlin.Unit;
import app.callbacks.TransformFunction;

public final class StopReminderCallback implements TransformFunction {
    public final SportsResultHistoryActivity activity;
    public final String token;
    public final long scheduleId;

    public StopReminderCallback(SportsResultHistoryActivity activity, String token, long scheduleId) {
        this.activity = activity;
        this.token = token;
        this.scheduleId = scheduleId;
    }

    @Override
    public final Object invoke(Object obj) {
        DataBean dataBean = (DataBean) obj;
        this.activity.stopRequestPending = false;
        if (this.activity.isOwnedByCurrentUser()) {
            LoginState loginState = LoginState.ISLOGIN;
            if (this.token.equals(PrefsStore.getString("TOKEN"))) {
                Integer code = dataBean.getCode();
                // A null code counts as failure.
                if (code != null && code.intValue() == 0) {
                    ToastUtil.showToast("已停止本方案结果提醒");
                    this.activity.loadDetail(this.scheduleId);
                } else {
                    String msg = dataBean.getMsg();
                    if (msg == null) {
                        msg = "停止提醒失败，请重试";
                    }
                    ToastUtil.showToast(msg);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
