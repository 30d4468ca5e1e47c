/*
 * Handles server responses for StartActivity's login flow, branching on the id fixed at
 * construction. Id 0 handles the saved-login check and redirects in every case it does not skip.
 * Id 1 handles a handoff inspection and either exchanges the token directly or asks the user to
 * confirm an account switch. Any other id handles the exchange reply, passing the data to
 * AccountEntity and opening the shop dashboard at most once. All branches read and update shared
 * flags on the activity.
 */
package app.login;

import app.callbacks.TransformFunction;

import app.account.handler.LoginStateKt;

import app.dialog.CustomDialog;

import app.store2.EnumSwitchError;

import app.store.ViewHelper;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;

import kotlin.text.StringsKt;

import kotlin.Unit;

import org.json.JSONObject;

/** Response callbacks used by StartActivity, selected by callback id. */
public final class LoginCallback implements TransformFunction {

    public final int callbackId;
    public final StartActivity activity;

    public LoginCallback(StartActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StartActivity start = this.activity;
        int callbackId = this.callbackId;
        DataBean response = (DataBean) obj;
        switch (callbackId) {
            case 0: {
                // The saved-login result is ignored once a handoff token is set or an inspect
                // request has gone out, leaving navigation to the handoff path.
                if (start.hasRetried || !StringsKt.isBlank(start.handoffToken)) {
                    return unit;
                }
                Integer code = response.getCode();
                // Code 0 hands the data to AccountEntity. Code 7 calls checkExpired(true). Any
                // other code, or a missing one, keeps the current login and shows a toast. Every
                // case then schedules the redirect.
                if (code == null || code.intValue() != 0) {
                    if (code == null || code.intValue() != 7) {
                        ToastUtil.showToast("暂时无法校验登录状态，已保留当前登录状态");
                        start.scheduleRedirect();
                    } else {
                        response.getMsg();
                        LoginStateKt.checkExpired(true);
                        start.scheduleRedirect();
                    }
                } else {
                    new AccountEntity().data(response);
                    start.scheduleRedirect();
                }
                return unit;
            }
            case 1: {
                Integer code = response.getCode();
                // A missing or non-zero code, or null data, shows the server message as the error,
                // or a fixed fallback text when the message is null.
                if (code == null || code.intValue() != 0 || response.getData() == null) {
                    String msg = response.getMsg();
                    start.showHandoffError(msg == null ? "登录交接已失效，请从拾光盒重新进入" : msg);
                } else {
                    JSONObject data = response.getData();
                    String optString = null;
                    // optString yields "" for an absent key; the null fallbacks only cover a null
                    // data object.
                    String uid = data != null ? data.optString("uid") : null;
                    if (uid == null) {
                        uid = "";
                    }
                    JSONObject data1 = response.getData();
                    String accountMask = data1 != null ? data1.optString("accountMask") : null;
                    if (accountMask == null) {
                        accountMask = "";
                    }
                    JSONObject data2 = response.getData();
                    if (data2 != null) {
                        optString = data2.optString("storeName");
                    }
                    String storeName = optString != null ? optString : "";
                    // A blank store name is replaced with a fixed label for the dialog text.
                    if (StringsKt.isBlank(storeName)) {
                        storeName = "店主版";
                    }

                    // A blank uid stops here with an error instead of attempting an exchange.
                    if (StringsKt.isBlank(uid)) {
                        start.showHandoffError("登录交接数据异常，请从拾光盒重新进入");
                    } else {
                        LoginState loginState = LoginState.ISLOGIN;
                        String currentUid = PrefsStore.get("uid");
                        boolean isLoggedIn = LoginStateKt.syncLoginFlag();
                        String currentTrimmed = StringsKt.trim(currentUid).toString();
                        String incomingTrimmed = StringsKt.trim(uid).toString();

                        // Confirmation is needed only when logged in and both trimmed uids are
                        // non-blank and differ. For example, saved "12" against incoming " 12 "
                        // trims equal and exchanges directly, while saved "12" against "34" asks
                        // first.
                        boolean needConfirm = isLoggedIn
                                && !StringsKt.isBlank(currentTrimmed)
                                && !StringsKt.isBlank(incomingTrimmed)
                                && !currentTrimmed.equals(incomingTrimmed);

                        // Ordinal 0 is EXCHANGE and 1 is CONFIRM_ACCOUNT_SWITCH; reordering the
                        // enum would swap these branches.
                        switch ((needConfirm ? AccountSwitchMode.CONFIRM_ACCOUNT_SWITCH : AccountSwitchMode.EXCHANGE).ordinal()) {
                            case 0:
                                start.exchangeHandoffToken();
                                break;
                            case 1: {
                                String currentAccount = PrefsStore.get("ACCOUNT");
                                // Keeps the first two and last two characters around "****". For
                                // example, "13812345678" becomes "13****78"; an account of four or
                                // fewer characters shows only "****".
                                String currentLabel = currentAccount.length() > 4 ? ViewHelper.join3(StringsKt.take(currentAccount, 2), "****", StringsKt.takeLast(currentAccount, 2)) : "****";

                                // Any earlier error dialog is dismissed before the reference is
                                // replaced, so only one dialog stays tracked.
                                CustomDialog existing = start.errorDialog;
                                if (existing != null) {
                                    existing.dismiss();
                                }

                                CustomDialog newDialog = new CustomDialog();
                                newDialog.build(start);
                                newDialog.setTitle("切换商家版账号？");
                                newDialog.setMessage("商家版当前登录：" + currentLabel + "\n即将切换到：" + accountMask + "（" + storeName + "）\n\n切换只影响本机拾光盒商家版。");
                                // Keeping the current account runs task 0, which clears the
                                // handoff and opens login. Closing runs task 1, which opens the
                                // customer app. Confirming runs task 2, which exchanges the token.
                                newDialog.setPrimaryButton("保持当前账号", new StartActivityTask(start, 0));
                                newDialog.setCloseCallback(new StartActivityTask(start, 1));
                                newDialog.setSecondaryButton("确认切换", new StartActivityTask(start, 2));
                                start.errorDialog = newDialog;
                                newDialog.show();
                                break;
                            }
                            default:
                                throw new EnumSwitchError(7);
                        }
                    }
                }
                return unit;
            }
            default: {
                // Exchange reply: the loading dialog is dismissed first, whatever the outcome.
                start.dismissLoadingDialog();
                Integer code = response.getCode();
                // Short-circuit evaluation means AccountEntity only receives the data when the
                // code is 0; its false result also counts as failure.
                if (code == null || code.intValue() != 0 || !new AccountEntity().data(response)) {
                    String msg = response.getMsg();
                    start.showHandoffError(msg == null ? "登录交接失败，请重新进入" : msg);
                } else {
                    // Clears the handoff state so later startup checks see nothing pending; the
                    // navigated flag limits opening the dashboard to once.
                    start.handoffToken = "";
                    start.hasRetried = false;
                    if (!start.navigated) {
                        start.navigated = true;
                        start.openShopDashboard();
                    }
                }
                return unit;
            }
        }
    }
}
