package com.nortaza.caizhantong.ui.activity.account.email;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.DialogHolder;
import app.privacy.PolicyDialog;
import app.util.PrefsStore;
import databinding.ActivityEmailRegisterBinding;
import databinding.EmailForgetPwdBinding;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** E-mail registration (the code by "mail", the invitation notice, the agreement) and reset by mail. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterTest extends StandInTest {
    /** Registers name with mail on the screen; returns it after its reply routed on. */
    private static EmailRegisterActivity register(String name, String mail) {
        EmailRegisterActivity a = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        ActivityEmailRegisterBinding b = a.getBinding();
        b.etEmail.setText(name);                 // the account-name field (watcher 0)
        b.etPassword.setText(mail);              // the e-mail field (watcher 2)
        b.etConfirmPassword.setText("Secret.123"); // the password field (watcher 4)
        b.sendCodeButton.performClick();
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        b.etCode.setText(server.lastCode(mail));

        b.registerButton.performClick();         // no invitation code: the notice first
        assertTrue(((DialogHolder) a.captchaDialog.getValue()).dialog.isShowing());
        b.agreementCheck.performClick();
        b.registerButton.performClick();
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(a));
        return a;
    }

    @Test
    public void registerAfterTheNoticeOpensQualification() {
        register("mailshop1", "owner@shop.example");
        assertEquals("mailshop1", PrefsStore.getString("ACCOUNT"));
    }

    @Test
    public void acceptingThePolicyDialogTicksTheAgreement() {
        EmailRegisterActivity a = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        a.getBinding().registerButton.performClick(); // the invitation notice
        a.getBinding().registerButton.performClick(); // no agreement yet: the policy dialog
        PolicyDialog policy = (PolicyDialog) a.policyDialog.getValue();
        assertTrue(policy.dialog.isShowing());
        policy.binding.confirmButton.performClick();  // 同意
        assertTrue(a.agreementAccepted);
    }

    @Test
    public void forgottenPasswordIsResetByMail() {
        register("mailshop2", "two@shop.example");
        Run.wipe();
        EmailForgetPwdActivity a = Robolectric.buildActivity(EmailForgetPwdActivity.class).setup().get();
        EmailForgetPwdBinding b = a.getBinding();
        b.etEmail.setText("mailshop2");                 // the account field (watcher 0)
        b.etConfirmPassword.setText("one@shop.example"); // the e-mail field (watcher 2)
        b.sendCodeButton.performClick();
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        b.etCode.setText(server.lastCode("one@shop.example"));
        b.etPassword.setText("Reset.2026");
        b.submitButton.performClick();
        assertTrue(Run.toast("账号与邮箱不匹配"));

        b.etConfirmPassword.setText("two@shop.example");
        b.sendCodeButton.performClick();
        assertTrue(Run.until(() -> server.lastCode("two@shop.example") != null));
        b.etCode.setText(server.lastCode("two@shop.example"));
        b.submitButton.performClick();
        assertTrue(Run.toast("密码重置成功，请重新登录"));
        assertTrue(a.isFinishing());
        LoginActivity login = Run.login("mailshop2", "Reset.2026");
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(login));
    }
}
