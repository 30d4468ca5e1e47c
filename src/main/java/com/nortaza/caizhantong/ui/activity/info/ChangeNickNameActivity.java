/*
 * Screen for changing the nickname of the logged-in account. The constructor takes a snapshot of
 * uid, account and token. onResume compares that snapshot with the current stored values and
 * closes the screen if they differ. onVisible loads the trimmed stored nickname into the input and
 * fills the request map with nickname, account and uid. onPrepareLayout wires the back and submit
 * listeners and a length watcher on the input.
 */
package com.nortaza.caizhantong.ui.activity.info;

import app.lazy.LazyValue;
import app.util.LoginState;
import app.util.PrefsStore;

import app.account.ViewUtil;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import databinding.ChangeNickNameBinding;

import app.network.ViewBindingProvider;

import java.util.Map;
import java.util.TreeMap;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import app.info.listeners.ComponentFactory;
import app.info.listeners.InputLengthWatcher;
import app.info.listeners.ChangeNickNameClickListener;

public final class ChangeNickNameActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;


    public static final int $stable;

    public boolean submitting;
    /**
     * Taken once at construction in uid, account, token order, and used as the baseline in
     * onResume.
     */
    public final Triple credentials;
    /**
     * Empty until onVisible loads the stored value.
     */
    public String nickName;
    public final LazyValue params;
    public final InputLengthWatcher inputWatcher;
    public final LazyValue bindingLazy;

    static {
        $stable = 0;
    }

    public ChangeNickNameActivity() {
        LoginState loginState = LoginState.ISLOGIN;
        this.credentials = new Triple(
                PrefsStore.getString("uid"),
                PrefsStore.getString("ACCOUNT"),
                PrefsStore.getString("TOKEN")
        );
        this.nickName = "";
        this.params = new LazyValue(new ComponentFactory(1));
        this.inputWatcher = new InputLengthWatcher(this, 1);
        this.bindingLazy = new LazyValue(new ViewBindingProvider(14, this));
    }

    public final ChangeNickNameBinding getBinding() {
        return (ChangeNickNameBinding) this.bindingLazy.getValue();
    }

    public final TreeMap getRequestParams() {
        return (TreeMap) this.params.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onVisible() {
        LoginState loginState = LoginState.ISLOGIN;
        // getTrimmedPref reads the stored NICK_NAME value in trimmed form.
        String nickName = ViewUtil.getTrimmedPref("NICK_NAME");
        this.nickName = nickName;
        getBinding().etInput.setText(nickName);
        // Holds the nickname as it was when the screen became visible; later edits in the input do
        // not change this entry here.
        getRequestParams().put("nickname", this.nickName);
        Map params = getRequestParams();
        loginState = LoginState.ISLOGIN;
        params.put("account", PrefsStore.getString("ACCOUNT"));
        Map params2 = getRequestParams();
        loginState = LoginState.ISLOGIN;
        params2.put("uid", PrefsStore.getString("uid"));
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new ChangeNickNameClickListener(this, 0));
        getBinding().etInput.addTextChangedListener(this.inputWatcher);
        getBinding().submitButton.setOnClickListener(new ChangeNickNameClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        String uid;
        String account;
        String token;
        super.onResume();
        LoginState loginState = LoginState.ISLOGIN;
        uid = PrefsStore.getString("uid");
        loginState = LoginState.ISLOGIN;
        account = PrefsStore.getString("ACCOUNT");
        loginState = LoginState.ISLOGIN;
        token = PrefsStore.getString("TOKEN");
        // Built in the same uid, account, token order as the constructor, so Triple.equals
        // compares matching fields. For example, a changed token with the same uid and account
        // still closes the page.
        Triple current = new Triple(uid, account, token);
        // 登录账号已变化时关闭本页
        if (!this.credentials.equals(current)) {
            // A difference in any one of uid, account or token counts as a change.
            // The loading dialog is dismissed before finish.
            dismissLoadingDialog();
            finish();
        }
    }
}
