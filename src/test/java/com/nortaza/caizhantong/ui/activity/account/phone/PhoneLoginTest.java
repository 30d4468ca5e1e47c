package com.nortaza.caizhantong.ui.activity.account.phone;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import captcha.CaptchaDialog;
import databinding.PhoneLoginBinding;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** Phone-code login: the captcha, the code by "SMS", the login. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends StandInTest {
    @Test
    public void codeLoginOpensTheDashboard() {
        String phone = "13900139000";
        SignIn.merchant(server, phone);
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        PhoneLoginBinding b = a.getBinding();
        b.etPhone.setText(phone);
        b.sendCodeButton.performClick();
        CaptchaDialog captcha = (CaptchaDialog) a.captchaDialog.getValue();
        assertTrue(captcha.dialog.isShowing());
        Run.passCaptcha(captcha);
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        b.etCode.setText(server.lastCode(phone));
        b.agreementCheck.performClick();
        b.loginButton.performClick();
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(a));
    }

    @Test
    public void wrongCaptchaOrCodeIsRefused() {
        String phone = "13900139001";
        SignIn.merchant(server, phone);
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        PhoneLoginBinding b = a.getBinding();
        b.etPhone.setText(phone);
        b.sendCodeButton.performClick();
        CaptchaDialog captcha = (CaptchaDialog) a.captchaDialog.getValue();
        Run.typeCaptcha(captcha, "????");
        assertTrue(captcha.dialog.isShowing());
        Run.settle();
        assertNull(server.lastCode(phone));

        Run.passCaptcha(captcha);
        assertTrue(Run.until(() -> server.lastCode(phone) != null));
        b.agreementCheck.performClick();
        b.etCode.setText("1234");
        b.loginButton.performClick();
        assertTrue(Run.toast("验证码错误！"));
        String wrong = server.lastCode(phone).equals("00000") ? "11111" : "00000";
        b.etCode.setText(wrong);
        b.loginButton.performClick();
        assertTrue(Run.toast("验证码错误或已失效"));
        assertNull(Run.nextActivity(a));
        assertFalse(a.isFinishing());
    }
}
