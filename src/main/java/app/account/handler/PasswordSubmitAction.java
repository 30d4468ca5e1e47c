/*
 * Validates the merchant password screen's input and posts it to the server, in one of two modes
 * chosen by type. Type 0 requires a challenge id from an earlier send-code response and a
 * five-digit typed code, then posts both to the verify endpoint. Any other type checks the new
 * password and its confirmation, requires both the ticket and the challenge id, and posts the
 * encrypted password to the save endpoint. Each mode sets the activity's requesting flag before
 * posting and hands the response to SmsResponseCallback, with type 1 for verify and type 2 for
 * save.
 */
package app.account.handler;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.base.InfoCatalog;
import app.callback.ObserverWrapper;
import app.crypto.Crypto;
import app.network.RequestHelper;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.MerchantPasswordActivity;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PasswordSubmitAction implements C5.a_2 {

    public final int type;

    public final MerchantPasswordActivity activity;

    public PasswordSubmitAction(MerchantPasswordActivity merchantPasswordActivity, int i) {
        this.type = i;
        this.activity = merchantPasswordActivity;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        // Falling back to "" means a missing field or null text is matched as an empty string,
        // which fails the pattern instead of throwing.
        String str = "";
        String inputText = null;
        MerchantPasswordActivity merchantPasswordActivity = this.activity;
        // 0: verify the SMS code, otherwise: save the new password
        switch (this.type) {
            case 0:
                // A request is still in flight, and SmsResponseCallback clears this flag, so
                // repeated taps are ignored until then.
                if (merchantPasswordActivity.requesting) {
                    return unit;
                }
                // smsCode holds the challenge id stored by the send-code response; it is blank
                // until a response has stored a non-empty id.
                if (StringsKt.isBlank(merchantPasswordActivity.smsCode)) {
                    ToastUtil.showToast("请先获取验证码");
                    return unit;
                }
                EditText editText3 = merchantPasswordActivity.codeInput;
                if (editText3 != null) {
                    Editable codeText = editText3.getText();
                    if (codeText != null) {
                        inputText = codeText.toString();
                    }
                }
                if (inputText != null) {
                    str = inputText;
                }
                // matches() must cover the whole string, so "12345" passes while "1234" and
                // "123456" both fail.
                if (!Pattern.compile("[0-9]{5}").matcher(str).matches()) {
                    ToastUtil.showToast("请输入5位验证码");
                    return unit;
                }
                // This is set only after every check has passed, so a rejected input never blocks
                // the next tap.
                merchantPasswordActivity.requesting = true;
                RequestHelper verifyHelper = merchantPasswordActivity.getRequestHelper();
                TreeMap verifyParams = new TreeMap<>();
                verifyParams.put("challenge_id", merchantPasswordActivity.smsCode);
                verifyParams.put("code", str);
                verifyHelper.getClass();
                LiveData verifyResult = RequestHelper.postRequest("/api/account/password/verify", verifyParams);
                // The type 1 callback stores the returned ticket and builds the new-password form.
                SmsResponseCallback onVerified = new SmsResponseCallback(merchantPasswordActivity, 1);
                verifyResult.observe(merchantPasswordActivity, new ObserverWrapper(onVerified, 3));
                return unit;
            default:
                if (merchantPasswordActivity.requesting) {
                    return unit;
                }
                EditText editText4 = merchantPasswordActivity.passwordInput;
                Editable passwordText;
                String password;
                if (editText4 != null && (passwordText = editText4.getText()) != null) {
                    password = passwordText.toString();
                } else {
                    password = null;
                }
                if (password != null) {
                    str = password;
                }
                // Accepts 8 to 16 letters, digits, dots, underscores or hyphens: "abc.def_1" (9
                // characters) passes, "abcdefg" fails at 7, and "abc 12345" fails on the space.
                Pattern compile = Pattern.compile("^[A-Za-z0-9._-]{8,16}$");
                if (!compile.matcher(str).matches()) {
                    ToastUtil.showToast("请输入符合规则的密码");
                    return unit;
                }
                EditText editText5 = merchantPasswordActivity.confirmPasswordInput;
                if (editText5 != null) {
                    Editable confirmText = editText5.getText();
                    if (confirmText != null) {
                        inputText = confirmText.toString();
                    }
                }
                // str.equals(null) is false, so a missing confirm field or null text fails this
                // check just like a mismatch.
                if (!str.equals(inputText)) {
                    ToastUtil.showToast("两次输入的密码不一致");
                    return unit;
                }
                // The ticket comes from a successful verify response, and both values are cleared
                // after a successful save, so saving again needs a fresh code and verification.
                if (StringsKt.isBlank(merchantPasswordActivity.verifyToken) || StringsKt.isBlank(merchantPasswordActivity.smsCode)) {
                    ToastUtil.showToast("请重新验证手机号");
                    return unit;
                }
                merchantPasswordActivity.requesting = true;
                RequestHelper saveHelper = merchantPasswordActivity.getRequestHelper();
                TreeMap saveParams = new TreeMap<>();
                saveParams.put("challenge_id", merchantPasswordActivity.smsCode);
                saveParams.put("ticket", merchantPasswordActivity.verifyToken);
                ArrayList catalogItems = InfoCatalog.items;
                // Only the encrypted form of the password is put into the request map.
                saveParams.put("password", Crypto.encrypt(str, "PASSWORD_KEY_PLACEHOLDER"));
                saveHelper.getClass();
                LiveData saveResult = RequestHelper.postRequest("/api/account/password/save", saveParams);
                // The type 2 callback clears the inputs and ids and then finishes the activity.
                SmsResponseCallback onSaved = new SmsResponseCallback(merchantPasswordActivity, 2);
                saveResult.observe(merchantPasswordActivity, new ObserverWrapper(onSaved, 3));
                return unit;
        }
    }
}
