/*
 * Counts down the 60-second wait before another SMS code can be requested, ticking once per
 * second. Each tick shows the remaining seconds on the activity's send-code button and keeps it
 * disabled, and at the end the button is re-enabled with its resend label.
 */
package app.account.handler;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.account.MerchantPasswordActivity;

public final class ResendCountDownTimer extends CountDownTimer {

    public final MerchantPasswordActivity activity;

    public ResendCountDownTimer(MerchantPasswordActivity merchantPasswordActivity) {
        super(60000L, 1000L);
        this.activity = merchantPasswordActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        MerchantPasswordActivity merchantPasswordActivity = this.activity;
        TextView textView = merchantPasswordActivity.sendCodeButton;
        if (textView != null) {
            textView.setText("重新获取");
        }
        TextView textView2 = merchantPasswordActivity.sendCodeButton;
        if (textView2 != null) {
            textView2.setEnabled(true);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        MerchantPasswordActivity merchantPasswordActivity = this.activity;
        TextView textView = merchantPasswordActivity.sendCodeButton;
        if (textView != null) {
            // The division and +1 happen before the string concatenation, and they round up:
            // 59,400 ms left gives 59 + 1 = "60s", and the last ticks show "1s" rather than "0s".
            textView.setText((millisUntilFinished / 1000) + 1 + "s后重发");
        }
        TextView textView2 = merchantPasswordActivity.sendCodeButton;
        if (textView2 != null) {
            textView2.setEnabled(false);
        }
    }
}
