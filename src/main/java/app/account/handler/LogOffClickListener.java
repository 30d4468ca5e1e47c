/*
 * Sends a click on the log-off screen to one LogOffActivity action chosen by caseIndex: 0 closes
 * the screen, 1 toggles the agreement, 2 shows the captcha dialog held by dialogHelper, and any
 * other value submits the log-off.
 */
package app.account.handler;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;

import captcha.CaptchaDialog;

public final class LogOffClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final LogOffActivity activity;

    public LogOffClickListener(LogOffActivity logOffActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = logOffActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                this.activity.toggleAgreement();
                break;
            case 2:
                ((CaptchaDialog) this.activity.dialogHelper.getValue()).show();
                break;
            default:
                this.activity.submitLogOff();
                break;
        }
    }
}
