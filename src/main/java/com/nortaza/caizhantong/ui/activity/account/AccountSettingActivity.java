package com.nortaza.caizhantong.ui.activity.account;

import app.account.handler.AccountSettingActions;
import app.account.handler.LoginStateKt;
import app.account.handler.MultiActivityClickListener;
import app.common.util.IntentExtras;
import app.network.RequestHelper;
import app.sports.base.SectionScreen;
import app.store.FunctionDelegate;
import app.store.StoreActionHandler2;
import app.util.PrefsStore;
import app.util.UiFactory;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.Objects;
import java.util.TreeMap;

public final class AccountSettingActivity extends SectionScreen {

    public String lastStateKey = "";

    public boolean sessionChecking;

    public TextView statusText;

    public TextView deviceText;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onContentReady() {
        // The set_password extra forwards to the password screen and finishes without building
        // this content.
        if (getIntent().getBooleanExtra("set_password", false)) {
            startActivity(new Intent(this, MerchantPasswordActivity.class));
            finish();
        } else {
            buildContent();
        }
    }

    /**
     * sessionChecking stops a second check from starting while one is pending. The check runs only
     * when logged in. The token in use at request time is handed to the result callback.
     */
    public final void checkLoginStatus() {
        if (!sessionChecking) {
            if (LoginStateKt.syncLoginFlag()) {
                sessionChecking = true;
                final String currentToken = PrefsStore.getString("TOKEN");
                final TreeMap map = new TreeMap();
                IntentExtras.putCommonParams(map);
                getViewModel().getClass();
                final LiveData sessionList = RequestHelper.postRequest("/api/account/session/list", map);
                sessionList.observe(this, new FunctionDelegate(new StoreActionHandler2(currentToken, this, 17), 9));
            }
        }
    }

    public final void buildContent() {
        // The content is rebuilt only when uid, token or the password flag changes. A resume with
        // the same state does nothing.
        final String stateKey = PrefsStore.getString("uid") + "|" + PrefsStore.getString("TOKEN") + "|" + PrefsStore.getBoolean("HAS_PASSWORD");
        if (!Objects.equals(lastStateKey, stateKey)) {
            lastStateKey = stateKey;
            setTitle("账号与安全");
            if (!LoginStateKt.syncLoginFlag()) {
                addCaption("登录后可管理账号安全。");
                getContentContainer().addView(addLinkItem("去登录", new AccountSettingActions(this, 0)));
            } else {
                final ViewGroup contentContainer = getContentContainer();
                final LinearLayout statusCard = UiFactory.createCard(this, "当前登录状态");
                statusText = createTextView("正在确认登录状态", 14.0f, true);
                deviceText = createTextView("当前设备 · 本机 Android", 12.0f, true);
                final TextView textView = statusText;
                if (textView != null) {
                    textView.setPadding(0, this.dp(14), 0, this.dp(8));
                }
                statusCard.addView(textView);
                statusCard.addView(deviceText);
                final MultiActivityClickListener statusClickListener = new MultiActivityClickListener(this, 0);
                statusCard.setOnClickListener(statusClickListener);
                contentContainer.addView(statusCard);
                startSection("登录与验证");
                // HAS_PASSWORD is part of the state key, so setting a password changes the key and
                // rebuilds this title.
                final String passwordTitle = PrefsStore.getBoolean("HAS_PASSWORD") ? "修改登录密码" : "设置登录密码";
                final String passwordSubtitle = "通过绑定手机号验证";
                final AccountSettingActions passwordAction = new AccountSettingActions(this, 1);
                this.addSection(this.addSubtitleItem(passwordTitle, passwordSubtitle, passwordAction));
                final String devicesTitle = "登录设备";
                final TextView devicesItem = this.addSubtitleItem(devicesTitle, "查看当前设备及其他登录会话", new AccountSettingActions(this, 2));
                this.addSection(devicesItem);
                this.startSection("账号维护");
                final TextView forgotItem = this.addSubtitleItem("忘记密码", "通过绑定手机号重新验证", new AccountSettingActions(this, 3));
                this.addSection(forgotItem);
                final String cancelTitle = "注销账号";
                final String cancelSubtitle = "查看注销条件与确认流程";
                final AccountSettingActions cancelAction = new AccountSettingActions(this, 4);
                this.addSection(this.addSubtitleItem(cancelTitle, cancelSubtitle, cancelAction));
                final ViewGroup footerContainer = this.getContentContainer();
                final TextView logoutItem = addLinkItem("退出登录", new AccountSettingActions(this, 5));
                logoutItem.setTextColor(Color.parseColor("#B65B5B"));
                logoutItem.setBackground(UiFactory.createRoundedBackground(this, 8, "#FFFFFF", "#EFDDDD"));
                footerContainer.addView(logoutItem);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped while finishing, for example after the set_password redirect has called
        // finish().
        if (!this.isFinishing()) {
            this.buildContent();
            this.checkLoginStatus();
        }
    }

}
