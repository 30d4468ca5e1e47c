/*
 * Turns server replies about a store scan session into screen state on StoreScanConfirmActivity,
 * chosen by action. Action 0 handles a session status reply. It checks the reply against the
 * activity's token and store, fills the store, domain, expiry and idle labels, and sets isLoading,
 * isVerified and hasError, which ConfirmClickListener reads on the next tap. Any other action,
 * which ConfirmClickListener uses for its confirm request, finishes the page with RESULT_OK only
 * for a confirmed session of the stored account. Otherwise it shows a final error or a retry
 * prompt.
 */
package app.storeaccess.ui;

import app.store.ViewHelper;

import app.callbacks.TransformFunction;

import app.check.Intrinsics;

import app.collections.CollectionUtils;

import app.text.StringsKt;
import app.text.StringReplacer;

import app.util.ToastUtil;
import app.util.LoginState;
import app.util.PrefsStore;

import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import kotlin.Unit;

import org.json.JSONObject;

public final class ConfirmResponseHandler implements TransformFunction {
    public final int action;
    public final StoreScanConfirmActivity activity;

    public ConfirmResponseHandler(StoreScanConfirmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StoreScanConfirmActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                DataBean dataBean = (DataBean) obj;
                // The loading dialog is dismissed first, so it closes on every outcome below.
                activity.dismissLoadingDialog();
                // A reply counts as failed when the code is missing or not 0, or when it carries
                // no data.
                if (dataBean.getCode() == null || dataBean.getCode().intValue() != 0 || dataBean.getData() == null) {
                    String msg = dataBean.getMsg();
                    if (msg == null) {
                        msg = "暂时无法验证二维码";
                    }
                    // isInvalidMessage splits failures into a final error and a network retry. A
                    // missing message is replaced by the fallback text, which is tested the same
                    // way.
                    if (StoreScanConfirmActivity.isInvalidMessage(msg)) {
                        activity.showError(StoreScanConfirmActivity.getErrorMessage(msg));
                    } else {
                        activity.showRetry("暂时无法连接服务器，请检查网络后重试");
                    }
                } else {
                    JSONObject data = dataBean.getData();
                    Intrinsics.checkNotNull(data);
                    String token = data.optString("token");
                    String storeSlug = data.optString("storeSlug");
                    // A reply for another token or store is rejected before any label is filled,
                    // so the page never shows the details of another session.
                    if (!Intrinsics.areEqual(token, (String) activity.sessionToken.getValue()) || !Intrinsics.areEqual(storeSlug, (String) activity.storeName.getValue())) {
                        activity.showError("二维码与店铺信息不匹配");
                    } else {
                        TextView storeNameView = activity.getBinding().storeNameText;
                        String storeNameValue = data.optString("storeName");
                        // A blank storeName falls back to a label joined from the slug and the
                        // word for store.
                        storeNameView.setText(StringsKt.isBlank(storeNameValue) ? ViewHelper.join2(storeSlug, "店铺") : storeNameValue);
                        activity.getBinding().domainText.setText(storeSlug + ".shop.example");
                        TextView expiresView = activity.getBinding().expiresText;
                        String expiresAt = data.optString("expiresAt");
                        Intrinsics.checkNotNullExpressionValue(expiresAt, "optString(...)");
                        // Replacing T first puts the space at index 10, inside the kept range from
                        // 5 to 16, which is 11 characters. A non-blank value shorter than 16 is
                        // shown unchanged, and a blank one shows --.
                        String expiresText = StringReplacer.replaceChar(expiresAt, 'T', ' ');
                        // Show only "MM-dd HH:mm" from the timestamp.
                        if (expiresText.length() >= 16) {
                            expiresText = expiresText.substring(5, 16);
                            Intrinsics.checkNotNullExpressionValue(expiresText, "substring(...)");
                        } else if (StringsKt.isBlank(expiresText)) {
                            expiresText = "--";
                        }
                        expiresView.setText(expiresText);
                        // A missing idleMinutes means 10, and 0 or a negative value is raised to
                        // 1, so the label and the notice never show less than one minute.
                        int idleMinutes = data.optInt("idleMinutes", 10);
                        if (idleMinutes < 1) {
                            idleMinutes = 1;
                        }
                        activity.getBinding().idleText.setText(idleMinutes + "分钟");
                        activity.getBinding().noticeText.setText("确认后，店铺电脑只获得临时访问身份，用于查看你有权限的店主动态。无操作" + idleMinutes + "分钟自动退出，总有效期到达后也会退出。");
                        String status = data.optString("status");
                        // pending enables the button for confirming. confirmed enables it for
                        // finishing, but only for the stored account. Any other status is shown as
                        // an expired code.
                        if (Intrinsics.areEqual(status, "pending")) {
                            activity.isLoading = true;
                            activity.isVerified = false;
                            activity.hasError = false;
                            activity.getBinding().confirmButton.setEnabled(true);
                            activity.getBinding().confirmButton.setText("确认登录");
                        } else if (Intrinsics.areEqual(status, "confirmed")) {
                            String userAccount = data.optString("userAccount");
                            LoginState loginState = LoginState.ISLOGIN;
                            // The confirming account must equal the one stored under ACCOUNT in
                            // PrefsStore; a code confirmed by another account is shown as an
                            // error.
                            if (Intrinsics.areEqual(userAccount, PrefsStore.getString("ACCOUNT"))) {
                                activity.isLoading = false;
                                activity.isVerified = true;
                                activity.hasError = false;
                                activity.getBinding().confirmButton.setEnabled(true);
                                activity.getBinding().confirmButton.setText("已确认，点击完成");
                            } else {
                                activity.showError("该二维码已由其他账号确认");
                            }
                        } else {
                            activity.showError("二维码已失效，请在店铺电脑重新生成");
                        }
                    }
                }
                return unit;
            }
            default: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                DataBean dataBean = (DataBean) obj;
                activity.dismissLoadingDialog();
                JSONObject data = dataBean.getData();
                Integer code = dataBean.getCode();
                // Success needs every condition at once: code 0, data present, status confirmed,
                // token and storeSlug equal to the activity's values, and then userAccount equal
                // to the stored account.
                if (code != null && code.intValue() == 0 && data != null && Intrinsics.areEqual(data.optString("status"), "confirmed") && Intrinsics.areEqual(data.optString("token"), (String) activity.sessionToken.getValue()) && Intrinsics.areEqual(data.optString("storeSlug"), (String) activity.storeName.getValue())) {
                    String userAccount = data.optString("userAccount");
                    LoginState loginState = LoginState.ISLOGIN;
                    if (Intrinsics.areEqual(userAccount, PrefsStore.getString("ACCOUNT"))) {
                        ToastUtil.showToast("扫码登录已确认");
                        activity.setResult(-1);
                        activity.finish();
                        return unit;
                    }
                }
                String msg = dataBean.getMsg();
                if (msg == null) {
                    msg = "确认失败，请重试";
                }
                // The expired and closed statuses take precedence over the message, so the error
                // text comes from the status even when the code is not 0.
                if (data != null && CollectionUtils.listOf(new String[]{"expired", "closed"}).contains(data.optString("status"))) {
                    String status = data.optString("status");
                    Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
                    activity.showError(StoreScanConfirmActivity.getErrorMessage(status));
                } else {
                    Integer currentCode = dataBean.getCode();
                    // Reaching the else branch means code 0 with data, but a check above failed:
                    // another account, a mismatched token or store, or a status other than
                    // confirmed, expired or closed.
                    if (currentCode == null || currentCode.intValue() != 0 || data == null) {
                        if (StoreScanConfirmActivity.isInvalidMessage(msg)) {
                            activity.showError(StoreScanConfirmActivity.getErrorMessage(msg));
                        } else {
                            activity.showRetry("确认请求未完成，请检查网络后重试");
                        }
                    } else {
                        activity.showError("返回的会话信息与当前账号不匹配");
                    }
                }
                return unit;
            }
        }
    }
}
