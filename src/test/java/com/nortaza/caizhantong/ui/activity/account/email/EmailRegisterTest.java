package com.nortaza.caizhantong.ui.activity.account.email;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.DialogHolder;
import app.util.PrefsStore;
import databinding.ActivityEmailRegisterBinding;
import stubs.server.StandInServer;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E-mail registration: the code by "mail", the invitation notice, the agreement, the register. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Run.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void phone() {
        Run.phone();
    }

    @After
    public void wipe() {
        Run.wipe();
    }

    @Test
    public void registerAfterTheNoticeOpensTheDashboard() {
        EmailRegisterActivity a = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        ActivityEmailRegisterBinding b = a.getBinding();
        b.etEmail.setText("mailshop1");                 // the account-name field (watcher 0)
        b.etPassword.setText("owner@shop.example");     // the e-mail field (watcher 2)
        b.etConfirmPassword.setText("Secret.123");      // the password field (watcher 4)
        b.sendCodeButton.performClick();
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        b.etCode.setText(server.lastCode("owner@shop.example"));

        b.registerButton.performClick();                // no invitation code: the notice first
        assertTrue(((DialogHolder) a.captchaDialog.getValue()).dialog.isShowing());
        b.passwordToggle.performClick();
        b.registerButton.performClick();
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(a));
        assertEquals("mailshop1", PrefsStore.getString("ACCOUNT"));
    }
}
