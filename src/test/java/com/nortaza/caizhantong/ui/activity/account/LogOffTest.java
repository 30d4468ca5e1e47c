package com.nortaza.caizhantong.ui.activity.account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;
import captcha.CaptchaDialog;
import databinding.LogOffBinding;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** Log off: the notice, the bound phone and its code, the confirmation, then the account is gone. */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest extends StandInTest {
    private static LogOffActivity withCode(String phone) {
        SignIn.merchant(server, phone);
        LogOffActivity a = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        LogOffBinding b = a.getBinding();
        b.phoneInput.setText(phone);
        b.sendCodeButton.performClick();
        Run.passCaptcha((CaptchaDialog) a.dialogHelper.getValue());
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        return a;
    }

    @Test
    public void logOffEndsTheAccount() {
        LogOffActivity a = withCode("13500135000");
        a.getBinding().codeInput.setText(server.lastCode("13500135000"));
        a.getBinding().agreementCheck.performClick();
        a.getBinding().submitButton.performClick();
        Run.tapInDialog("确认申请注销");
        assertEquals(LogOffSuccessActivity.class.getName(), Run.nextActivity(a));
        assertFalse(PrefsStore.getBoolean("islogin"));
        LoginActivity login = Run.login("13500135000", SignIn.PASSWORD);
        assertTrue(Run.toast("账号或密码错误"));
        assertNull(Run.nextActivity(login));
    }

    @Test
    public void noticePhoneAndCodeAreChecked() {
        LogOffActivity a = withCode("13500135001");
        LogOffBinding b = a.getBinding();
        b.submitButton.performClick();
        Run.tapInDialog("已阅读并勾选");
        assertTrue(a.noticeAgreed);
        b.phoneInput.setText("1350013500");
        b.submitButton.performClick();
        assertTrue(Run.toast("请填写当前账号绑定的完整手机号"));
        b.phoneInput.setText("13500135001");
        b.codeInput.setText("123");
        b.submitButton.performClick();
        assertTrue(Run.toast("请填写短信验证码"));
        String code = server.lastCode("13500135001");
        b.codeInput.setText(code.equals("00000") ? "11111" : "00000");
        b.submitButton.performClick();
        Run.tapInDialog("确认申请注销");
        assertTrue(Run.toast("验证码错误或已失效"));
        assertNull(Run.nextActivity(a));
        assertTrue(PrefsStore.getBoolean("islogin"));
    }
}
