/*
 * Forwards to StoreProfileHistoryActivity with record_tab set to "account" as soon as content is
 * ready, and otherwise keeps a list of the account's info-update records fetched from the server.
 * onVisible calls loadRecords with the loading indicator, and every onResume after the first calls
 * it without. Each request is tagged with an increasing id and the credentials it was made for. A
 * change of logged-in account clears the list and lets a new request start even while an older one
 * is still pending.
 */
package com.nortaza.caizhantong.ui.activity.info.update_list;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.account.handler.LoginStateKt;
import app.account.handler.MultiActivityClickListener;
import app.base.BaseActivity;
import app.check.Intrinsics;
import app.info.listeners.ComponentFactory;
import app.info.update.AccountInfoUpdateAdapter;
import app.network.RequestHelper;
import app.network.ViewBindingProvider;
import app.store.FunctionDelegate;
import app.store.ResultCallback;
import app.util.LoginState;
import app.util.PrefsStore;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity;

import databinding.AccountInfoUpdateBinding;

import java.util.ArrayList;
import java.util.TreeMap;

import lang.AccountCredentials;
import app.lazy.LazyValue;

public final class AccountInfoUpdateListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final LazyValue adapterProvider;
    /**
     * False until the first onResume, which therefore does not reload.
     */
    public boolean resumedOnce;
    public AccountCredentials currentCredentials;
    /**
     * Bumped for every request and every account change; the current value is handed to the
     * ResultCallback as the request id.
     */
    public int requestCounter;
    /**
     * Set while a request is in flight; in this class it is cleared only when the account changes.
     */
    public boolean loading;
    public final LazyValue bindingProvider;

    public AccountInfoUpdateListActivity() {
        super();
        this.adapterProvider = new LazyValue(new ComponentFactory(2));
        this.bindingProvider = new LazyValue(new ViewBindingProvider(15, this));
    }

    @Override
    public final void onContentReady() {
        // The activity hands over to the history screen and finishes itself.
        this.startActivity(new Intent(this, StoreProfileHistoryActivity.class).putExtra("record_tab", "account"));
        this.finish();
    }

    @Override
    public final void onVisible() {
        // Skips loading once finish() has been called, for instance by onContentReady.
        if (this.isFinishing()) {
            return;
        }
        this.loadRecords(true);
    }

    @Override
    public final void onPrepareLayout() {
        View actionButton = this.getBinding().actionButton;
        MultiActivityClickListener clickListener = new MultiActivityClickListener(this, 6);
        actionButton.setOnClickListener(clickListener);
    }

    public final AccountInfoUpdateBinding getBinding() {
        AccountInfoUpdateBinding binding = (AccountInfoUpdateBinding) this.bindingProvider.getValue();
        return binding;
    }

    public final void loadRecords(boolean showLoading) {
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        AccountCredentials credentials = new AccountCredentials(uid, account, token);
        // Another account is logged in: clear the shown records and start over
        if (!credentials.equals(this.currentCredentials)) {
            // After this increment no earlier request id equals the counter any more.
            ++this.requestCounter;
            this.loading = false;
            this.currentCredentials = credentials;
            AccountInfoUpdateAdapter adapter = (AccountInfoUpdateAdapter) this.adapterProvider.getValue();
            ArrayList emptyList = new ArrayList<>();
            // Clearing and then adding an empty list leaves the adapter's items empty before the
            // redraw.
            kotlin.Lazy items = adapter.getItems();
            ((ArrayList) items.getValue()).clear();
            ((ArrayList) items.getValue()).addAll(emptyList);
            adapter.notifyDataSetChanged();
        }

        // Same account with a request already running: do nothing, so repeated resumes do not send
        // duplicate requests.
        if (this.loading) {
            return;
        }

        AccountEntity.Companion.getClass();
        // Not logged in: show the prompt and stop the pull-to-refresh spinner; loading stays false
        // so a later call can try again.
        if (!LoginStateKt.syncLoginFlag()) {
            this.getBinding().emptyText.setVisibility(0);
            this.getBinding().emptyText.setText("请先登录查看自己的资料更新记录");
            this.getBinding().refreshLayout.setRefreshing(false);
            return;
        }

        this.loading = true;
        // Example: a counter at 4 after an account change becomes 5 here, and 5 is the id passed
        // to this request's callback.
        int requestId = ++this.requestCounter;
        if (showLoading) {
            this.scheduleLoadingHide();
        }

        // TreeMap keeps the parameters ordered by key, so account comes before uid.
        TreeMap params = new TreeMap<>();
        params.put("uid", uid);
        params.put("account", account);
        this.getViewModel().getClass();
        androidx.lifecycle.LiveData response = RequestHelper.postRequest("/api/account/update_info_list", params);
        // The callback gets the credentials and id of this request, and observing with this
        // activity as lifecycle owner stops delivery once the activity is destroyed.
        ResultCallback callback = new ResultCallback(credentials, this, requestId, 3);
        response.observe(this, new FunctionDelegate(callback, 18));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumedOnce && !this.isFinishing()) {
            this.loadRecords(false);
        }

        this.resumedOnce = true;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = this.getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBarView;
    }
}
