/*
 * Lists the account's login sessions. The binding and list adapter are built lazily,
 * onContentReady attaches the adapter to a vertical list, and onPrepareLayout wires the back and
 * refresh buttons. Every onVisible posts a session-list request and sends its LiveData result to
 * SessionsResultHandler.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.account.handler.SessionsAdapter;
import app.account.handler.SessionsClickListener;
import app.account.handler.SessionsInitializer;
import app.account.handler.SessionsResultHandler;
import app.base.BaseActivity;
import app.callback.ObserverWrapper;
import app.common.util.IntentExtras;
import app.lazy.LazyValue;
import databinding.SessionBinding;
import app.network.RequestHelper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.TreeMap;

public final class AccountSessionsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Mode 0 yields the SessionsAdapter and mode 1 the SessionBinding; each is created on its
     * first getValue.
     */
    public final LazyValue adapterLazy = new LazyValue(new SessionsInitializer(this, 0));

    public final LazyValue bindingLazy = new LazyValue(new SessionsInitializer(this, 1));


    public final SessionBinding getBinding() {
        return (SessionBinding) this.bindingLazy.getValue();
    }

    /**
     * Refresh is disabled before the request is posted, and nothing in this method enables it
     * again. TreeMap keeps the common parameters sorted by key.
     */
    public final void requestSessions() {
        this.getBinding().tvRefresh.setEnabled(false);
        this.scheduleLoadingHide();
        final TreeMap treeMap = new TreeMap();
        IntentExtras.putCommonParams(treeMap);
        this.getViewModel().getClass();
        final LiveData sessionList = RequestHelper.postRequest("/api/account/session/list", treeMap);
        // Observing with this activity ties delivery of the result to its lifecycle.
        sessionList.observe(this, new ObserverWrapper(new SessionsResultHandler(this, 0), 1));
    }

    @Override
    public final View createContentView() {
        final LinearLayout root = this.getBinding().rootLayout;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((SessionsAdapter) this.adapterLazy.getValue());
    }

    @Override
    public final void onPrepareLayout() {
        // Listener mode 0 handles back and mode 1 handles refresh.
        this.getBinding().backButton.setOnClickListener(new SessionsClickListener(this, 0));
        this.getBinding().tvRefresh.setOnClickListener(new SessionsClickListener(this, 1));
    }

    @Override
    public final void onVisible() {
        // The list is requested again each time the screen becomes visible, not only on first
        // creation.
        this.requestSessions();
    }
}
