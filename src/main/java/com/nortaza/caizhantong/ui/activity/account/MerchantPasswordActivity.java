/*
 * Runs the set-or-change login password flow for a logged-in merchant, with all views built in
 * code. onContentReady saves the current TOKEN and leaves at once if the login flag check fails;
 * otherwise buildPage draws step one, phone plus SMS code. The shared fields smsCode, verifyToken
 * and phone carry data between steps. onBackPressed returns from the password step to step one.
 * onResume closes the screen if the stored token has changed. onDestroy cancels the countdown and
 * clears the entered secrets.
 */
package com.nortaza.caizhantong.ui.activity.account;

import kotlin.jvm.internal.Intrinsics;

import app.util.UiFactory;
import app.util.LoginState;
import app.util.PrefsStore;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.handler.LoginStateKt;
import app.account.handler.MultiActivityClickListener;
import app.account.handler.PasswordSubmitAction;

import app.sports.base.SectionScreen;

import kotlin.text.StringsKt;

/**
 * Extends SectionScreen, whose content container, caption and link helpers are used to build each
 * step.
 */
public final class MerchantPasswordActivity extends SectionScreen {
    /**
     * Cleared when going back from the password step and again in onDestroy, so no verification
     * data outlives the flow.
     */
    public String smsCode = "";
    public String verifyToken = "";
    /**
     * Stored TOKEN as read in onContentReady; onResume compares against it to detect a session
     * change.
     */
    public String token = "";
    public boolean requesting;
    /**
     * False after every buildPage call; onBackPressed reads it to choose between going back a step
     * and leaving the screen.
     */
    public boolean onPasswordStep;
    /**
     * Null until a countdown is started; onDestroy cancels it if set, so it does not keep running
     * after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Refilled into the phone field each time buildPage runs, so going back keeps the number the
     * user had.
     */
    public String phone = "";
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public TextView sendCodeButton;

    @Override
    public final void onContentReady() {
        LoginState loginState = LoginState.ISLOGIN;
        // The token is saved before the login check, so onResume has a value to compare against.
        this.token = PrefsStore.getString("TOKEN");
        AccountEntity.Companion.getClass();
        if (!LoginStateKt.syncLoginFlag()) {
            this.finish();
            return;
        }

        this.buildPage();
    }

    /**
     * Builds a single-line input with a 50dp minimum height, 12dp side and 8dp vertical padding,
     * and a rounded background from UiFactory (radius argument 8, two colours).
     */
    public final EditText createInputField(int inputType, String hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setMinimumHeight(this.dpToPx(50));
        editText.setTextSize(14.0F);
        editText.setPadding(this.dpToPx(12), this.dpToPx(8), this.dpToPx(12), this.dpToPx(8));
        UiFactory factory = UiFactory.instance;
        editText.setBackground(UiFactory.createRoundedBackground(this, 8, "#FFFFFF", "#E3EAF4"));
        return editText;
    }

    // Step one: verify the bound phone number with an SMS code.
    public final void buildPage() {
        // Resetting the step flag means a back press from here closes the screen instead of
        // rebuilding.
        this.onPasswordStep = false;
        LoginState loginState = LoginState.ISLOGIN;
        String title;
        // The HAS_PASSWORD preference chooses between the change-password and set-password titles.
        if (PrefsStore.getBoolean("HAS_PASSWORD")) {
            title = "修改登录密码";
        } else {
            title = "设置登录密码";
        }

        this.setTitle(title);
        this.addCaption("1 验证手机号　　—　　2 设置密码");
        this.getContentContainer().addView(this.createTextView("验证绑定手机号", 22.0F, false));
        this.addCaption("请填写当前账号绑定的完整手机号，仅用于本次身份验证。");
        EditText phoneField = this.createInputField(3, "输入绑定手机号");
        phoneField.setText(this.phone);
        // The phone field is capped at 11 characters and the code field at 5, so the user cannot
        // type longer values.
        phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        this.phoneInput = phoneField;
        this.getContentContainer().addView(this.phoneInput);
        LinearLayout codeRow = new LinearLayout(this);
        codeRow.setGravity(16);
        EditText codeField = this.createInputField(2, "请输入短信验证码");
        codeField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        this.codeInput = codeField;
        // Width 0 with weight 1 lets the code field take the width left over beside the 100dp
        // send-code button.
        codeRow.addView(codeField, new LinearLayout.LayoutParams(0, -2, 1.0F));
        TextView codeButton = UiFactory.createTextViewWithDefaults(UiFactory.instance, this, "获取验证码", 12.0F, "#2563EB", 16);
        codeButton.setGravity(17);
        codeButton.setMinimumHeight(this.dpToPx(48));
        codeButton.setPadding(this.dpToPx(12), 0, 0, 0);
        // MultiActivityClickListener (mode 1) handles the send-code tap; the button is kept in a
        // field so other code can update it.
        codeButton.setOnClickListener(new MultiActivityClickListener(this, 1));
        this.sendCodeButton = codeButton;
        codeRow.addView(codeButton, new LinearLayout.LayoutParams(this.dpToPx(100), this.dpToPx(50)));
        ViewGroup container = this.getContentContainer();
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);

        rowParams.topMargin = this.dpToPx(14);
        container.addView(codeRow, rowParams);
        this.addCaption("请勿向他人透露验证码。");
        // The next-step link runs PasswordSubmitAction (mode 0).
        this.getContentContainer().addView(this.addLinkItem("下一步", new PasswordSubmitAction(this, 0)));
    }

    @Override
    public final void onBackPressed() {
        // On the password step, back returns to step one and clears the SMS code and verify token
        // so they must be obtained again; phone is kept and refilled.
        if (this.onPasswordStep) {
            this.verifyToken = "";
            this.smsCode = "";
            this.buildPage();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A blank saved token skips the check. Otherwise a stored TOKEN that differs from the one
        // saved at start closes the screen.
        if (!StringsKt.isBlank(this.token)) {
            String savedToken = this.token;
            LoginState loginState = LoginState.ISLOGIN;
            if (!Intrinsics.areEqual(savedToken, PrefsStore.getString("TOKEN"))) {
                this.finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling the timer stops further ticks after the activity is destroyed.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Each input may still be null if the password step was never built, hence the null checks
        // before clearing the typed text.
        EditText passwordField = this.passwordInput;
        Editable passwordText;
        if (passwordField != null) {
            passwordText = passwordField.getText();
            if (passwordText != null) {
                passwordText.clear();
            }
        }

        EditText confirmField = this.confirmPasswordInput;
        if (confirmField != null) {
            Editable confirmText = confirmField.getText();
            if (confirmText != null) {
                confirmText.clear();
            }
        }

        // Clears the in-memory verification data and phone before the base class tears the screen
        // down.
        this.verifyToken = "";
        this.smsCode = "";
        this.phone = "";
        super.onDestroy();
    }
}
