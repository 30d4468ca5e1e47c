/*
 * Checks one field of the e-mail registration form after every edit, with kind choosing the field:
 * 0 account, 1 captcha, 2 e-mail, 3 invitation code, any other value the password. A valid value
 * is written into the activity's store and the field's hint is hidden with View.GONE (8), while an
 * invalid one shows the hint with View.VISIBLE (0). Except for the invitation code, invalid input
 * leaves the store holding the last valid value instead of clearing it.
 */
package account.email;

import app.check.Intrinsics;
import app.text.StringReplacer;
import android.text.Editable;

import com.nortaza.caizhantong.ui.activity.account.email.EmailRegisterActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * Validates one input of the e-mail registration form, chosen by {@code kind}, stores valid
 * values and toggles the matching hint.
 */
public final class EmailRegisterTextWatcher extends app.text.TextWatcherAdapter {
    public final int kind;
    public final EmailRegisterActivity activity;

    public EmailRegisterTextWatcher(EmailRegisterActivity emailRegisterActivity, int i) {
        this.kind = i;
        this.activity = emailRegisterActivity;
    }

    @Override // app.text.TextWatcherAdapter, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EmailRegisterActivity emailRegisterActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Account rule: 6 to 16 characters from letters, digits, '.', '_' and '-'; "ab_12"
                // has only 5 characters, so it fails and shows the hint.
                boolean matches = Pattern.matches("^[A-Za-z0-9._-]{6,16}$", String.valueOf(editable));
                if (!matches) {
                    int i = EmailRegisterActivity.NONE;
                    emailRegisterActivity.getBinding().accountHint.setVisibility(0);
                    return;
                } else {
                    emailRegisterActivity.store.account = String.valueOf(editable);
                    emailRegisterActivity.getBinding().accountHint.setVisibility(8);
                    return;
                }
            case 1:
                // Only the length is checked, so any 5 characters, digits or not, are accepted.
                if (String.valueOf(editable).length() != 5) {
                    emailRegisterActivity.getBinding().captchaHint.setVisibility(0);
                    return;
                } else {
                    emailRegisterActivity.store.code = String.valueOf(editable);
                    emailRegisterActivity.getBinding().captchaHint.setVisibility(8);
                    return;
                }
            case 2:
                String valueOf = String.valueOf(editable);
                Pattern compile = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                boolean matches2 = compile.matcher(valueOf).matches();
                if (!matches2) {
                    emailRegisterActivity.getBinding().emailHint.setVisibility(0);
                    return;
                } else {
                    String encode;
                    try {
                        encode = URLEncoder.encode(String.valueOf(editable), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch is
                        // not expected to run; it exists because encode declares the checked
                        // exception.
                        throw sneakyThrow(e);
                    }
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                    // Keeps the '@' readable while the rest of the address stays URL-encoded.
                    emailRegisterActivity.store.email = StringReplacer.replace(encode, "%40", "@");
                    emailRegisterActivity.getBinding().emailHint.setVisibility(8);
                    return;
                }
            case 3:
                // An empty invitation code is allowed: it is stored as empty and its hint stays
                // hidden, while a 6-character alphanumeric code is stored as typed.
                if (Pattern.matches("^[A-Za-z0-9]{6}$", String.valueOf(editable)) || String.valueOf(editable).length() == 0) {
                    emailRegisterActivity.store.invitationCode = String.valueOf(editable);
                }
                if (Pattern.matches("^[A-Za-z0-9]{6}$", String.valueOf(editable))) {
                    emailRegisterActivity.getBinding().verifyCodeHint.setVisibility(8);
                    return;
                } else if (String.valueOf(editable).length() == 0) {
                    emailRegisterActivity.getBinding().verifyCodeHint.setVisibility(8);
                    return;
                } else {
                    // Any other text, such as "abc12", clears the stored code so a half-typed
                    // value is never kept, and shows the hint.
                    emailRegisterActivity.store.invitationCode = "";
                    emailRegisterActivity.getBinding().verifyCodeHint.setVisibility(0);
                    return;
                }
            default:
                // Password rule: the same characters as the account rule, but 8 to 16 of them.
                boolean matches3 = Pattern.matches("^[A-Za-z0-9._-]{8,16}$", String.valueOf(editable));
                if (!matches3) {
                    emailRegisterActivity.getBinding().passwordHint.setVisibility(0);
                    return;
                } else {
                    emailRegisterActivity.store.password = String.valueOf(editable);
                    emailRegisterActivity.getBinding().passwordHint.setVisibility(8);
                    return;
                }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
