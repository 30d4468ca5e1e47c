/*
 * Reacts to every edit of the input field on the account and nickname screens, setting the status
 * icon and copying the text into the activity's request parameters. Kind 0 expects a
 * ChangeAccountActivity and any other kind a ChangeNickNameActivity. The cast sits before the try,
 * so a mismatched activity throws. The watcher unregisters itself while it works and re-registers
 * in finally, so its own setText does not call it again; any exception inside the try is
 * swallowed.
 */
package app.info.listeners;

import app.base.BaseActivity;
import app.text.TextWatcherAdapter;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class InputLengthWatcher extends TextWatcherAdapter {
    public final int kind;
    public final BaseActivity target;

    public InputLengthWatcher(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        BaseActivity baseActivity = this.target;
        InputLengthWatcher inputLengthWatcher = this;
        switch (this.kind) {
            case 0:
                ChangeAccountActivity activity = (ChangeAccountActivity) baseActivity;
                try {
                    activity.getBinding().etInput.removeTextChangedListener(inputLengthWatcher);
                    // Same 6 to 16 character rule as the submit button. The text is stored under
                    // new_account whether or not it matches, so the submit handler checks it
                    // again.
                    if (Pattern.matches("^[A-Za-z0-9._-]{6,16}$", String.valueOf(charSequence))) {
                        activity.getRequestParams().put("new_account", String.valueOf(charSequence));
                        activity.getBinding().ivStatus.setBackgroundResource(R.mipmap.correct);
                    } else {
                        activity.getBinding().ivStatus.setBackgroundResource(R.mipmap.wrong);
                        activity.getRequestParams().put("new_account", String.valueOf(charSequence));
                    }
                } catch (Exception unused) {
                } finally {
                    // Re-adding in finally keeps the watcher attached even when a step above
                    // throws.
                    activity.getBinding().etInput.addTextChangedListener(inputLengthWatcher);
                }
                return;
            default:
                ChangeNickNameActivity activity2 = (ChangeNickNameActivity) baseActivity;
                try {
                    activity2.getBinding().etInput.removeTextChangedListener(inputLengthWatcher);
                    int length = String.valueOf(charSequence).length();
                    // An empty field shows the wrong icon but still stores the empty string,
                    // replacing any earlier nickname in the map.
                    if (length <= 0) {
                        activity2.getBinding().ivStatus.setBackgroundResource(R.mipmap.wrong);
                        activity2.getRequestParams().put("nickname", String.valueOf(charSequence));
                    } else if (length > 16) {
                        // Too long: cut the nickname back to 16 characters
                        activity2.getBinding().ivStatus.setBackgroundResource(R.mipmap.correct);
                        String obj = String.valueOf(charSequence);
                        if (obj.length() > 16) {
                            // Example: pasting 20 characters keeps characters 0 to 15, writes them
                            // back into the field and moves the cursor to position 16, the end of
                            // the shortened text.
                            String substring = obj.substring(0, 16);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            activity2.getBinding().etInput.setText(substring);
                            activity2.getBinding().etInput.setSelection(substring.length());
                            activity2.getRequestParams().put("nickname", substring);
                        }
                    } else {
                        activity2.getRequestParams().put("nickname", String.valueOf(charSequence));
                        activity2.getBinding().ivStatus.setBackgroundResource(R.mipmap.correct);
                    }
                } catch (Exception unused2) {
                } finally {
                    activity2.getBinding().etInput.addTextChangedListener(inputLengthWatcher);
                }
                return;
        }
    }
}
