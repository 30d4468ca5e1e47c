/*
 * Builds and shows a captcha prompt in a plain Dialog. create(Context) inflates the layout, looks
 * up each required view, stores them in a HistoryRecordItemBinding kept in viewHolder, and wires
 * the refresh, confirm, close and text-change handlers. show() then opens the dialog with a
 * cleared input and a new captcha. The listeners in this package read dialog and viewHolder back
 * from this object, so create must run before show; otherwise show's null-guarded steps all do
 * nothing. listener is only stored here, and this class never calls it.
 */
package captcha;

import app.constraint.HistoryRecordItemBinding;
import app.store.ActionClickListener2;
import app.util.DeferredTaskRunner;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.view.CaptchaView;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaDialog {
    public Dialog dialog;
    public HistoryRecordItemBinding viewHolder;
    public CaptchaCallback listener;

    /**
     * Calling create again replaces both the dialog and the binding. A view missing from the
     * layout ends the method with an exception, so no half-built dialog is left in place.
     */
    public final void create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog = new Dialog(context, 2131821811);
        this.dialog = dialog;
        dialog.requestWindowFeature(1);
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            // With this setting the back key does not cancel the dialog. The close image's
            // CaptchaClickListener is the way out that this class wires.
            dialog2.setCancelable(false);
        }
        View view = LayoutInflater.from(context).inflate(2131427575, null, false);
        // missingId is moved ahead of each lookup. If, say, the input field lookup returns null,
        // the exception at the end names that field's resource and none after it.
        int missingId = 2131230929;
        TextView confirmButton = (TextView) e_2.q(view, 2131230929);
        if (confirmButton != null) {
            missingId = 2131230947;
            CaptchaView captchaView = (CaptchaView) e_2.q(view, 2131230947);
            if (captchaView != null) {
                missingId = 2131231062;
                EditText inputField = (EditText) e_2.q(view, 2131231062);
                if (inputField != null) {
                    missingId = 2131231173;
                    ImageView closeButton = (ImageView) e_2.q(view, 2131231173);
                    if (closeButton != null) {
                        missingId = 2131231191;
                        ImageView refreshButton = (ImageView) e_2.q(view, 2131231191);
                        if (refreshButton != null) {
                            missingId = 2131231960;
                            // This view must exist, but it is not kept in the binding.
                            if ((TextView) e_2.q(view, 2131231960) != null) {
                                // The binding maps root to the inflated layout, label to the
                                // confirm text, captcha to the drawing view, input to the edit
                                // field and close to the close image. The refresh image is only
                                // wired and is never stored.
                                HistoryRecordItemBinding historyRecordItemBinding = new HistoryRecordItemBinding();
                                historyRecordItemBinding.root = (LinearLayout) view;
                                historyRecordItemBinding.label = confirmButton;
                                historyRecordItemBinding.captcha = captchaView;
                                historyRecordItemBinding.input = inputField;
                                historyRecordItemBinding.close = closeButton;
                                this.viewHolder = historyRecordItemBinding;
                                // Kind 0 refreshes the captcha. The close image below gets kind 1,
                                // which cancels the dialog.
                                refreshButton.setOnClickListener(new CaptchaClickListener(this, 0));
                                HistoryRecordItemBinding historyRecordItemBinding2 = this.viewHolder;
                                if (historyRecordItemBinding2 != null) {
                                    ((TextView) historyRecordItemBinding2.label).setOnClickListener(new ActionClickListener2(this, 23, context));
                                }
                                HistoryRecordItemBinding historyRecordItemBinding3 = this.viewHolder;
                                if (historyRecordItemBinding3 != null) {
                                    ((EditText) historyRecordItemBinding3.input).addTextChangedListener(new CaptchaTextWatcher(this, context));
                                }
                                HistoryRecordItemBinding historyRecordItemBinding4 = this.viewHolder;
                                if (historyRecordItemBinding4 != null) {
                                    ((ImageView) historyRecordItemBinding4.close).setOnClickListener(new CaptchaClickListener(this, 1));
                                }
                                HistoryRecordItemBinding historyRecordItemBinding5 = this.viewHolder;
                                if (historyRecordItemBinding5 != null && ((LinearLayout) historyRecordItemBinding5.root) != null && this.dialog != null) {
                                    // The layout was inflated with no parent, so here it becomes
                                    // the dialog's whole content, after every handler is attached.
                                    this.dialog.setContentView((LinearLayout) historyRecordItemBinding5.root);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. getResourceName turns missingId into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Each call resets the prompt: the old input is cleared and a new captcha is drawn, so a
     * reopened dialog does not keep a previous answer.
     */
    public final void show() {
        EditText editText;
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.show();
        }
        HistoryRecordItemBinding historyRecordItemBinding = this.viewHolder;
        if (historyRecordItemBinding != null) {
            ((EditText) historyRecordItemBinding.input).setText("");
        }
        HistoryRecordItemBinding historyRecordItemBinding2 = this.viewHolder;
        if (historyRecordItemBinding2 != null) {
            ((CaptchaView) historyRecordItemBinding2.captcha).refreshCaptcha();
        }
        HistoryRecordItemBinding historyRecordItemBinding3 = this.viewHolder;
        if (historyRecordItemBinding3 != null) {
            ((EditText) historyRecordItemBinding3.input).requestFocus();
        }
        HistoryRecordItemBinding historyRecordItemBinding4 = this.viewHolder;
        if (historyRecordItemBinding4 != null) {
            editText = (EditText) historyRecordItemBinding4.input;
        } else {
            editText = null;
        }
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        // Focus is requested again, then a DeferredTaskRunner is posted on the input. It runs 100
        // ms later on the input's message queue, after show() has returned.
        editText.postDelayed(new DeferredTaskRunner(0, editText), 100L);
    }
}
