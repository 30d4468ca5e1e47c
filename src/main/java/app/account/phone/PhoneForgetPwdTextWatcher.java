/*
 * Keeps the forgot-password form in step with its inputs. Each kind watches one field, copies its
 * text into the shared AccountForm (and, for the two passwords, into the activity), then shows or
 * hides an error view. Kind 0 is the code, 1 the password, 2 the phone, and any other kind the
 * password confirmation. Visibility 8 is View.GONE and 0 is View.VISIBLE.
 */
package app.account.phone;

import android.text.Editable;
import android.view.View;

import databinding.AccountForm;
import databinding.PhoneForgetPwdBinding;
import app.text.TextWatcherAdapter;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneForgetPwdTextWatcher extends TextWatcherAdapter {
    public final PhoneForgetPwdActivity activity;
    public final int kind;

    public PhoneForgetPwdTextWatcher(PhoneForgetPwdActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable value) {

        PhoneForgetPwdActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Code and phone are trimmed before storing; the two password fields keep their
                // text as typed.
                String input = StringsKt.trim(String.valueOf(value)).toString();
                AccountForm store = activity.store;
                store.code = input;
                PhoneForgetPwdBinding binding = activity.getBinding();
                int i2 = 0;
                // The code error hides only at exactly five characters, with no digit check. For
                // example, four or six characters leave it visible.
                if (input.length() == 5) {
                    i2 = 8;
                }

                binding.codeError.setVisibility(i2);
                return;
            }

            case 1: {
                String input = String.valueOf(value);
                // The password text is kept in activity.password and mirrored into store.password;
                // the submit listener reads both.
                activity.password = input;
                AccountForm store = activity.store;
                store.password = activity.password;
                View view = activity.getBinding().passwordError;
                String password = activity.password;
                Intrinsics.checkNotNullParameter(password, "input");
                // For example, "abc12345" (eight allowed characters) hides the error, while a
                // value with a space or one 17 characters long shows it.
                view.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{8,16}$", password) ? 8 : 0);
                return;
            }

            case 2: {
                String phone = StringsKt.trim(String.valueOf(value)).toString();
                AccountForm store = activity.store;
                store.phone = phone;
                View view = activity.getBinding().phoneError;
                Intrinsics.checkNotNullParameter(phone, "phone");
                int i2 = 0;

                // Accepts 11 digits with a leading 1 and a second digit of 3 to 9. For example,
                // 13900000000 hides the error and 12900000000 shows it.
                if (Pattern.matches("^1[3-9]\\d{9}$", phone)) {
                    i2 = 8;
                }

                view.setVisibility(i2);
                return;
            }

            default: {
                String input = String.valueOf(value);
                activity.confirmPassword = input;
                AccountForm store = activity.store;
                store.confirmPassword = activity.confirmPassword;
                // The confirmation drives the same passwordError view as the password field, so
                // whichever field changed last decides its visibility.
                View view = activity.getBinding().passwordError;
                String confirm = activity.confirmPassword;
                Intrinsics.checkNotNullParameter(confirm, "input");
                boolean regexMatched = Pattern.matches("^[A-Za-z0-9._-]{8,16}$", confirm);


                view.setVisibility(regexMatched ? 8 : 0);
                return;
            }
        }
    }


}
