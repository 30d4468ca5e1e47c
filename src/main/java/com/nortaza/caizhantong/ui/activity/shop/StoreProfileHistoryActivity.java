/*
 * Shows profile update records on two tabs, store and account, from data held in `ownerContext`
 * and `accountRows`. `onContentReady` reads the token and the starting tab, then renders once with
 * no data. The first visibility marks data as ready and loads, and later resumes reload.
 * `loadProfiles` starts two requests whose callbacks receive the request number, the token and a
 * slot index (0 or 1). `renderRecords` snapshots token, tab and data, and rebuilds the tab bar and
 * cards only when `recordCache.tryPut` returns true for that snapshot.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.merchant.trend.SwitchCallback;
import app.merchant.trend.UiActionTask;

import app.store.ActionClickListener2;
import app.store.ProfileRecordsCallback;
import app.store.FunctionObserver;

import app.text.StringsKt;

import app.util.UiFactory;
import app.util.LoginState;
import app.util.PrefsStore;

import app.image.LotteryUtils;

import cache.LruCache;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.network.RequestHelper;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.lang.Pair;

import app.check.Intrinsics;

import app.account.ViewUtil;

import app.collections.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sports.base.SectionScreen;

public final class StoreProfileHistoryActivity extends SectionScreen {
    /**
     * Selects the branch in `renderRecords`: "store" shows the store application card, and any
     * other value shows account rows.
     */
    public String recordTab = "store";

    public JSONObject ownerContext;

    public JSONArray accountRows = new JSONArray();

    /**
     * Incremented once per `loadProfiles`; that call's value is handed to both of its callbacks.
     */
    public int requestCounter;

    /**
     * Set on first visibility; `onResume` reloads only after this is true.
     */
    public boolean dataReady;

    /**
     * False until the first `onResume` finishes, so that first resume never triggers a reload.
     */
    public boolean wasResumed;

    /**
     * The token the current data belongs to; it also goes into the snapshot as "scope".
     */
    public String cachedToken = "";

    public final LruCache recordCache = new LruCache(20);

    @Override
    public final void onContentReady() {
        LoginState loginState = LoginState.ISLOGIN;
        // Set before the first render so a later `loadProfiles` with the same token does not clear
        // data.
        this.cachedToken = PrefsStore.get("TOKEN");
        String stringExtra = getIntent().getStringExtra("record_tab");
        // A missing "record_tab" extra falls back to the store tab.
        this.recordTab = stringExtra == null ? "store" : stringExtra;
        setTitle("资料更新记录");
        LotteryUtils.captureDecorView(new SwitchCallback(4, this), this, "profile-records");
        // At this point `ownerContext` is null and `accountRows` is empty, so only the empty
        // captions appear.
        renderRecords();
    }

    @Override
    public final void onFirstVisible() {
        this.dataReady = true;
        loadProfiles();
    }

    public final void loadProfiles() {
        int i = this.requestCounter + 1;
        this.requestCounter = i;
        LoginState loginState = LoginState.ISLOGIN;
        String str = PrefsStore.get("TOKEN");
        // When the token has changed, the data held for the old token is dropped and an empty view
        // is rendered before the new requests return.
        if (!str.equals(this.cachedToken)) {
            this.cachedToken = str;
            this.ownerContext = null;
            this.accountRows = new JSONArray();
            renderRecords();
        }
        LiveData ownerContextData = ViewUtil.createViewModel(getViewModel(), "/api/store/owner/context");
        ProfileRecordsCallback contextCallback = new ProfileRecordsCallback(i, this, str, 0);
        ownerContextData.observe(this, new FunctionObserver(contextCallback, 10));
        RequestHelper viewModel = getViewModel();
        TreeMap treeMap = new TreeMap();
        // A `TreeMap` keeps its keys sorted, so "account" comes before "uid" in the request
        // parameters.
        treeMap.put("uid", PrefsStore.get("uid"));
        treeMap.put("account", PrefsStore.get("ACCOUNT"));
        LiveData accountRowsData = viewModel.postRequest("/api/account/update_info_list", treeMap);
        ProfileRecordsCallback rowsCallback = new ProfileRecordsCallback(i, this, str, 1);
        accountRowsData.observe(this, new FunctionObserver(rowsCallback, 10));
    }

    public final void renderRecords() {
        try {
            // `JSONObject.put` with a null value removes the key, so a missing `ownerContext`
            // leaves "data" out of the snapshot.
            JSONObject snapshot = new JSONObject().put("scope", this.cachedToken).put("tab", this.recordTab).put("data", this.ownerContext).put("accountRows", this.accountRows);
            if (this.recordCache.tryPut(snapshot, "records")) {
                setTitle("资料更新记录");
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setBackground(UiFactory.createDefaultBackground(this, null, 0, 14));
                linearLayout.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
                // Builds the two tab pills; the selected one gets blue text and a pale blue fill.
                // Clicks carry the tab key to `ActionClickListener2`.
                List listAsList = CollectionUtils.asList(new Pair[]{new Pair("store", "店铺资料"), new Pair("account", "账号资料")});
                Iterator it = listAsList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    String str = (String) pair.first;
                    String str2 = (String) pair.second;
                    UiFactory uiFactory = UiFactory.INSTANCE;
                    TextView textViewCreateTextView = UiFactory.createTextView(this, str2, 12.0f, Intrinsics.areEqual(str, this.recordTab) ? "#2563EB" : "#8B97A8", Intrinsics.areEqual(str, this.recordTab));
                    textViewCreateTextView.setGravity(17);
                    textViewCreateTextView.setMinHeight(dpToPx(36));
                    textViewCreateTextView.setBackground(UiFactory.createRoundedBackground(this, 6, Intrinsics.areEqual(str, this.recordTab) ? "#EDF4FF" : "#FFFFFF", null));
                    textViewCreateTextView.setOnClickListener(new ActionClickListener2(this, 12, str));
                    // Zero width with weight 1 splits the bar into two equal halves.
                    linearLayout.addView(textViewCreateTextView, new LinearLayout.LayoutParams(0, dpToPx(36), 1.0f));
                }
                getContentContainer().addView(linearLayout);
                if (Intrinsics.areEqual(this.recordTab, "store")) {
                    JSONObject jSONObject = this.ownerContext;
                    JSONObject jSONObjectOptJSONObject = jSONObject != null ? jSONObject.optJSONObject("store") : null;
                    JSONObject jSONObject2 = this.ownerContext;
                    JSONObject application;
                    // The application is shown only if its type is "profile_change" and its slug
                    // equals the store's slug. With no "store" object the comparison is against
                    // null and fails, because `optString` returns "" rather than null.
                    JSONObject jSONObject3 = (jSONObject2 == null || (application = jSONObject2.optJSONObject("application")) == null || !Intrinsics.areEqual(application.optString("applicationType"), "profile_change") || !Intrinsics.areEqual(application.optString("slug"), jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("slug") : null)) ? null : application;
                    if (jSONObject3 == null) {
                        addCaption("暂无店铺资料更新记录");
                        return;
                    }
                    addCaption("最近一次店铺资料更新");
                    ViewGroup contentContainer = getContentContainer();
                    UiFactory uiFactory2 = UiFactory.INSTANCE;
                    final LinearLayout linearLayoutCreateCard = UiFactory.createCard(this, "");
                    String string2 = jSONObject3.optString("status");
                    // Maps the application's status string to its label; unknown values show
                    // "已提交".
                    String strStatusLabel = statusLabel(string2);
                    linearLayoutCreateCard.addView(UiFactory.createTextViewWithDefaults(uiFactory2, this, strStatusLabel, 11.0f, "#9A773F", 16));
                    String string3 = jSONObject3.optString("storeName");
                    TextView textViewCreateTextView2 = createTextView(string3, 16.0f, false);
                    textViewCreateTextView2.setPadding(0, dpToPx(10), 0, dpToPx(7));
                    linearLayoutCreateCard.addView(textViewCreateTextView2);
                    String strOptString = jSONObject3.optString("updatedAt");
                    // Falls back to the creation time when there is no update time.
                    if (StringsKt.isBlank(strOptString)) {
                        strOptString = jSONObject3.optString("createdAt");
                    }
                    linearLayoutCreateCard.addView(createTextView(strOptString, 11.0f, true));
                    linearLayoutCreateCard.addView(UiFactory.createButton(this, "查看处理进度", false, new UiActionTask(this, 16, jSONObject3)));
                    contentContainer.addView(linearLayoutCreateCard);
                    return;
                }
                // An empty list shows a caption instead of cards.
                if (this.accountRows.length() == 0) {
                    addCaption("暂无账号资料更新记录");
                    return;
                }
                int length = this.accountRows.length();
                for (int i = 0; i < length; i++) {
                    final JSONObject jSONObjectOptJSONObject2 = this.accountRows.optJSONObject(i);
                    // Entries that are not JSON objects are skipped.
                    if (jSONObjectOptJSONObject2 != null) {
                        ViewGroup contentContainer2 = getContentContainer();
                        UiFactory uiFactory4 = UiFactory.INSTANCE;
                        final LinearLayout linearLayoutCreateCard2 = UiFactory.createCard(this, "");
                        int iOptInt = jSONObjectOptJSONObject2.optInt("status");
                        // Status 0 to 3 map to 审核中, 已通过, 未通过 and 已替代; any other number shows 处理记录.
                        linearLayoutCreateCard2.addView(createTextView(iOptInt != 0 ? iOptInt != 1 ? iOptInt != 2 ? iOptInt != 3 ? "处理记录" : "已替代" : "未通过" : "已通过" : "审核中", 11.0f, true));
                        TextView textViewCreateTextView3 = createTextView(jSONObjectOptJSONObject2.optInt("type") == 1 ? "头像更新" : "昵称更新", 16.0f, false);
                        textViewCreateTextView3.setPadding(0, dpToPx(10), 0, dpToPx(7));
                        linearLayoutCreateCard2.addView(textViewCreateTextView3);
                        // Only type 2 adds the "nnickname" line; type 1 shows the avatar title
                        // without an extra line.
                        if (jSONObjectOptJSONObject2.optInt("type") == 2) {
                            String string4 = jSONObjectOptJSONObject2.optString("nnickname");
                            linearLayoutCreateCard2.addView(createTextView(string4, 13.0f, true));
                        }
                        // `optLong` gives 0 when "time" is missing. The value is formatted as
                        // epoch milliseconds in the default time zone, so a missing time shows the
                        // epoch start.
                        Long lValueOf = Long.valueOf(jSONObjectOptJSONObject2.optLong("time"));
                        String string5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(lValueOf.longValue()));
                        linearLayoutCreateCard2.addView(createTextView(string5, 11.0f, true));
                        linearLayoutCreateCard2.setOnClickListener(new ActionClickListener2(this, jSONObjectOptJSONObject2, 13));
                        contentContainer2.addView(linearLayoutCreateCard2);
                    }
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only sets `wasResumed`, and reloads wait until the first visibility has
        // loaded the data.
        if (this.wasResumed && this.dataReady) {
            loadProfiles();
        }
        this.wasResumed = true;
    }

    /**
     * `optString` never returns null, so the switch always gets a string; "pending" and
     * "second_review" share one label.
     */
    public static String statusLabel(String str) {
        switch (str) {
            case "approved":
                return "已通过";
            case "rejected":
                return "未通过";
            case "supplement":
                return "待补充资料";
            case "pending":
            case "second_review":
                return "审核中";
            default:
                return "已提交";
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site `T` is inferred as an unchecked type, so `throw rethrow(th)` compiles.
        // The method itself always throws and never returns.
        throw (T) thrown;
    }
}
