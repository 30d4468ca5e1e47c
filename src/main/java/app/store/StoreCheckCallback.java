/*
 * Handles a server response for one of two screens, chosen by which constructor built the handler.
 * For the merchant qualification screen it first checks that the response belongs to the latest
 * check, to a live screen and to the account and token still stored. It then shows whether the
 * requested slug is available, and either runs the pending slug callback or marks the field with
 * an error. For the membership screen it ends the loading state, then passes the parsed data to
 * the supplied callback or shows an error toast. Exceptions inside the handler are rethrown
 * unchanged through sneakyThrow.
 */
package app.store;

import android.graphics.Color;

import app.base.BaseActivity;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * Response handler for the store code check (mode 0) and membership requests (mode 1).
 */
public final class StoreCheckCallback implements C5.l_2 {

    public final int mode;
    public final int requestId;
    public final BaseActivity activity;
    public final String account;
    public final String token;
    /**
     * Mode 0 stores here the slug string that was requested, and mode 1 stores the callback that
     * receives the parsed response JSON.
     */
    public final Object callback;

    /**
     * Mode 0 constructor: requestId is later compared with the activity's requestToken, and
     * account and token with the stored ACCOUNT and TOKEN preferences.
     */
    public StoreCheckCallback(int requestId, MerchantQualificationActivity activity, String account, String token, String callback) {
        this.mode = 0;
        this.requestId = requestId;
        this.activity = activity;
        this.account = account;
        this.token = token;
        this.callback = callback;
    }
    /**
     * Mode 1 constructor: the token argument goes to the account field and the account argument to
     * the token field, so in invoke the account field is what isCurrentRequest checks and the
     * token field is what is compared with "quote".
     */
    public StoreCheckCallback(StoreMembershipActivity activity, String token, int flag, C5.l_2 callback, String account) {
        this.mode = 1;
        this.activity = activity;
        this.account = token;
        this.requestId = flag;
        this.callback = callback;
        this.token = account;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            Unit unit = Unit.INSTANCE;
            DataBean bean = (DataBean) input;
            String token = this.token;
            Object callback = this.callback;
            BaseActivity activity = this.activity;
            int requestId = this.requestId;
            String account = this.account;

            switch (this.mode) {
                case 0: {
                    MerchantQualificationActivity act = (MerchantQualificationActivity) activity;
                    // Only the latest check of a live screen is handled
                    if (requestId == act.requestToken && !act.isFinishing() && !act.isDestroyed()) {
                        LoginState loginState = LoginState.ISLOGIN;
                        // Skip results that arrive after the account or login changed
                        if (account.equals(PrefsStore.getString("ACCOUNT")) && token.equals(PrefsStore.getString("TOKEN"))) {
                            // The check button is re-enabled before the result is evaluated, so it
                            // is usable again whatever the outcome.
                            act.checkingSlug = false;
                            act.getBinding().checkSlugButton.setEnabled(true);
                            act.getBinding().checkSlugButton.setText("检查店铺码");
                            boolean available = false;
                            Integer code = bean.getCode();
                            // Availability needs code 0, data.available true and a returned slug
                            // equal to the requested one; an answer about a different slug counts
                            // as not available.
                            if (code != null && code == 0) {
                                JSONObject data = bean.getData();
                                if (data != null && data.optBoolean("available")) {
                                    JSONObject data2 = bean.getData();
                                    if (Intrinsics.areEqual(data2 != null ? data2.optString("slug") : null, (String) callback)) {
                                        available = true;
                                    }
                                }
                            }
                            String message;
                            if (available) {
                                message = "店铺码可用";
                            } else {
                                // A missing or non-zero code shows the server message, falling
                                // back to a retry hint when that message is null or blank; code 0
                                // without a matching available slug shows the slug-taken message.
                                Integer code2 = bean.getCode();
                                if (code2 == null || code2 != 0) {
                                    message = bean.getMsg();
                                    if (message == null || StringsKt.isBlank(message)) {
                                        message = "暂时无法检查店铺码，请重试";
                                    }
                                } else {
                                    message = "店铺码已被使用，请更换";
                                }
                            }
                            act.getBinding().slugStatusText.setText(message);
                            act.getBinding().slugStatusText.setTextColor(Color.parseColor(available ? "#059669" : "#DC2626"));
                            // The pending callback is cleared before it is used, so it runs at
                            // most once; when the slug is not available it is dropped without
                            // running.
                            MerchantQualificationAction pending = act.slugCheckCallback;
                            act.slugCheckCallback = null;
                            if (available) {
                                if (pending != null) {
                                    pending.getResult();
                                }
                            } else {
                                act.showFieldError(act.getBinding().slugInput, message);
                            }
                        }
                    }
                    return unit;
                }
                default: {
                    StoreMembershipActivity act = (StoreMembershipActivity) activity;
                    // Responses for superseded requests are ignored and leave the loading state
                    // untouched.
                    if (act.isCurrentRequest(requestId, account)) {
                        act.loading = false;
                        act.getFooterLayout().setAlpha(1.0f);
                        Integer code = bean.getCode();
                        // A missing or non-zero code or absent data counts as failure; a null or
                        // blank message falls back to a generic retry toast.
                        if (code == null || code != 0 || bean.getData() == null) {
                            String msg = bean.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            ToastUtil.showToast(StringsKt.isBlank(msg) ? "操作未完成，请重试" : msg);
                            // Only a failed request whose token field equals "quote" clears
                            // pendingRefresh.
                            if (token.equals("quote")) {
                                act.pendingRefresh = false;
                            }
                        } else {
                            // The data is turned into a string and parsed into a new JSONObject
                            // before it reaches the callback; a parse failure leaves through the
                            // catch block.
                            JSONObject json = new JSONObject(String.valueOf(bean.getData()));
                            ((C5.l_2) callback).invoke(json);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Rethrows checked JSON exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the generic throws clause hide the checked type, so the original
        // exception escapes unchanged and no value is ever returned.
        throw (T) thrown;
    }
}
