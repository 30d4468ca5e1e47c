package com.nortaza.caizhantong.ui.activity.account.phone;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;
import captcha.CaptchaDialog;
import databinding.PhoneRegisterBinding;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** Phone registration. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterTest extends StandInTest {
    /** Fills the form (account name, phone, password) and has a code sent to phone. */
    private static PhoneRegisterActivity form(String name, String phone) {
        PhoneRegisterActivity a = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        PhoneRegisterBinding b = a.getBinding();
        b.etUsername.setText(name);          // the account-name field (watcher 0)
        b.etPhone.setText(phone);            // the phone field (watcher 4)
        b.etPassword.setText("Secret.123");  // the password field (watcher 3)
        b.sendCodeButton.performClick();
        Run.passCaptcha((CaptchaDialog) a.captchaDialog.getValue());
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        b.agreementCheck.performClick();     // the agreement check box
        return a;
    }

    @Test
    public void registerOpensTheDashboard() {
        PhoneRegisterActivity a = form("shop.owner1", "13700137000");
        a.getBinding().etCode.setText(server.lastCode("13700137000"));
        a.getBinding().registerButton.performClick();
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(a));
        assertEquals("shop.owner1", PrefsStore.getString("ACCOUNT"));
    }

    @Test
    public void badFieldsAndWrongCodeAreRefused() {
        PhoneRegisterActivity a = form("shop.owner2", "13700137001");
        PhoneRegisterBinding b = a.getBinding();
        b.etUsername.setText("abc");
        assertEquals(View.VISIBLE, b.usernameError.getVisibility());
        b.etUsername.setText("shop.owner2");
        b.etCode.setText("123");
        assertEquals(View.VISIBLE, b.codeError.getVisibility());
        String code = server.lastCode("13700137001");
        b.etCode.setText(code.equals("00000") ? "11111" : "00000");
        b.registerButton.performClick();
        assertTrue(Run.toast("验证码错误或已失效"));
        assertNull(Run.nextActivity(a));
    }
}
