/*
 * Produces values for LogOffActivity on demand through a(), with caseIndex choosing which one.
 * Case 0 builds a CaptchaDialog created against the activity, and case 1 inflates the log-off
 * layout into a LogOffBinding. The remaining cases act on the activity's state and return
 * Boolean.TRUE instead of building an object: 2 makes sure the notice is agreed, and any other
 * value forces the log-off submission.
 */
package app.account.handler;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;

import databinding.LogOffBinding;

import captcha.CaptchaDialog;

public final class LogOffInitializer implements C5.a_2 {
    public final int caseIndex;
    public final LogOffActivity activity;

    public LogOffInitializer(LogOffActivity logOffActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = logOffActivity;
    }

    @Override
    public final Object a() {
        LogOffActivity logOffActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                CaptchaDialog captchaDialog = new CaptchaDialog();
                captchaDialog.create(logOffActivity);
                return captchaDialog;
            case 1:
                // Inflates the log-off layout and binds its required views.
                View inflate = logOffActivity.getLayoutInflater().inflate(R.layout.activity_log_off, null, false);
                // i4 always holds the id of the view being looked up next, so if a lookup comes
                // back null, the exception below names exactly that view. The layout is inflated
                // with no parent and is not attached to one.
                int i4 = R.id.captcha_input;
                EditText editText = (EditText) com.bumptech.glide.e_2.q(inflate, R.id.captcha_input);
                if (editText != null) {
                    i4 = R.id.cancellation_phone_input;
                    EditText editText2 = (EditText) com.bumptech.glide.e_2.q(inflate, R.id.cancellation_phone_input);
                    if (editText2 != null) {
                        i4 = R.id.checkbox;
                        ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, R.id.checkbox);
                        if (imageView != null) {
                            i4 = R.id.clear_icon;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(inflate, R.id.clear_icon);
                            if (imageView2 != null) {
                                i4 = R.id.rule_text;
                                TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.rule_text);
                                if (textView != null) {
                                    i4 = R.id.send_code_button;
                                    TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.send_code_button);
                                    if (textView2 != null) {
                                        i4 = R.id.tip_text;
                                        TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tip_text);
                                        if (textView3 != null) {
                                            i4 = R.id.tv_button;
                                            View findChildViewById = com.bumptech.glide.e_2.q(inflate, R.id.tv_button);
                                            if (findChildViewById != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top element must be one. All eight looked-up views
                                                // are handed to the binding.
                                                return new LogOffBinding((LinearLayout) inflate, editText, editText2, imageView, imageView2, textView, textView2, textView3, findChildViewById);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries the full resource
                // name of the id left in i4, for example that of tip_text if that view was the one
                // missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            case 2:
                // toggleAgreement is called only while noticeAgreed is false, so a notice that is
                // already agreed is left as it is.
                if (!logOffActivity.noticeAgreed) {
                    logOffActivity.toggleAgreement();
                }
                return Boolean.TRUE;
            default:
                // confirmedSubmit is set before submitLogOff runs, so that call sees the
                // confirmation already recorded.
                logOffActivity.confirmedSubmit = true;
                logOffActivity.submitLogOff();
                return Boolean.TRUE;
        }
    }
}
