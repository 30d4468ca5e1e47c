package com.nortaza.caizhantong.ui.activity.account.phone;

import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.account.MerchantPasswordActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import captcha.CaptchaDialog;
import databinding.ChangePassWordBinding;
import databinding.PhoneForgetPwdBinding;
import testing.Run;
import testing.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import testing.StandInTest;

/** Forgotten password by phone, and the change of password while signed in (both screens). */
@RunWith(RobolectricTestRunner.class)
public class PhoneForgetPwdTest extends StandInTest {
    /** A signed-out merchant on the screen, with a code sent to phone. Field names: see the watchers. */
    private static PhoneForgetPwdActivity withCode(String phone) {
        SignIn.merchant(server, phone);
        Run.wipe();
        PhoneForgetPwdActivity a = Robolectric.buildActivity(PhoneForgetPwdActivity.class).setup().get();
        PhoneForgetPwdBinding b = a.getBinding();
        b.etPhone.setText(phone);               // the phone field (watcher 2)
        b.sendCodeButton.performClick();
        Run.passCaptcha((CaptchaDialog) a.captchaDialog.getValue());
        assertTrue(Run.until(() -> "验证码已发送".contentEquals(b.sendCodeButton.getText())));
        return a;
    }

    @Test
    public void resetLetsTheNewPasswordIn() {
        PhoneForgetPwdActivity a = withCode("13600136000");
        PhoneForgetPwdBinding b = a.getBinding();
        b.etCode.setText(server.lastCode("13600136000"));  // the code field (watcher 0)
        b.etPassword.setText("NewPass.99");                // the password (watcher 1)
        b.etConfirmPassword.setText("NewPass.99");         // its repetition (watcher 3)
        b.submitButton.performClick();
        assertTrue(Run.toast("密码重置成功，请重新登录"));
        assertTrue(a.isFinishing());
        LoginActivity login = Run.login("13600136000", "NewPass.99");
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(login));
    }

    @Test
    public void mismatchShortOrWrongCodeIsRefused() {
        PhoneForgetPwdActivity a = withCode("13600136001");
        PhoneForgetPwdBinding b = a.getBinding();
        b.etCode.setText("1234");
        b.submitButton.performClick();
        assertTrue(Run.toast("请填写正确的验证码！"));
        String code = server.lastCode("13600136001");
        b.etCode.setText(code.equals("00000") ? "11111" : "00000");
        b.etPassword.setText("NewPass.99");
        b.etConfirmPassword.setText("NewPass.98");
        b.submitButton.performClick();
        assertTrue(Run.toast("密码格式不正确！"));
        b.etConfirmPassword.setText("NewPass.99");
        b.submitButton.performClick();
        assertTrue(Run.toast("验证码错误或已失效"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheOldOneAndANewOne() {
        SignIn.merchant(server, "13600136002");
        ChangePassWordActivity a = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        ChangePassWordBinding b = a.getBinding();
        b.passwordInput.setText(SignIn.PASSWORD);          // the old password (watcher 2)
        b.confirmPasswordInput.setText(SignIn.PASSWORD);   // the new one (watcher 1)
        b.submitButton.performClick();
        assertTrue(Run.toast("新密码不能和原密码相同"));
        b.passwordInput.setText("Wrong.pass1");
        b.confirmPasswordInput.setText("Changed.77");
        b.submitButton.performClick();
        assertTrue(Run.toast("原始密码错误，请查正后再试！"));
        b.passwordInput.setText(SignIn.PASSWORD);
        b.submitButton.performClick();
        assertTrue(Run.toast("密码修改成功"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void merchantPasswordIsSetAfterThePhoneIsVerified() {
        SignIn.merchant(server, "13600136003");
        MerchantPasswordActivity a = Robolectric.buildActivity(MerchantPasswordActivity.class).setup().get();
        a.phoneInput.setText("13600136009");
        a.sendCodeButton.performClick();
        assertTrue(Run.toast("请输入当前账号绑定的手机号"));
        a.phoneInput.setText("13600136003");
        a.sendCodeButton.performClick();
        assertTrue(Run.toast("验证码已发送"));
        a.codeInput.setText(server.lastCode("13600136003"));
        Run.tap(a, "下一步");
        assertTrue(Run.until(() -> a.passwordInput != null));
        a.passwordInput.setText("Again.2027");
        a.confirmPasswordInput.setText("Again.2028");
        Run.tap(a, "保存密码");
        assertTrue(Run.toast("两次输入的密码不一致"));
        a.confirmPasswordInput.setText("Again.2027");
        Run.tap(a, "保存密码");
        assertTrue(Run.toast("密码已设置"));
        assertTrue(a.isFinishing());
        LoginActivity login = Run.login("13600136003", "Again.2027");
        assertEquals(MerchantQualificationActivity.class.getName(), Run.nextActivity(login));
    }
}
