/*
 * Drives the email registration screen's buttons and sends its two requests, a mail-code request
 * and the registration itself, using form values from the activity's store. Registration must pass
 * two gates in order. The first is a one-time invitation-code reminder dialog, shown when no
 * invitation code was entered. The second is the policy agreement: if it has not been accepted,
 * the policy dialog is shown instead of sending. Responses are observed on the activity's
 * lifecycle and passed to EmailRegisterResultCallback, in mode 1 for the code and mode 0 for
 * registration.
 */
package account.email;

import app.base.InfoCatalog;

import app.callback.ObserverWrapper;

import app.common.util.IntentExtras;

import app.dialog.DialogHolder;

import app.network.RequestHelper;

import app.privacy.PolicyDialog;

import androidx.lifecycle.LiveData;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nortaza.caizhantong.ui.activity.account.email.EmailRegisterActivity;

import databinding.AccountForm;
import databinding.DialogEmailRegisterBinding;

import app.crypto.Crypto;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * action 0 closes the screen, 1 requests an email code, 2 registers, and any other value toggles
 * the agreement.
 */
public final class EmailRegisterClickListener implements View.OnClickListener {
    public final int action;
    public final EmailRegisterActivity activity;

    public EmailRegisterClickListener(EmailRegisterActivity activity, final int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EmailRegisterActivity act = this.activity;
        switch (this.action) {
            case 0 -> {
                act.finish();
                return;
            }
            case 1 -> {
                // If the store cannot build a code request it returns null, and the tap sends
                // nothing.
                TreeMap<String, Object> params = act.store.buildCodeRequest();
                if (params != null) {
                    act.scheduleLoadingHide();
                    act.getViewModel().getClass();
                    LiveData response = RequestHelper.postRequest("/api/account/get_mail_code", params);
                    EmailRegisterResultCallback handler = new EmailRegisterResultCallback(act, 1);
                    response.observe(act, new ObserverWrapper(handler, 6));
                }
                return;
            }
            case 2 -> {
                AccountForm store = act.store;
                String invitationCode = (String) store.invitationCode;
                if (invitationCode == null || invitationCode.length() == 0) {
                    // The reminder is shown once: agreed is set after showing it and the method
                    // returns, so the user must tap again, and that next tap goes straight to the
                    // agreement check.
                    if (!act.agreed) {
                        DialogHolder dialogHolder = (DialogHolder) act.captchaDialog.getValue();
                        DialogEmailRegisterBinding binding = dialogHolder.binding;
                        if (binding != null) {
                            // Each binding access is null-checked on its own, so the Dialog is
                            // still shown when it exists even if its binding is missing.
                            binding.confirmButton.setText("重要提示");
                        }
                        DialogEmailRegisterBinding binding2 = dialogHolder.binding;
                        if (binding2 != null) {
                            binding2.messageText.setText("输入邀请码，你和邀请人会同时获得一个月会员，请正确填写邀请码！");
                        }
                        DialogHolder dialogHolder2 = (DialogHolder) act.captchaDialog.getValue();
                        Dialog dialog = dialogHolder2.dialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                        Dialog dialog2 = dialogHolder2.dialog;
                        Window window = dialog2 != null ? dialog2.getWindow() : null;
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width
                            // dialog whose height fits its content, drawn over a transparent
                            // window background.
                            attributes.width = -1;
                            attributes.height = -2;
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            window.setAttributes(attributes);
                        }
                        act.agreed = true;
                        return;
                    }
                }
                // Registration goes ahead only while agreementAccepted is true. Otherwise the policy
                // dialog is shown and nothing is sent.
                if (!act.agreementAccepted) {
                    PolicyDialog policyDialog = (PolicyDialog) act.policyDialog.getValue();
                    policyDialog.showDialog();
                    return;
                }
                TreeMap<String, Object> params2 = null;
                String email = (String) store.email;
                String code = (String) store.code;
                String account = (String) store.account;
                String password = (String) store.password;
                // If any of email, code, account or password is null or empty, params2 stays null,
                // so nothing is sent and no message is shown.
                if (email != null && !email.isEmpty() && code != null && !code.isEmpty() && account != null && !account.isEmpty() && password != null && !password.isEmpty()) {
                    params2 = new TreeMap<>();
                    params2.put("email", email);
                    params2.put("code", code);
                    params2.put("account", account);
                    ArrayList items = InfoCatalog.items;
                    params2.put("password", Crypto.encrypt(password, "PASSWORD_KEY_PLACEHOLDER"));
                    String invCode = (String) store.invitationCode;
                    // The invitation code is added whenever it is non-null, including an empty
                    // string; a null one is left out of the map.
                    if (invCode != null) {
                        params2.put("invitation_code", invCode);
                    }
                    // Common parameters are merged in after the form values, into the same sorted
                    // map.
                    IntentExtras.addCommonParams(params2);
                }
                if (params2 != null) {
                    act.scheduleLoadingHide();
                    final Object __viewModel = act.getViewModel();
                    LiveData response = RequestHelper.postRequest("/api/account/email_register", params2);
                    EmailRegisterResultCallback handler = new EmailRegisterResultCallback(act, 0);
                    response.observe(act, new ObserverWrapper(handler, 6));
                }
                return;
            }
            default -> {
                act.toggleAgreement();
                return;
            }
        }
    }
}
