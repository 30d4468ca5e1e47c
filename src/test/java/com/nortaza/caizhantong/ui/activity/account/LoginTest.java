package com.nortaza.caizhantong.ui.activity.account;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.privacy.PolicyDialog;
import app.util.PrefsStore;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** Password login (LoginActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {
    @Test
    public void passwordLoginStoresTheSessionAndOpensTheDashboard() {
        SignIn.merchant(server, "13800138000");
        assertTrue(PrefsStore.getBoolean("islogin"));
        assertEquals("m13800138000", PrefsStore.getString("ACCOUNT"));
        assertEquals("138****8000", PrefsStore.getString("PHONE"));

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.getBinding().accountInput.setText("m13800138000");
        a.getBinding().passwordInput.setText(SignIn.PASSWORD);
        a.getBinding().agreementCheck.performClick();
        a.getBinding().loginButton.performClick();
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(a));
    }

    @Test
    public void agreementFieldsAndPasswordAreChecked() {
        SignIn.merchant(server, "13800138001");
        Run.wipe();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.getBinding().accountInput.setText("13800138001");
        a.getBinding().passwordInput.setText("wrong.pass1");
        a.getBinding().loginButton.performClick();
        assertTrue(((PolicyDialog) a.accountHelper.getValue()).dialog.isShowing());

        a.getBinding().agreementCheck.performClick();
        a.getBinding().loginButton.performClick();
        assertTrue(Run.toast("账号或密码错误"));
        a.getBinding().passwordInput.setText("short");
        a.getBinding().loginButton.performClick();
        assertTrue(Run.toast("账号或密码错误！"));
        assertNull(Run.nextActivity(a));
        assertFalse(PrefsStore.getBoolean("islogin"));
    }
}
