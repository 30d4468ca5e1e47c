/*
 * Handles the buttons of the change-nickname screen: kind 0 closes it, and any other kind checks
 * the new nickname and submits it. First, the stored uid, account and token are compared with the
 * credentials the activity holds, and the screen closes if they differ. The remaining checks run
 * in order: pending submission, length, same as current, then stored account data. Each failure
 * only shows a toast and returns without setting submitting, so the user can correct the input and
 * tap again.
 */
package app.info.listeners;

import app.store.FunctionDelegate;
import app.store.StoreActionHandler2;
import app.account.ViewUtil;
import app.network.RequestHelper;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;

import java.util.TreeMap;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeNickNameClickListener implements View.OnClickListener {
    public final ChangeNickNameActivity activity;
    public final int kind;

    public ChangeNickNameClickListener(ChangeNickNameActivity changeNickNameActivity, int i) {
        this.kind = i;
        this.activity = changeNickNameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChangeNickNameActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ChangeNickNameActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            default:
                activity.getClass();
                LoginState loginState = LoginState.ISLOGIN;
                // Triple equality compares the three strings pairwise, so a change to any one of
                // uid, account or token counts as a different login.
                Triple accountCredentials = new Triple(PrefsStore.getString("uid"), PrefsStore.getString("ACCOUNT"), PrefsStore.getString("TOKEN"));
                // The logged-in account changed since the screen was opened
                if (!Intrinsics.areEqual(activity.credentials, accountCredentials)) {
                    activity.dismissLoadingDialog();
                    activity.finish();
                    return;
                }
                String trimmedText = ViewUtil.getTrimmedText(activity.getBinding().etInput);
                // submitting is set just before the request goes out, so further taps after a
                // submission do nothing.
                if (activity.submitting) {
                    return;
                }
                // Length is counted in UTF-16 units of the text from getTrimmedText. An empty
                // string fails, and so does any string of 17 or more; 16 characters is accepted.
                if (trimmedText.length() == 0 || trimmedText.length() > 16) {
                    ToastUtil.showToast("昵称长度为1-16个字符");
                    return;
                }
                if (trimmedText.equals(activity.nickName)) {
                    ToastUtil.showToast("新昵称不能和当前昵称相同");
                    return;
                }
                if (PrefsStore.getString("uid").length() == 0 || PrefsStore.getString("ACCOUNT").length() == 0) {
                    ToastUtil.showToast("账号数据异常，请重新登录后重试");
                    return;
                } else {
                    activity.submitting = true;
                    // Overwrites the nickname that InputLengthWatcher stored on each edit with the
                    // text checked above, and adds the stored account and uid to the same map.
                    activity.getRequestParams().put("nickname", trimmedText);
                    activity.getRequestParams().put("account", PrefsStore.getString("ACCOUNT"));
                    activity.getRequestParams().put("uid", PrefsStore.getString("uid"));
                    // Captures the credentials as they are when the request goes out and hands
                    // them, with the activity, to the reply handler.
                    Triple accountCredentials2 = new Triple(PrefsStore.getString("uid"), PrefsStore.getString("ACCOUNT"), PrefsStore.getString("TOKEN"));
                    activity.scheduleLoadingHide();
                    RequestHelper requestHelper = activity.getViewModel();
                    TreeMap params = activity.getRequestParams();
                    requestHelper.getClass();
                    LiveData postRequest = RequestHelper.postRequest("/api/account/change_nick_name", params);
                    StoreActionHandler2 storeActionHandler2 = new StoreActionHandler2(accountCredentials2, 20, activity);
                    postRequest.observe(activity, new FunctionDelegate(storeActionHandler2, 16));
                    return;
                }
        }
    }
}
