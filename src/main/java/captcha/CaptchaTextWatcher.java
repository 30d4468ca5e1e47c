/*
 * Restyles the captcha dialog's confirm label as the user types. When the input is exactly four
 * characters long, the label takes one text color and background; at any other length it takes the
 * other pair. Only the length is checked, not the characters or whether they match the captcha.
 */
package captcha;

import app.constraint.HistoryRecordItemBinding;
import app.text.TextWatcherAdapter;

import android.content.Context;
import android.widget.TextView;

public final class CaptchaTextWatcher extends TextWatcherAdapter {
    public final CaptchaDialog dialog;
    public final Context context;

    public CaptchaTextWatcher(CaptchaDialog captchaDialog, Context context) {
        this.dialog = captchaDialog;
        this.context = context;
    }

    @Override // app.text.TextWatcherAdapter
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // For example, typing "ab1" keeps the second style. The fourth character switches to the
        // first style, and a fifth character or a deletion switches back.
        if (String.valueOf(charSequence).length() == 4) {
            // The binding is read from the dialog on every change, and each step is skipped if
            // create() has not yet built it.
            HistoryRecordItemBinding historyRecordItemBinding = this.dialog.viewHolder;
            if (historyRecordItemBinding != null && ((TextView) historyRecordItemBinding.label) != null) {
                ((TextView) historyRecordItemBinding.label).setTextColor(context.getColor(2131035101));
            }
            HistoryRecordItemBinding historyRecordItemBinding2 = this.dialog.viewHolder;
            if (historyRecordItemBinding2 != null && ((TextView) historyRecordItemBinding2.label) != null) {
                ((TextView) historyRecordItemBinding2.label).setBackgroundResource(2131165320);
                return;
            }
            return;
        }
        HistoryRecordItemBinding historyRecordItemBinding3 = this.dialog.viewHolder;
        if (historyRecordItemBinding3 != null && ((TextView) historyRecordItemBinding3.label) != null) {
            ((TextView) historyRecordItemBinding3.label).setTextColor(context.getColor(2131035081));
        }
        HistoryRecordItemBinding historyRecordItemBinding4 = this.dialog.viewHolder;
        if (historyRecordItemBinding4 != null && ((TextView) historyRecordItemBinding4.label) != null) {
            ((TextView) historyRecordItemBinding4.label).setBackgroundResource(2131165321);
        }
    }
}
