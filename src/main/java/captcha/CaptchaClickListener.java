/*
 * Handles the captcha dialog's two buttons, chosen by kind: 0 redraws the captcha in the owner's
 * binding, and any other kind cancels the owner's dialog. Both fields of the owner are read at
 * click time, so the listener sees whatever binding and dialog the owner holds when the click
 * arrives.
 */
package captcha;

import app.constraint.HistoryRecordItemBinding;

import android.app.Dialog;
import android.view.View;

import com.nortaza.caizhantong.ui.view.CaptchaView;

public final class CaptchaClickListener implements View.OnClickListener {
    public final int kind;
    public final CaptchaDialog owner;

    public CaptchaClickListener(CaptchaDialog captchaDialog, int i) {
        this.kind = i;
        this.owner = captchaDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch stops without effect when the binding, the captcha view or the dialog is
        // null, so a click before create() has built them does nothing.
        switch (this.kind) {
            case 0:
                HistoryRecordItemBinding historyRecordItemBinding = this.owner.viewHolder;
                if (historyRecordItemBinding != null) {
                    CaptchaView captchaView = (CaptchaView) historyRecordItemBinding.captcha;
                    if (captchaView != null) {
                        captchaView.refreshCaptcha();
                        return;
                    }
                    return;
                }
                return;
            default:
                CaptchaDialog captchaDialog = this.owner;
                Dialog dialog = captchaDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = captchaDialog.dialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
