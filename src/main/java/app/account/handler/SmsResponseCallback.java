/*
 * Handles the server responses for the three steps of the merchant password flow, chosen by type:
 * sending the SMS code, verifying it, and saving the password. Each branch first drops a response
 * whose session token no longer matches the stored TOKEN preference, clears the requesting flag
 * set by PasswordSubmitAction, and treats code 0 as success, otherwise showing the server message
 * or a fallback. The send step stores the challenge id and starts ResendCountDownTimer. The verify
 * step stores the ticket and builds the new-password form. The save step clears the inputs and
 * ids, then finishes the activity.
 */
package app.account.handler;

import android.os.CountDownTimer;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.TransformFunction;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.MerchantPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class SmsResponseCallback implements TransformFunction {

    public final int type;

    public final MerchantPasswordActivity activity;

    public SmsResponseCallback(MerchantPasswordActivity merchantPasswordActivity, int i) {
        this.type = i;
        this.activity = merchantPasswordActivity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        // This stays null when the response has no data object, and it is then replaced below by a
        // fallback.
        String optString = null;
        Unit unit = Unit.INSTANCE;
        String str = "";
        MerchantPasswordActivity merchantPasswordActivity = this.activity;
        // The observed value must be a DataBean, because any other type makes this cast throw.
        DataBean dataBean = (DataBean) obj;
        // 0: code sent, 1: code verified, otherwise: password saved
        switch (this.type) {
            case 0: {
                String sessionToken = merchantPasswordActivity.token;
                LoginState loginState = LoginState.ISLOGIN;
                // Ignore responses that belong to a different login session
                if (!Intrinsics.areEqual(sessionToken, PrefsStore.getString("TOKEN"))) {
                    return unit;
                }
                merchantPasswordActivity.requesting = false;
                TextView textView = merchantPasswordActivity.sendCodeButton;
                if (textView != null) {
                    // The button is re-enabled on any accepted response so the user can retry
                    // after a failure, and on success the timer started below disables it again on
                    // its ticks.
                    textView.setEnabled(true);
                }
                Integer code = dataBean.getCode();
                // A missing code counts as a failure just like a non-zero one.
                if (code == null || code.intValue() != 0) {
                    String msg = dataBean.getMsg();
                    ToastUtil.showToast(msg == null ? "验证码发送失败" : msg);
                    return unit;
                }
                JSONObject data = dataBean.getData();
                if (data != null) {
                    optString = data.optString("challengeId");
                }
                if (optString == null) {
                    optString = "";
                }
                // A new challenge id replaces the old one and the ticket is cleared, so an earlier
                // verification cannot be paired with a new code. An empty id is still stored,
                // which makes the verify step reject input until a new code is sent.
                merchantPasswordActivity.smsCode = optString;
                merchantPasswordActivity.verifyToken = "";
                if (optString.length() == 0) {
                    ToastUtil.showToast("验证码发送未完成，请重试");
                    return unit;
                }
                ToastUtil.showToast("验证码已发送");
                CountDownTimer countDownTimer = merchantPasswordActivity.countDownTimer;
                // The running timer is cancelled before the new one starts, so two timers never
                // write to the same button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                merchantPasswordActivity.countDownTimer = new ResendCountDownTimer(merchantPasswordActivity).start();
                return unit;
            }
            case 1: {
                String sessionToken = merchantPasswordActivity.token;
                LoginState loginState = LoginState.ISLOGIN;
                if (!Intrinsics.areEqual(sessionToken, PrefsStore.getString("TOKEN"))) {
                    return unit;
                }
                merchantPasswordActivity.requesting = false;
                Integer code = dataBean.getCode();
                if (code != null && code.intValue() == 0) {
                    JSONObject data = dataBean.getData();
                    if (data != null) {
                        optString = data.optString("ticket");
                    }
                    if (optString != null) {
                        str = optString;
                    }
                    // The ticket is stored even when blank, and a blank ticket makes the save step
                    // ask the user to verify the phone number again.
                    merchantPasswordActivity.verifyToken = str;
                    if (StringsKt.isBlank(str)) {
                        ToastUtil.showToast("身份验证未完成，请重试");
                        return unit;
                    }
                    EditText editText = merchantPasswordActivity.codeInput;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                    // The countdown is stopped because the resend button is no longer needed once
                    // the code is verified.
                    CountDownTimer countDownTimer2 = merchantPasswordActivity.countDownTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    merchantPasswordActivity.onPasswordStep = true;
                    // The title depends on the HAS_PASSWORD preference: it reads "change" when a
                    // password already exists and "set" when none does.
                    merchantPasswordActivity.setTitle(PrefsStore.getBoolean("HAS_PASSWORD") ? "修改登录密码" : "设置登录密码");
                    merchantPasswordActivity.addCaption("\u2713 验证手机号\u3000\u3000\u2014\u3000\u30002 设置密码");
                    merchantPasswordActivity.getContentContainer().addView(merchantPasswordActivity.createTextView("设置新的登录密码", 22.0f, false));
                    // takeLast keeps the last four characters of the phone number, so
                    // "12345678901" is shown as "8901", and a shorter value is shown whole.
                    merchantPasswordActivity.addCaption("已验证尾号" + StringsKt.takeLast(merchantPasswordActivity.phone, 4) + "的手机号");
                    merchantPasswordActivity.passwordInput = merchantPasswordActivity.createInputField(129, "请输入新密码");
                    merchantPasswordActivity.confirmPasswordInput = merchantPasswordActivity.createInputField(129, "再次输入新密码");
                    merchantPasswordActivity.getContentContainer().addView(merchantPasswordActivity.passwordInput);
                    ViewGroup contentLayout2 = merchantPasswordActivity.getContentContainer();
                    EditText editText3 = merchantPasswordActivity.confirmPasswordInput;
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the confirm field is full
                    // width and gets a 14 dp gap above it.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = merchantPasswordActivity.dpToPx(14);
                    contentLayout2.addView(editText3, layoutParams);
                    // This caption describes the rule that PasswordSubmitAction enforces with its
                    // pattern, so the two must be changed together.
                    merchantPasswordActivity.addCaption("8\u201416位字母、数字或 . _ - 符号");
                    // The save button uses PasswordSubmitAction with type 1, which takes its
                    // non-zero save branch.
                    merchantPasswordActivity.getContentContainer().addView(merchantPasswordActivity.addLinkItem("保存密码", new PasswordSubmitAction(merchantPasswordActivity, 1)));
                    return unit;
                }
                String msg = dataBean.getMsg();
                ToastUtil.showToast(msg == null ? "验证码验证失败" : msg);
                return unit;
            }
            default: {
                String sessionToken = merchantPasswordActivity.token;
                LoginState loginState = LoginState.ISLOGIN;
                if (!Intrinsics.areEqual(sessionToken, PrefsStore.getString("TOKEN"))) {
                    return unit;
                }
                merchantPasswordActivity.requesting = false;
                Integer code2 = dataBean.getCode();
                if (code2 != null && code2.intValue() == 0) {
                    EditText editText4 = merchantPasswordActivity.passwordInput;
                    if (editText4 != null) {
                        Editable text2 = editText4.getText();
                        if (text2 != null) {
                            text2.clear();
                        }
                    }
                    EditText editText5 = merchantPasswordActivity.confirmPasswordInput;
                    if (editText5 != null) {
                        Editable text3 = editText5.getText();
                        if (text3 != null) {
                            text3.clear();
                        }
                    }
                    // Clearing both ids means another save would need a new code and a new
                    // verification.
                    merchantPasswordActivity.verifyToken = "";
                    merchantPasswordActivity.smsCode = "";
                    LoginState.HAS_PASSWORD.setValue(true);
                    ToastUtil.showToast("密码已设置");
                    merchantPasswordActivity.finish();
                    return unit;
                }
                String msg2 = dataBean.getMsg();
                ToastUtil.showToast(msg2 == null ? "密码设置失败" : msg2);
                return unit;
            }
        }
    }
}
