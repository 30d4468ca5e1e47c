package app.info;

import android.animation.Animator;

import app.account.handler.LoginStateKt;
import lang.AccountCredentials;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import kotlin.Unit;

/**
 * Result of InfoFragment.updateAccountInfo (/api/account/update_info). Only the newest request
 * counts, and only while the same account is signed in: then the spinner stops, the account data
 * is stored and the header redrawn. An expired session logs out.
 */
public final class UpdateInfoCallback implements C5.l_2 {
    public final boolean showProgress;
    public final InfoFragment fragment;
    public final int requestId;
    public final AccountCredentials credentials;

    public UpdateInfoCallback(boolean showProgress, InfoFragment fragment, int requestId, AccountCredentials credentials) {
        this.showProgress = showProgress;
        this.fragment = fragment;
        this.requestId = requestId;
        this.credentials = credentials;
    }

    @Override
    public Object invoke(Object obj) {
        DataBean result = (DataBean) obj;
        InfoFragment fragment = this.fragment;
        if (requestId != fragment.refreshCount) {
            return Unit.INSTANCE;
        }
        if (showProgress) {
            Animator animator = fragment.rotateAnimator;
            if (animator != null) {
                fragment.rotation = fragment.getBinding().imgInfoUpdate.getRotation() % 360.0f;
                animator.cancel();
                fragment.rotateAnimator = null;
            }
        }
        AccountCredentials current = new AccountCredentials(PrefsStore.getString("uid"),
                PrefsStore.getString("ACCOUNT"), PrefsStore.getString("TOKEN"));
        if (!credentials.equals(current)) {
            return Unit.INSTANCE;
        }
        Integer code = result.getCode();
        if (code != null && code == 7) {
            LoginStateKt.checkExpired(true);
            fragment.updateLoginUi();
            return Unit.INSTANCE;
        }
        // data() stores the account fields on code 0 and shows the server message otherwise.
        if (new AccountEntity().data(result)) {
            fragment.updateLoginUi();
            if (showProgress) {
                ToastUtil.showToast("账号信息已更新");
            }
        }
        return Unit.INSTANCE;
    }
}
