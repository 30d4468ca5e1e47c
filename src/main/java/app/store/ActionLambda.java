/*
 * Runs as a one-argument callback whose behaviour depends on which constructor built it. Kind 0
 * handles the server reply to a request on the users selected in StoreOwnerToolActivity, kind 2
 * handles the reply to a feedback submission in FeedBackActivity, and kind 1 only throws. The
 * argument is a DataBean, and a null code or any code other than 0 counts as failure. Fields are
 * fixed at construction and copied into locals before the switch. Any throwable raised inside
 * invoke is rethrown as is through sneakyThrow, so checked exceptions from the JSON calls are not
 * wrapped.
 */
package app.store;

import android.os.Build;
import android.os.Trace;
import android.widget.Toast;

import androidx.work.Worker;

import app.check.Intrinsics;
import app.account.handler.LoginStateKt;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionLambda implements C5.l_2 {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke routes every value other than 0 and 1 to the
     * feedback branch.
     */
    public final int kind;
    public final Object target;
    /**
     * In kind 0 it picks between the count toast and the callback on success; in kind 2, true
     * turns off the one-time resubmission on a data-error reply.
     */
    public final boolean flag;
    public final String text;
    public final Object extra;

    /**
     * Kind 0: text equal to "add" selects the first wording of the success message and any other
     * text selects the second; extra may be null.
     */
    public ActionLambda(boolean flag, StoreOwnerToolActivity target, String text, C5.a_2 extra) {
        kind = 0;
        this.flag = flag;
        this.target = target;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Kind 1 handled a work item stopping (WorkManager internals); invoke throws for it.
     */
    public ActionLambda(Worker target, boolean flag, String text, Object extra) {
        kind = 1;
        this.target = target;
        this.flag = flag;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Kind 2: target is compared with the current uid and account pair on success, extra is the
     * screen that gets updated, and text is the feedback content.
     */
    public ActionLambda(Pair target, FeedBackActivity extra, String text, boolean flag) {
        kind = 2;
        this.target = target;
        this.extra = extra;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int defaultCount = 0;
            Unit unit = Unit.INSTANCE;
            boolean flag = this.flag;
            Object target = this.target;
            String text = this.text;
            Object extra = this.extra;
            switch (kind) {
                case 0:
                    {
                        DataBean bean = (DataBean) o;
                        List featureLabels = StoreOwnerToolActivity.featureLabels;
                        Integer code = bean.getCode();
                        StoreOwnerToolActivity activity = (StoreOwnerToolActivity) target;
                        // A missing code is handled as a failure; a null server message is
                        // replaced by a fixed fallback before it is shown.
                        if (code == null || code.intValue() != 0) {
                            String msg = bean.getMsg();
                            if (msg == null) {
                                msg = "批量分组操作失败";
                            }
                            ToastUtil.showToast(msg);
                        } else if (flag) {
                            JSONObject data = bean.getData();
                            // changedCount falls back to 0 when data or the key is missing; for
                            // example, a reply holding changedCount 3 with text "add" shows the
                            // "加入" wording with 3.
                            int changedCount = data != null ? data.optInt("changedCount", 0) : defaultCount;
                            String message = (text.equals("add") ? "加入" : "移出")
                                    + "完成，实际变更" + changedCount + "人";
                            activity.getClass();
                            ToastUtil.showToast(message);
                            // The selection is emptied only on the flag-true success path; the
                            // callback path leaves it as it is.
                            activity.selectedUserKeys.clear();
                            activity.resetAudience();
                        } else {
                            // A null extra makes a flag-false success finish with no visible
                            // effect.
                            C5.a_2 callback = (C5.a_2) extra;
                            if (callback != null) {
                                callback.a();
                            }
                        }
                        return unit;
                    }
                case 1:
                    // WorkManager's stop-reason record and async trace end; no screen builds kind 1.
                    throw new UnsupportedOperationException("WorkManager worker stop handling is a library internal");
                default:
                    {
                        DataBean bean = (DataBean) o;
                        int defaultCode = FeedBackActivity.defaultCode;
                        Integer code = bean.getCode();
                        FeedBackActivity activity = (FeedBackActivity) extra;
                        if (code == null || code.intValue() != 0) {
                            // Only with flag false, a message that StringsKt.contains matches against "数据错误"
                            // resubmits the feedback once with flag true. A failing resubmission
                            // falls through to the toast.
                            if (!flag) {
                                String msg = bean.getMsg();
                                activity.getClass();
                                if (msg != null && StringsKt.contains(msg, "数据错误", false)) {
                                    activity.submitFeedback(text, true);
                                    return unit;
                                }
                            }
                            Toast toast = ToastUtil.lastToast;
                            ToastUtil.showToast(bean.getMsg());
                            // On failure the loading dialog is dismissed but the screen stays
                            // open.
                            activity.dismissLoadingDialog();
                        } else {
                            LoginState loginState = LoginState.ISLOGIN;
                            String uid = PrefsStore.getString("uid");
                            String account = PrefsStore.getString("ACCOUNT");
                            // The identity is read fresh from PrefsStore, so if the uid or account
                            // has changed since target was captured, the pair no longer matches
                            // and no history is saved.
                            Pair loginPair = new Pair(uid, account);
                            // Keeps a local history of at most 30 feedback entries for the same account.
                            if (((Pair) target).equals(loginPair)) {
                                String contact = activity.contact;
                                Intrinsics.checkNotNullParameter(text, "content");
                                Intrinsics.checkNotNullParameter(contact, "contact");
                                AccountEntity.Companion.getClass();
                                // History is written only when syncLoginFlag returns true, even if
                                // the identity matches.
                                if (LoginStateKt.syncLoginFlag()) {
                                    JSONArray array = com.bumptech.glide.e_2.W(activity);
                                    // The new entry goes first and at most 29 stored entries
                                    // follow. With 40 stored, min(40, 29) = 29 are copied, giving
                                    // 30; with 5 stored, all 5 follow, giving 6.
                                    JSONArray array1 = new JSONArray()
                                            .put(new JSONObject().put("content", text).put("contact", contact)
                                            .put("time",
                                            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
                                    int min = Math.min(array.length(), 29);
                                    for (int i = 0; i < min; i++) {
                                        array1.put(array.getJSONObject(i));
                                    }
                                    // The list is saved as one JSON string in a named preferences
                                    // file opened with mode 0, and apply writes it asynchronously.
                                    activity.getSharedPreferences("merchant-feedback-history", 0).edit()
                                            .putString(com.bumptech.glide.e_2.H(), array1.toString()).apply();
                                }
                            }
                            Toast toast = ToastUtil.lastToast;
                            ToastUtil.showToast(bean.getMsg());
                            activity.dismissLoadingDialog();
                            // Only a successful reply closes the screen.
                            activity.finish();
                        }
                        return unit;
                    }
            }
        } catch (Throwable failure) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(failure);
        }
    }

    /**
     * The cast to the inferred type parameter lets a checked exception leave a method that has no
     * throws clause. The method never returns; its return type exists only so that callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
