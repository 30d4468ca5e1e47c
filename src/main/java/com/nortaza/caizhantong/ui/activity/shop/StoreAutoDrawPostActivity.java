package com.nortaza.caizhantong.ui.activity.shop;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.account.ViewUtil;
import app.animation.dispatch.DispatchClickListener;
import app.base.BaseActivity;
import app.common.util.AppHelpers;
import app.callbacks.ResultSupplier;
import app.network.RequestHelper;
import app.store.AutoDrawCallback;
import app.store.ActionTask;
import app.store.FunctionObserver;
import app.store.JsonStringReader;
import app.store.StoreActionTask;
import app.store.StoreAutoDrawPostSupplier;
import app.store.ToggleChangeHandler;
import app.lazy.LazyValue;
import app.util.PrefsStore;

import databinding.StoreAutoDrawPostBinding;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The store's daily draw-result post: a switch that turns the automatic post on or off, the state
 * of the last run and a retry for today's post. Responses of an older request or of another login
 * session are dropped (isCurrentRequest).
 */
public final class StoreAutoDrawPostActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final LazyValue binding = new LazyValue(new StoreAutoDrawPostSupplier(this, 0));
    /** The config as the server last sent it; null before the first load or after a lost access. */
    public JSONObject config;
    /** Set once the user touched the switch, so a later load does not overwrite the edit. */
    public boolean loaded;
    public boolean loading;
    /** True only for a fresh network answer; cached data leaves the form read-only. */
    public boolean settingsVerified;
    public int requestId;

    public final StoreAutoDrawPostBinding getBinding() {
        return (StoreAutoDrawPostBinding) binding.getValue();
    }

    /** The request helper the loads go through. */
    public final RequestHelper getApiClient() {
        return getViewModel();
    }

    /** uid and token joined, so a change of account or session makes older answers stale. */
    public static String sessionKey() {
        return PrefsStore.getString("uid") + "|" + PrefsStore.getString("TOKEN");
    }

    /** True while the answer to request number id, sent under session token, is still wanted. */
    public final boolean isCurrentRequest(int id, String token) {
        return id == requestId && sessionKey().equals(token) && !isFinishing() && !isDestroyed();
    }

    @Override
    public final View createContentView() {
        return getBinding().root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().titleText.setText("每日开奖动态");
        getBinding().backButton.setOnClickListener(new DispatchClickListener(6, this));
    }

    @Override
    public final void loadData() {
        loadConfig();
    }

    /** Reads the config; AutoDrawCallback (type 2) renders it. */
    public final void loadConfig() {
        if (loading) {
            return;
        }
        String key = sessionKey();
        int next = requestId + 1;
        requestId = next;
        loading = true;
        setContentEnabled(false);
        if (config == null) {
            getBinding().container.removeAllViews();
            addTextRow(getBinding().container, "正在读取…", 13.0f, false);
        }
        // StoreActionTask clears loading once the request ends; AutoDrawCallback renders the answer.
        AppHelpers.observeWithLifecycle(ViewUtil.createViewModel(getApiClient(), "/api/store/post/auto-draw/config"), this,
                new StoreActionTask(this, key, next, 0), new AutoDrawCallback(this, key, next, 2));
    }

    /** Sends the switch state; AutoDrawCallback (type 1) applies the saved config. */
    public final void saveEnabled(boolean enabled) {
        if (loading || !settingsVerified) {
            return;
        }
        String key = sessionKey();
        int next = requestId + 1;
        requestId = next;
        loading = true;
        setContentEnabled(false);
        TreeMap params = new TreeMap();
        params.put("enabled", enabled ? "1" : "0");
        LiveData liveData = RequestHelper.postRequest("/api/store/post/auto-draw/config", params);
        liveData.observe(this, new FunctionObserver(new AutoDrawCallback(this, key, next, 1), 4));
    }

    /** Draws the config: the switch, the last run and the retry action. */
    public final void renderContent() {
        LinearLayout container = getBinding().container;
        container.removeAllViews();
        JSONObject current = config;
        if (current == null) {
            addTextRow(container, "暂无设置", 13.0f, false);
            return;
        }
        boolean enabled = current.optBoolean("enabled");
        Switch toggle = new Switch(this);
        toggle.setText("开奖后自动发布本店开奖动态");
        toggle.setTextSize(15.0f);
        toggle.setChecked(enabled);
        toggle.setPadding(dp(4), dp(12), dp(4), dp(12));
        // A touch marks the edit (loaded); ActionTask saves it, asking first when it turns the post on.
        toggle.setOnCheckedChangeListener(new ToggleChangeHandler(0, this));
        toggle.setOnClickListener(v -> new ActionTask(this, toggle, current, 2).a());
        container.addView(toggle);
        addTextRow(container, enabled ? "已开启：每期开奖后自动生成一条店主动态" : "已关闭：不会自动发布，已发布的动态保留", 13.0f, false);
        JSONArray lotteries = current.optJSONArray("lotteries");
        if (lotteries != null && lotteries.length() > 0) {
            StringBuilder names = new StringBuilder();
            JsonStringReader reader = new JsonStringReader(lotteries, 0);
            for (int i = 0; i < lotteries.length(); i++) {
                if (i > 0) {
                    names.append("、");
                }
                names.append((String) reader.invoke(i));
            }
            addTextRow(container, "发布彩种：" + names, 13.0f, false);
        }
        String lastStatus = current.optString("lastStatus");
        if (!lastStatus.isEmpty()) {
            String lastRunAt = current.optString("lastRunAt");
            addTextRow(container, "最近一次：" + lastStatus + (lastRunAt.isEmpty() ? "" : "（" + lastRunAt + "）"), 13.0f, true);
        }
        String lastError = current.optString("lastError");
        if (!lastError.isEmpty()) {
            addTextRow(container, lastError, 12.0f, false);
        }
        if (enabled) {
            addActionRow(container, "重试今日发布", new StoreAutoDrawPostSupplier(this, 3));
        }
        addActionRow(container, "重新读取", new StoreAutoDrawPostSupplier(this, 2));
    }

    /** Greys out and locks the content while a request runs or the settings are unverified. */
    public final void setContentEnabled(boolean enabled) {
        LinearLayout container = getBinding().container;
        container.setAlpha(enabled ? 1.0f : 0.6f);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setEnabled(enabled);
        }
    }

    public final void addTextRow(LinearLayout parent, String text, float size, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(bold ? "#111827" : "#475569"));
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.setPadding(dp(4), dp(6), dp(4), dp(6));
        parent.addView(view);
    }

    public final void addActionRow(LinearLayout parent, String label, ResultSupplier action) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setTextSize(14.0f);
        button.setTextColor(Color.parseColor("#1D4ED8"));
        button.setPadding(dp(4), dp(12), dp(4), dp(12));
        button.setOnClickListener(v -> action.getResult());
        parent.addView(button);
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
