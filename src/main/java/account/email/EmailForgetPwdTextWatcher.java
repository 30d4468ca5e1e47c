/*
 * Keeps the password-reset form in step with its text fields. Each watcher instance is bound to
 * one field by its step number. After every edit it writes the cleaned value into the activity's
 * store and shows or hides that field's error view. The click listener later validates and sends
 * those stored values, and it also checks whether the email error is visible.
 */
package account.email;

import app.text.StringReplacer;
import app.text.StringsKt;

import android.text.Editable;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.email.EmailForgetPwdActivity;

import app.text.TextWatcherAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public final class EmailForgetPwdTextWatcher extends TextWatcherAdapter {
    public final int step;
    public final EmailForgetPwdActivity activity;

    public EmailForgetPwdTextWatcher(EmailForgetPwdActivity activity, final int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (step) {
            case 0 -> {
                String text = StringsKt.trim(String.valueOf(editable)).toString();
                this.activity.store.account = text;

                // Account must be 6 to 16 characters drawn from letters, digits, dot, underscore
                // and hyphen; an empty field also shows the error.
                activity.getBinding().accountError.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{6,16}$", text) ? View.GONE : View.VISIBLE);
            }
            case 1 -> {
                String code = StringsKt.trim(String.valueOf(editable)).toString();
                this.activity.store.code = code;

                // Only the length is checked: any five characters left after trimming hide the
                // error, so for example " ab12c " passes.
                activity.getBinding().codeError.setVisibility(code.length() == 5 ? View.GONE : View.VISIBLE);
            }
            case 2 -> {
                String email = StringsKt.trim(String.valueOf(editable)).toString();
                String encodedEmail;
                try {
                    // Every Java runtime must support UTF-8, so this catch is not expected to run.
                    encodedEmail = URLEncoder.encode(email, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                this.activity.store.email = StringReplacer.replace(encodedEmail, "%40", "@");
                activity.getBinding().emailError.setVisibility(Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$")
                        .matcher(email)
                        .matches() ? View.GONE : View.VISIBLE);
            }
            default -> {
                // The password is not trimmed, so leading or trailing spaces are kept and make the
                // 8-to-16 character pattern fail.
                String password = String.valueOf(editable);
                this.activity.store.password = password;
                activity.getBinding().passwordError.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{8,16}$", password) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
