/*
 * Runs the account log-off request screen. Two lazy values hold the view binding and a captcha
 * dialog. onPrepareLayout wires four buttons and sets the captcha dialog's listener.
 * onContentReady makes the notice title inside the agreement sentence tappable and coloured.
 * submitLogOff passes the request through ordered gates: agreement, phone format, code length, a
 * second confirmation, an in-flight flag and stored uid/account values. Only then does it post the
 * request and observe the result. The flags noticeAgreed, confirmedSubmit and submitting carry
 * state between taps and dialogs.
 */
package com.nortaza.caizhantong.ui.activity.account;

import kotlin.jvm.internal.Intrinsics;

import captcha.CaptchaDialog;

import kotlin.text.StringsKt;

import app.util.ToastUtil;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.SendCodeCallback;

import app.dialog.CustomDialog;

import app.account.ViewUtil;

import app.base.BaseActivity;

import databinding.LogOffBinding;

import app.callback.ObserverWrapper;

import app.network.RequestHelper;

import app.account.handler.LogOffResultHandler;
import app.account.handler.LogOffInitializer;
import app.account.handler.LogOffClickListener;
import app.account.handler.CompatHolder;

import app.lazy.LazyValue;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.TreeMap;
import java.util.regex.Pattern;

public final class LogOffActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on the first getValue; onPrepareLayout casts it to CaptchaDialog, so the initializer
     * must yield that type.
     */
    public final LazyValue dialogHelper = new LazyValue(

            new LogOffInitializer(this, 0));

    public final LazyValue binding = new LazyValue(

            new LogOffInitializer(this, 1));

    /**
     * Flipped by toggleAgreement; while false, submitLogOff stops at the reading-notice dialog.
     */
    public boolean noticeAgreed;

    /**
     * While false, submitLogOff shows the confirmation dialog and returns instead of sending.
     */
    public boolean confirmedSubmit;

    /**
     * Set just before the request is posted; while true, further submit taps return early, so only
     * one log-off request is in flight.
     */
    public boolean submitting;

    /**
     * The branch is chosen by the old value: false means the box is now being ticked and gets the
     * checked image and background. The flag is flipped only after the views are updated.
     */
    public final void toggleAgreement() {
        if (!noticeAgreed) {
            getBinding().agreementCheck.setImageResource(2131165603);

            getBinding().agreementCheck.setBackgroundResource(2131165340);
        } else {
            getBinding().agreementCheck.setBackgroundResource(2131165396);

            getBinding().agreementCheck.setImageResource(2131165341);
        }

        // XOR with true negates the flag, so each call alternates false, true, false.
        noticeAgreed = noticeAgreed ^ true;
    }

    // Requires the notice to be agreed and a second confirmation before the request is sent.
    public final void submitLogOff() {
        CustomDialog dialog;

        // The agreement gate comes first, so an unticked box blocks even a fully filled form. The
        // secondary button's LogOffInitializer (mode 2) handles the user's choice to continue.
        if (!noticeAgreed) {
            dialog = new CustomDialog();
            dialog.build(this);
            dialog.setTitle("请先阅读注销须知");
            dialog.setMessage("注销会影响商家版登录和店铺管理权限。请确认了解30天冷静期及账号影响后继续。");
            dialog.setPrimaryButton("返回阅读", null);
            dialog.setSecondaryButton(
                    "已阅读并勾选",
                    new LogOffInitializer(this, 2)
            );
            dialog.show();
            return;
        }
        String phone = ViewUtil.getTrimmedText(getBinding().phoneInput);

        String code = StringsKt.trim(
                getBinding().codeInput.getText().toString()
        ).toString();

        // The phone must be exactly 11 digits: a 1, then 3 to 9, then nine more digits. A number
        // starting 13 passes; one starting 12, or with 10 digits, fails.
        String pattern = "^1[3-9]\\d{9}$";

        // Throws if the trimmed phone text is null, before any matching happens.
        Intrinsics.checkNotNullParameter(
                phone,
                "phone"
        );

        if (!Pattern.matches(pattern, phone)) {
            ToastUtil.showToast("请填写当前账号绑定的完整手机号");

            return;
        }
        // The trimmed code must be exactly 5 characters: 4 or 6 characters both get the same
        // toast.
        if (code.length() != 5) {
            ToastUtil.showToast("请填写短信验证码");
            return;
        }
        // Reached only after the agreement, phone and code checks pass, so the confirmation dialog
        // appears only for a valid form.
        if (!confirmedSubmit) {
            dialog = new CustomDialog();
            dialog.build(this);
            dialog.setTitle(
                    "确认提交注销申请？"
            );

            dialog.setMessage(
                    "提交后账号进入30天冷静期并退出所有设备。管理中的店铺或待审核申请未处理时不能注销。"
            );

            dialog.setPrimaryButton("暂不注销", null);

            dialog.setSecondaryButton(
                    "确认申请注销",
                    new LogOffInitializer(this, 3)
            );

            dialog.show();
            return;
        }
        // Guards against double submission once confirmation is given.
        if (submitting) {
            return;
        }
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");

        String account = PrefsStore.getString("ACCOUNT");

        // isBlank is true for empty or whitespace-only text; if either stored value is blank,
        // nothing is sent and the user is asked to log in again.
        if (!StringsKt.isBlank(uid) &&
                !StringsKt.isBlank(account)) {
            submitting = true;

            scheduleLoadingHide();
            RequestHelper viewModel =

                    getViewModel();

            // TreeMap keeps the keys sorted, so the parameters are iterated as account, code,
            // phone, uid, whatever order they are put in.
            TreeMap params = new TreeMap();

            params.put("account", account);
            params.put("uid", uid);
            params.put("phone", phone);
            params.put("code", code);
            viewModel.getClass();
            LiveData result =
                    RequestHelper.postRequest("/api/account/log_off", params);
            LogOffResultHandler resultHandler = new LogOffResultHandler(this, 1);

            // Observing with this activity as LifecycleOwner means LiveData stops delivering once
            // the activity is destroyed; LogOffResultHandler (mode 1) receives the outcome.
            result.observe(this, new ObserverWrapper(resultHandler, 2));

            return;
        }
        ToastUtil.showToast("账号数据异常，请重新登录后重试");
    }

    @Override
    public final void onPrepareLayout() {
        // Each button shares LogOffClickListener and is told apart by its integer: 0 back, 1
        // agreement box, 2 send code, 3 submit.
        getBinding().backButton.setOnClickListener(new LogOffClickListener(this, 0));
        getBinding().agreementCheck.setOnClickListener(new LogOffClickListener(this, 1));
        getBinding().sendCodeButton.setOnClickListener(new LogOffClickListener(this, 2));
        getBinding().submitButton.setOnClickListener(new LogOffClickListener(this, 3));
        // First access creates the captcha dialog, which then gets a CompatHolder (mode 0) as its
        // listener before any send-code tap can open it.
        CaptchaDialog captchaDialog = (CaptchaDialog) dialogHelper.getValue();

        CompatHolder listener = new CompatHolder(0, this);

        captchaDialog.getClass();
        captchaDialog.listener = listener;
    }

    @Override
    public final void onContentReady() {
        TextView textView = getBinding().noticeText;

        textView.setText("申请注销即代表您已阅读并同意示例平台《注销须知》");
        SpannableString spannableString =
                new SpannableString("申请注销即代表您已阅读并同意示例平台《注销须知》");
        String needle = "《注销须知》";
        String source = "申请注销即代表您已阅读并同意示例平台《注销须知》";
        String textToFind = needle;
        int fromIndex = 0;

        // The needle is searched case-sensitively from index 0. The sentence has 18 characters
        // before 《注销须知》, so start is 18, end is 18 + 6 = 24, and the span covers the last six
        // characters. If the needle were not in the text, start would be -1 and setSpan would
        // reject the range.
        int start =
                StringsKt.indexOf(
                        source,
                        textToFind,
                        fromIndex,
                        false
                );

        int end = start + needle.length();
        int flags = 33;
        SpannableString spannableStringCopy = spannableString;
        // SendCodeCallback (mode 2) is attached over the notice title so that tapping it runs that
        // callback.
        spannableStringCopy.setSpan(
                new SendCodeCallback(
                        this,
                        2
                ),

                start,
                end,
                flags
        );

        int color = getResources().getColor(2131035092, null);
        // The same range gets a text colour so the tappable part stands out from the sentence.
        spannableStringCopy.setSpan(
                new ForegroundColorSpan(color),

                start,
                end,
                flags
        );

        textView.setText(spannableStringCopy);
        // LinkMovementMethod is what makes click spans in a TextView respond to taps; without it,
        // the span above would not react.
        textView.setMovementMethod(
                LinkMovementMethod.getInstance()
        );

        // A transparent highlight keeps the tapped title from showing a coloured background.
        textView.setHighlightColor(0);
    }

    public final LogOffBinding getBinding() {
        Object value = binding.getValue();
        LogOffBinding logOffBinding = (LogOffBinding) value;
        return logOffBinding;
    }

    @Override
    public final View createContentView() {
        LinearLayout linearLayout = getBinding().rootView;

        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");

        return linearLayout;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
