/*
 * Handles clicks on the log-off success screen by sending the user to the phone login.
 */
package app.account.handler;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.LogOffSuccessActivity;

/**
 * 注销成功页面的点击监听器
 */
public final class LogOffSuccessClickListener implements View.OnClickListener {
    public final int kind;
    public final LogOffSuccessActivity activity;

    public LogOffSuccessClickListener(LogOffSuccessActivity logOffSuccessActivity, int i) {
        this.kind = i;
        this.activity = logOffSuccessActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind share one branch, so the kind value never changes the
        // action.
        switch (this.kind) {
            case 0:
            default:
                int defaultValue = LogOffSuccessActivity.DEFAULT_VALUE;
                this.activity.goToPhoneLogin();
                return;
        }
    }
}
