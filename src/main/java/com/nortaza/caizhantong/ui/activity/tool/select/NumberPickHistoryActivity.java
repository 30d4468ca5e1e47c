/*
 * Shows a signed-in user's saved lottery number picks and sports plans, merged with the matching
 * reminder records fetched from the server, in a number tab, a sports tab and a single-reminder
 * detail view. The loadNumberHistory, loadSportsHistory and loadReminderDetail methods set the
 * loading, error and paging fields, then hand the current load generation, token and owner scope
 * to their result callbacks. renderContent rebuilds the screen from those fields plus the locally
 * stored records, draft and local sports entries, and it runs after each state change. onResume
 * compares the stored owner scope and token with the current ones. When they differ, it bumps the
 * generation, resets the screen state and reloads from the first page.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import app.store.FunctionDelegate;
import app.store.ActionTask;
import app.store.ValueMapper;
import app.store.ActionClickListener2;

import app.alvalia.ResultLoadCallback;
import app.alvalia.SelectionPredicate;

import app.callbacks.TransformFunction;

import I0.StateObserver;

import app.numberpick.ImagePreviewLauncher;
import app.numberpick.SportsHistoryLauncher;
import app.numberpick.NumberPickPeriods;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickTicket;
import app.numberpick.NumberPickHistoryTask;
import app.numberpick.LoginStateRefresher;
import app.numberpick.HistoryLoadCallback;
import app.numberpick.SortComparator;
import app.numberpick.NumberPickSerializer;
import app.numberpick.LotteryType;

import kotlin.sequences.FilteringSequence;
import K5.g_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.text.HandicapPattern;
import app.text.StringsKt;

import app.util.PrefsStore;

import cache.LruCache;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.RequestHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import app.account.handler.LoginStateKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sports.base.SectionScreen;

import app.AppUtils;
import app.account.ViewUtil;
import app.collections.ListUtils;
import app.collections.CollectionUtils;
import kotlin.collections.EmptySet;
import app.lang.Pair;
import app.animation.dispatch.DispatchClickListener;
import app.merchant.trend.UiDispatchRunnable;
import app.common.util.AppHelpers;

/**
 * Builds every view in code on top of SectionScreen's content container and its card, text,
 * caption and section helpers. Each public field below is part of the state that renderContent
 * serialises and draws.
 */
public final class NumberPickHistoryActivity extends SectionScreen {
    public static final int $stable = 0;
    public static final int BASE_INDEX = 0;
    /**
     * Holds up to 20 entries. renderContent keys its state snapshot under "history" here to decide
     * whether a full rebuild is needed or only the refresh labels change.
     */
    public final LruCache jsonCache;
    /**
     * Copied into every loader's callbacks when the request starts. onResume increments it when
     * the account or token changes, so callbacks from earlier requests carry an older number than
     * the field.
     */
    public int loadGeneration;
    /**
     * While true, loadNumberHistory returns at once, so repeated calls cannot stack requests. It
     * also switches the refresh label to the updating text and, with no records yet, sets
     * loadingEmpty in the snapshot.
     */
    public boolean numberLoading;
    /**
     * Paging cursor sent as beforeId when loadNumberHistory is called with more set; a first-page
     * load sends "0" instead. onResume resets it to 0 on an account or token change.
     */
    public long numberBeforeId;
    /**
     * When true, the number tab ends with a link that loads older records.
     */
    public boolean numberHasMore;
    /**
     * Sports counterpart of numberLoading: it guards loadSportsHistory and drives the sports
     * refresh label.
     */
    public boolean sportsLoading;
    /**
     * Sports paging cursor, used the same way as numberBeforeId.
     */
    public long sportsBeforeId;
    public boolean sportsHasMore;
    /**
     * Read together with sourceReady: the caption about the result source not being ready appears
     * only when this is true and sourceReady is false. onResume resets it to false.
     */
    public boolean resultPending;
    /**
     * The "tab|reminderId" key of the previous full render. When the new key matches it, the
     * scroll position is kept; otherwise the page returns to the top.
     */
    public String lastRenderKey;
    /**
     * Either "number" or "sports". It starts as "number", an intent extra can switch it to
     * "sports", and the tab buttons pass their key to ActionClickListener2.
     */
    public String currentTab;
    public String sportsError;
    /**
     * Starts true, so the result-source caption stays hidden until something sets it to false.
     */
    public boolean sourceReady;
    /**
     * Server sports history as raw JSON. It is drawn after the local sports entries and cleared
     * when the account or token changes.
     */
    public final ArrayList<JSONObject> sportsRecords;
    /**
     * Server number-pick reminders as raw JSON. Each one is either attached to a matching local
     * record or shown in a cloud-only group card.
     */
    public final ArrayList<JSONObject> numberRecords;
    /**
     * The account key used for loads. It is empty until onFirstVisible fills it, and onResume
     * treats an empty value as "not initialised yet".
     */
    public String ownerScope;
    /**
     * Token seen at the last (re)initialisation. onResume compares it with the stored TOKEN to
     * detect a re-login.
     */
    public String authToken;
    /**
     * A value greater than 0 switches renderContent into the single-reminder detail view. A value
     * of 0 shows the tab list.
     */
    public long reminderId;
    /**
     * Detail payload for reminderId. It is null while loading, after a failure, or after switching
     * to a different id.
     */
    public JSONObject reminderDetail;
    public String detailError;
    public String numberError;

    /**
     * Every string field starts as an empty string rather than null, so renderContent can put them
     * into JSON and compare them with Objects.equals without null checks. The two record lists are
     * created once and then only cleared or refilled.
     */
    public NumberPickHistoryActivity() {
        LruCache lruCache = new LruCache(20);
        this.jsonCache = lruCache;
        this.lastRenderKey = "";
        this.currentTab = "number";
        this.sportsError = "";
        this.sourceReady = true;
        this.sportsRecords = new ArrayList<JSONObject>();
        this.numberError = "";
        this.numberRecords = new ArrayList<JSONObject>();
        this.ownerScope = "";
        this.authToken = "";
        this.detailError = "";
    }

    /**
     * Converts a dp value to pixels through the inherited dpToPx. Every padding, margin and size
     * in this screen goes through it.
     */
    public final int dp(int value) {
        return dpToPx(value);
    }

    /** The login state (logged in or not) as it is when the screen asks. */
    public final LiveData getLoginStateHolder() {
        // Creates a new holder on every call, seeded with the current login flag. No reference to
        // it is kept here, so nothing in this class posts later values to it.
        return new MutableLiveData(LoginStateKt.isLoggedIn());
    }

    /**
     * Resolves the owner scope by trying uid, then ACCOUNT, then the literal "guest". It then
     * reads the token and the intent extras, starts observing the login state, and draws the first
     * frame before any network load.
     */
    @Override
    public final void onFirstVisible() {
        String i2 = PrefsStore.getString("uid");
        if (StringsKt.s0(i2)) {
            i2 = PrefsStore.getString("ACCOUNT");
        }
        this.ownerScope = StringsKt.s0(i2) ? "guest" : i2;
        this.authToken = PrefsStore.getString("TOKEN");
        // Only the exact value "sports" changes the tab. A missing or different extra leaves the
        // default "number" tab.
        if (Objects.equals(getIntent().getStringExtra("history_tab"), "sports")) {
            this.currentTab = "sports";
        }
        String stringExtra = getIntent().getStringExtra("owner_scope");
        // A reminder id from the intent is accepted only if the intent names no owner scope or
        // names the current one. An id meant for another account is ignored, and the list view
        // opens instead.
        if (stringExtra == null || stringExtra.equals(this.ownerScope)) {
            this.reminderId = getIntent().getLongExtra("reminder_id", 0L);
        }
        getLoginStateHolder().observe(this, new StateObserver(this));
        renderContent();
    }

    /**
     * Each time the screen becomes visible, it requests the first page of number history. It also
     * loads the reminder detail if an id is set, and the sports history only when the sports tab
     * is active. The loading guards keep repeated visibility from starting duplicate list
     * requests.
     */
    @Override
    public final void onVisible() {
        loadNumberHistory(false);
        if (this.reminderId > 0) {
            loadReminderDetail(this.reminderId);
        }
        if (Objects.equals(this.currentTab, "sports")) {
            loadSportsHistory(false);
        }
    }

    /**
     * Non-positive ids are ignored. Switching to a different id first drops the old detail, so the
     * previous reminder is never drawn under the new id. The screen is rendered before the request
     * so the loading caption appears at once. When logged out, it shows a sign-in message instead
     * of requesting anything. Unlike the list loaders, this method has no in-flight guard.
     */
    public final void loadReminderDetail(long j2) {
        if (j2 <= 0) {
            return;
        }
        if (this.reminderId != j2) {
            this.reminderDetail = null;
        }
        this.reminderId = j2;
        this.detailError = "";
        renderContent();
        if (!LoginStateKt.isLoggedIn()) {
            this.detailError = "请登录订阅该记录的账号后查看";
            renderContent();
            return;
        }
        // Token and owner scope are read again from preferences at call time, not taken from the
        // fields, and are passed to the result callback together with the id and generation.
        String h2 = PrefsStore.getString("TOKEN");
        String i2 = PrefsStore.getString("uid");
        if (StringsKt.s0(i2)) {
            i2 = PrefsStore.getString("ACCOUNT");
        }
        String ownerScope = StringsKt.s0(i2) ? "guest" : i2;
        // The generation is captured before the request, so the callback receives the value that
        // was current when the request started.
        int i3 = this.loadGeneration;
        RequestHelper requestHelper = getRequestHelper();
        TreeMap params = new TreeMap();
        // The request carries only the reminder id, as a decimal string.
        params.put("id", String.valueOf(j2));
        LiveData request = RequestHelper.getCachedRequest("/api/number-pick/reminder/detail", params);
        ResultLoadCallback callback = new ResultLoadCallback(i3, this, h2, ownerScope, j2);
        request.observe(this, new FunctionDelegate(callback, 2));
    }

    /**
     * Does nothing while a number request is already running, or when logged out (it does not even
     * render). Otherwise it marks loading, clears the previous error and renders, so the refresh
     * label reads as updating before the response arrives.
     */
    public final void loadNumberHistory(boolean more) {
        if (this.numberLoading) {
            return;
        }
        if (LoginStateKt.isLoggedIn()) {
            String h2 = PrefsStore.getString("TOKEN");
            String i2 = PrefsStore.getString("uid");
            if (StringsKt.s0(i2)) {
                i2 = PrefsStore.getString("ACCOUNT");
            }
            String ownerScope = StringsKt.s0(i2) ? "guest" : i2;
            int i3 = this.loadGeneration;
            this.numberLoading = true;
            this.numberError = "";
            renderContent();
            RequestHelper requestHelper = getRequestHelper();
            TreeMap params = new TreeMap();
            // Example: a first load sends beforeId "0". A "load older" call with numberBeforeId
            // 120 sends "120".
            params.put("beforeId", more ? String.valueOf(this.numberBeforeId) : "0");
            // Two callbacks receive the same generation and token. The trailing 0 selects the
            // number-history variant; loadSportsHistory passes 1 to the same callback types.
            AppHelpers.observeResult(RequestHelper.getCachedRequest("/api/number-pick/reminder/history", params), this,
                    new LoginStateRefresher(i3, this, h2, 0), new HistoryLoadCallback(i3, this, h2, ownerScope, more, 0));
        }
    }

    /**
     * Mirrors loadNumberHistory for the sports list. It uses the ownerScope field as it stands
     * instead of resolving the scope again from preferences.
     */
    public final void loadSportsHistory(boolean more) {
        if (this.sportsLoading) {
            return;
        }
        if (LoginStateKt.isLoggedIn()) {
            String h2 = PrefsStore.getString("TOKEN");
            String str = this.ownerScope;
            int i2 = this.loadGeneration;
            this.sportsLoading = true;
            this.sportsError = "";
            renderContent();
            RequestHelper requestHelper = getRequestHelper();
            TreeMap params = new TreeMap();
            params.put("beforeId", more ? String.valueOf(this.sportsBeforeId) : "0");
            AppHelpers.observeResult(RequestHelper.getCachedRequest("api/sports-result/history", params), this,
                    new LoginStateRefresher(i2, this, h2, 1), new HistoryLoadCallback(i2, this, h2, str, more, 1));
        }
    }

    /**
     * Maps a sports lottery tab code to its display label, ignoring case because the code is
     * upper-cased with Locale.ROOT first. Example: "basketball" becomes "BASKETBALL" and matches
     * the third case. Each case confirms with equals, so any other string, including an empty one,
     * falls through to the generic plan label.
     */
    public static String lotteryTabName(String str) {
        String m3 = str.toUpperCase(Locale.ROOT);
        switch (m3.hashCode()) {
            case -1690416926:
                if (m3.equals("NORTH_SINGLE")) {
                    return "北单";
                }
                break;
            case 1177295725:
                if (m3.equals("FOOTBALL")) {
                    return "竞彩足球";
                }
                break;
            case 1212242117:
                if (m3.equals("BASKETBALL")) {
                    return "竞彩篮球";
                }
                break;
        }
        return "球赛方案";
    }

    /**
     * Builds the card for one locally saved pick. Its parts are a header with a lottery badge,
     * name, time, bet count and cost; up to three ticket rows; a status row; and, when matching
     * server reminders exist, one row per reminder plus an image link. The list argument holds
     * those reminders, already filtered to this record and sorted by the caller. Tapping the card
     * runs actionTask.
     */
    public final LinearLayout buildNumberCard(NumberPickRecord numberPickRecord, List<JSONObject> list, ActionTask actionTask) {
        LinearLayout linearLayoutCreateCard = createCard();
        linearLayoutCreateCard.setPadding(dp(16), dp(15), dp(16), dp(14));
        linearLayoutCreateCard.setBackground(createRoundedBackground(14, "#FFFFFF", "#DFE7F1"));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(16);
        TextView textView = new TextView(this);
        textView.setText(StringsKt.I0(1, numberPickRecord.lottery.displayName));
        textView.setGravity(17);
        textView.setTextSize(17.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(-1);
        // Badge colour: blue for DLT, red for every other lottery type.
        textView.setBackground(createRoundedBackground(12, numberPickRecord.lottery == LotteryType.DLT ? "#2563EB" : "#EF4444", ""));
        linearLayout.addView(textView, new LinearLayout.LayoutParams(dp(42), dp(42)));
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(1);
        linearLayout2.setPadding(dp(11), 0, dp(8), 0);
        TextView textViewCreateTextView = createTextView(numberPickRecord.lottery.displayName, 17.0f, false);
        textViewCreateTextView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout2.addView(textViewCreateTextView);
        // The creation time is formatted as month-day hour:minute in the China locale. The same
        // format is built again for the content description.
        String str = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(numberPickRecord.createdAt));
        TextView textViewCreateTextView2 = createTextView(str, 12.0f, true);
        textViewCreateTextView2.setPadding(0, dp(3), 0, 0);
        linearLayout2.addView(textViewCreateTextView2);
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(0, -2, 1.0f));
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(1);
        linearLayout3.setGravity(8388613);
        long j2 = numberPickRecord.betCount;
        TextView textViewCreateTextView3 = createTextView(j2 + " 注", 14.0f, false);
        textViewCreateTextView3.setTypeface(Typeface.DEFAULT_BOLD);
        textViewCreateTextView3.setGravity(8388613);
        linearLayout3.addView(textViewCreateTextView3);
        NumberPickPeriods periods = numberPickRecord.periods;
        long amount = numberPickRecord.amount;
        int periodCount = periods.count;
        // With more than one period, it shows the per-period amount and the total. Example: amount
        // 10 and 3 periods gives "每期 10 元" and "共 3 期 · 合计 30 元". A single period shows only the
        // total. The product is int times long, so it is computed as a long.
        TextView textViewCreateTextView4 = createTextView(periodCount > 1 ? "每期 " + amount + " 元\n共 " + periodCount + " 期 · 合计 " + (periodCount * amount) + " 元" : "合计 " + amount + " 元", 11.0f, true);
        textViewCreateTextView4.setPadding(0, dp(3), 0, 0);
        textViewCreateTextView4.setGravity(8388613);
        linearLayout3.addView(textViewCreateTextView4);
        linearLayout.addView(linearLayout3);
        linearLayoutCreateCard.addView(linearLayout);
        LinearLayout linearLayout4 = new LinearLayout(this);
        linearLayout4.setOrientation(1);
        linearLayout4.setPadding(dp(12), dp(10), dp(12), dp(10));
        linearLayout4.setBackground(createRoundedBackground(10, "#F7F9FC", ""));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dp(12);
        linearLayout4.setLayoutParams(layoutParams);
        int i2 = 0;
        // Only the first three tickets are drawn. Rows are numbered from 1, because i3 is the
        // index plus one.
        for (Object obj : ListUtils.take(numberPickRecord.tickets, 3)) {
            int i3 = i2 + 1;
            NumberPickTicket numberPickTicket = (NumberPickTicket) obj;
            LinearLayout linearLayout5 = new LinearLayout(this);
            linearLayout5.setGravity(48);
            // Rows after the first get a 7 dp top gap, so the first row sits flush with the box
            // padding.
            if (i2 > 0) {
                linearLayout5.setPadding(0, dp(7), 0, 0);
            }
            TextView textViewCreateTextView5 = createTextView(String.valueOf(i3), 11.0f, false);
            textViewCreateTextView5.setGravity(17);
            textViewCreateTextView5.setTextColor(Color.parseColor("#64748B"));
            textViewCreateTextView5.setBackground(createRoundedBackground(8, "#E7EDF5", ""));
            linearLayout5.addView(textViewCreateTextView5, new LinearLayout.LayoutParams(dp(22), dp(22)));
            String frontText = ListUtils.K0(numberPickTicket.front, " ", null, null, new ValueMapper(22), 30);
            String backText = ListUtils.K0(numberPickTicket.back, " ", null, null, new ValueMapper(23), 30);
            // The back-zone numbers, when present, are joined to the front ones with a spaced
            // plus. A front-only ticket shows just the front numbers.
            String str2 = frontText + (StringsKt.s0(backText) ? "" : "   +   ".concat(backText));
            TextView textViewCreateTextView6 = createTextView(str2, 14.0f, false);
            textViewCreateTextView6.setTextColor(Color.parseColor("#24364B"));
            textViewCreateTextView6.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
            textViewCreateTextView6.setPadding(dp(9), 0, 0, 0);
            ViewUtil.addWeightedView(0, -2, 1.0f, linearLayout5, textViewCreateTextView6);
            linearLayout4.addView(linearLayout5);
            i2 = i3;
        }
        // Example: 5 tickets show three rows plus a line saying 2 more groups exist.
        if (numberPickRecord.tickets.size() > 3) {
            TextView textViewCreateTextView7 = createTextView("另有 " + (numberPickRecord.tickets.size() - 3) + " 组号码，点击查看全部", 12.0f, true);
            textViewCreateTextView7.setPadding(dp(31), dp(8), 0, 0);
            linearLayout4.addView(textViewCreateTextView7);
        }
        linearLayoutCreateCard.addView(linearLayout4);
        LinearLayout linearLayout6 = new LinearLayout(this);
        linearLayout6.setGravity(16);
        linearLayout6.setPadding(0, dp(12), 0, 0);
        linearLayout6.addView(createBadge(periods.summarize(), "#EEF3F8", "#52657A"));
        int i4 = 0;
        // Counts the matched reminders whose status is exactly "completed". The count drives both
        // the progress text and the green colour below.
        for (JSONObject obj2 : list) {
            if (Objects.equals(obj2.optString("status"), "completed")) {
                i4++;
            }
        }
        String str3;
        // With reminders and custom periods, it shows checked/total. Example: 2 completed out of
        // periods.count 4 gives "已核对 2/4 期". Otherwise the first reminder decides the text:
        // completed, waiting for the draw, or no reminder at all when the list is empty.
        if (!list.isEmpty() && periods.hasCustomPeriods()) {
            str3 = "已核对 " + i4 + "/" + periodCount + " 期";
        } else {
            JSONObject first = (JSONObject) ListUtils.F0(list);
            str3 = Objects.equals(first != null ? first.optString("status") : null, "completed") ? "已开奖 · 查看对比" : !list.isEmpty() ? "提醒已开启 · 等待开奖" : "未开启提醒";
        }
        TextView textViewCreateTextView8 = createTextView(str3, 12.0f, false);
        textViewCreateTextView8.setGravity(8388613);
        // Green as soon as any reminder is completed, grey otherwise.
        textViewCreateTextView8.setTextColor(Color.parseColor(i4 > 0 ? "#047857" : "#64748B"));
        textViewCreateTextView8.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout6.addView(textViewCreateTextView8, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView textViewCreateTextView9 = createTextView("›", 21.0f, true);
        textViewCreateTextView9.setGravity(8388613);
        linearLayout6.addView(textViewCreateTextView9, new LinearLayout.LayoutParams(dp(18), -2));
        linearLayoutCreateCard.addView(linearLayout6);
        // One tappable row per reminder. Each row shows its period position (periodIndex and
        // periodCount default to 1 when absent), its draw state, the issue prefix when an issue is
        // present, and the numbers or a tap-for-details hint.
        if (!list.isEmpty()) {
            Iterator<JSONObject> it = list.iterator();
            while (it.hasNext()) {
                JSONObject next = it.next();
                StringBuilder sb = new StringBuilder("第 ");
                sb.append(next.optInt("periodIndex", 1));
                sb.append("/");
                sb.append(next.optInt("periodCount", 1));
                sb.append(" 次所选期 · ");
                sb.append(Objects.equals(next.optString("status"), "completed") ? "已开奖" : "待开奖");
                String string2 = sb.toString();
                String strOptString = next.optString("issue");
                String str4 = StringsKt.s0(strOptString) ? null : strOptString;
                String string3 = str4 != null ? "第" + str4 + "期 · " : "";
                String strOptString2 = next.optString("numbers");
                if (StringsKt.s0(strOptString2)) {
                    strOptString2 = "点击查看本期详情";
                }
                linearLayoutCreateCard.addView(addSubtitleItem(string2, string3 + strOptString2, new SportsHistoryLauncher(this, next, 0)));
            }
            // The image preview link is added only when the record has at least one reminder.
            linearLayoutCreateCard.addView(addSubtitleItem("查看原始选号图片", "", new ImagePreviewLauncher(this, numberPickRecord, 1)));
        }
        // The tag embeds the record id, so a card can be found with findViewWithTag.
        linearLayoutCreateCard.setTag("history-record-" + numberPickRecord.id);
        linearLayoutCreateCard.setContentDescription(numberPickRecord.lottery.displayName + "，" + j2 + "注，" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(numberPickRecord.createdAt)));
        linearLayoutCreateCard.setClickable(true);
        linearLayoutCreateCard.setFocusable(true);
        linearLayoutCreateCard.setOnClickListener(new DispatchClickListener(18, actionTask));
        return linearLayoutCreateCard;
    }

    /**
     * Collects the entire visible state into one JSON snapshot: tab, detail, server lists, local
     * records, draft, local sports, errors, paging and loading flags. It rebuilds the page only
     * when jsonCache reports a change. Otherwise it draws one of three layouts: the reminder
     * detail when reminderId is greater than 0, the sports tab, or the number tab. Checked
     * exceptions from the JSON calls are rethrown unchecked.
     */
    public final void renderContent() {
        try {
            // The local records, draft and local sports entries are part of the snapshot, so
            // changes made on other screens cause a rebuild on return. loadingEmpty and
            // sportsLoadingEmpty are true only while loading with no records, so the first page
            // arriving always changes the snapshot.
            JSONObject jSONObjectPut = new JSONObject().put("tab", this.currentTab).put("detailId", this.reminderId).put("detail", this.reminderDetail).put("detailError", this.detailError).put("numbers", new JSONArray(this.numberRecords)).put("sports", new JSONArray(this.sportsRecords)).put("localNumbers", NumberPickSerializer.loadRecords(NumberPickSerializer.getAccountScope()).toString()).put("draft", NumberPickSerializer.loadDraft().toString()).put("localSports", AppUtils.loadLocalSports(this)).put("error", this.numberError).put("sportsError", this.sportsError).put("numberMore", this.numberHasMore).put("sportsMore", this.sportsHasMore).put("sourceReady", this.sourceReady).put("loadingEmpty", this.numberLoading && this.numberRecords.isEmpty()).put("sportsLoadingEmpty", this.sportsLoading && this.sportsRecords.isEmpty());
            // Nothing changed since the last render: only the refresh button labels are updated.
            if (!this.jsonCache.putIfChanged(jSONObjectPut, "history")) {
                updateRefreshButtons();
                return;
            }
            // Example: the number tab with no detail gives "number|0", and detail 57 gives
            // "number|57". Moving between them resets the scroll to the top.
            String str = this.currentTab + "|" + this.reminderId;
            ViewParent parent = getContentContainer().getParent();
            ScrollView scrollView = parent instanceof ScrollView ? (ScrollView) parent : null;
            // Keep the scroll position only when re-rendering the same tab and detail.
            int scrollY = (Objects.equals(this.lastRenderKey, str) && scrollView != null) ? scrollView.getScrollY() : 0;
            this.lastRenderKey = str;
            // Posted to the container, so the saved offset is applied on a later pass of the UI
            // thread, after the new children have been added.
            getContentContainer().post(new UiDispatchRunnable(scrollView, scrollY, this, 10));
            // Detail view: disclaimer texts and a back link come first. Then the reminder's period
            // and draw result, the user's locally saved tickets with hit counts, and finally a
            // refresh link.
            if (this.reminderId > 0) {
                setTitle("选号记录 · 开奖对比");
                ViewGroup contentContainer = getContentContainer();
                TextView textViewCreateTextView = createTextView("数据来源于网络，仅供参考。", 16.0f, false);
                textViewCreateTextView.setTextColor(Color.rgb(180, 83, 9));
                textViewCreateTextView.setTypeface(Typeface.DEFAULT_BOLD);
                contentContainer.addView(textViewCreateTextView);
                addCaption("请以官方开奖结果和实体票据为准。保存选号不代表已经购票。");
                addSection(addSubtitleItem("返回选号历史", "查看其他记录及多期提醒", new NumberPickHistoryTask(this, 0)));
                JSONObject jSONObject = this.reminderDetail;
                // While no detail is present, it shows either the error or a loading caption. The
                // reload link appears only when an error is set, and the method stops before the
                // result sections.
                if (jSONObject == null) {
                    String str2 = this.detailError;
                    if (StringsKt.s0(str2)) {
                        str2 = "正在加载对应期次…";
                    }
                    addCaption(str2);
                    if (!StringsKt.s0(this.detailError)) {
                        getContentContainer().addView(addLinkItem("重新加载", new NumberPickHistoryTask(this, 1)));
                    }
                    return;
                }
                String strOptString = jSONObject.optString("title");
                startSection(StringsKt.s0(strOptString) ? "等待所选期开奖" : strOptString);
                addCaption("方案第 " + jSONObject.optInt("periodIndex", 1) + "/" + jSONObject.optInt("periodCount", 1) + " 次所选期");
                // Everything draw-related depends on this flag: the drawn numbers, the check text,
                // the drawn sets and the per-ticket hit counts.
                boolean zA = Objects.equals(jSONObject.optString("status"), "completed");
                if (zA) {
                    startSection("开奖号码 · 第" + jSONObject.optString("issue") + "期");
                    ViewGroup contentContainer2 = getContentContainer();
                    String strOptString2 = jSONObject.optString("numbers");
                    contentContainer2.addView(createTextView(strOptString2, 18.0f, false));
                    startSection("核对结果");
                    ViewGroup contentContainer3 = getContentContainer();
                    String strOptString3 = jSONObject.optString("content");
                    contentContainer3.addView(createTextView(strOptString3, 14.0f, false));
                } else {
                    addCaption("本期尚未完成核对，请等待开奖后刷新。");
                }
                // Looks for the local record with the same client record id and lottery code as
                // the reminder. If none matches, obj ends as null.
                Iterator it = NumberPickSerializer.loadRecords(NumberPickSerializer.getAccountScope()).iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    NumberPickRecord numberPickRecord = (NumberPickRecord) obj;
                    if (Objects.equals(numberPickRecord.id, jSONObject.optString("clientRecordId")) && numberPickRecord.lottery.code.equals(jSONObject.optString("lotteryType"))) {
                        break;
                    }
                }
                NumberPickRecord numberPickRecord2 = (NumberPickRecord) obj;
                startSection("您保存的号码");
                if (numberPickRecord2 == null) {
                    addCaption("当前设备没有这条原始选号记录，无法逐注展示号码对比；以上为该账号订阅时保存的核对结果。");
                } else {
                    addCaption(numberPickRecord2.periods.summarize() + " · " + numberPickRecord2.fold + " 倍。✓ 表示该区命中开奖号码。");
                    String strOptString4 = jSONObject.optString("numbers");
                    // The drawn-numbers string is split at "+". For example, "3 8 15+7" gives "3 8
                    // 15" for the front set and "7" for the back set. Each set is built by
                    // parseNumbers. A missing part becomes an empty string.
                    List listC02 = StringsKt.C0(strOptString4, new String[]{"+"}, 6);
                    Set backSet = EmptySet.INSTANCE;
                    Set frontSet;
                    if (zA) {
                        String str3 = (String) ListUtils.F0(listC02);
                        frontSet = parseNumbers(str3 == null ? "" : str3);
                    } else {
                        // Before the draw, both sets stay empty. No number is marked as a hit, and
                        // the hit-count line is skipped.
                        frontSet = backSet;
                    }
                    if (zA) {
                        String str3 = (String) ListUtils.G0(listC02, 1);
                        backSet = parseNumbers(str3 == null ? "" : str3);
                    }
                    int i2 = 0;
                    for (Object obj2 : numberPickRecord2.tickets) {
                        int i3 = i2 + 1;
                        NumberPickTicket numberPickTicket = (NumberPickTicket) obj2;
                        ViewGroup contentContainer4 = getContentContainer();
                        LinearLayout linearLayoutCreateCard2 = createCard();
                        linearLayoutCreateCard2.addView(createTextView("第 " + i3 + " 组", 15.0f, false));
                        LotteryType lotteryType = numberPickRecord2.lottery;
                        String strI = lotteryType.frontLabel;
                        if (StringsKt.s0(strI)) {
                            strI = "所选号码";
                        }
                        // The front label falls back to a generic label when the lottery type
                        // gives none. Each number is formatted through a SelectionPredicate over
                        // the drawn front set, which ties it to the ✓ hit mark described in the
                        // caption.
                        String frontText = ListUtils.K0(numberPickTicket.front, "  ", null, null, new SelectionPredicate(frontSet, 1), 30);
                        linearLayoutCreateCard2.addView(createTextView(strI + "：" + frontText, 14.0f, false));
                        // A back-zone row is added only when the ticket has back numbers.
                        if (!numberPickTicket.back.isEmpty()) {
                            String backText = ListUtils.K0(numberPickTicket.back, "  ", null, null, new SelectionPredicate(backSet, 1), 30);
                            linearLayoutCreateCard2.addView(createTextView(lotteryType.backLabel + "：" + backText, 14.0f, false));
                        }
                        // Counts hits by membership in the drawn sets. Example: front picks 1, 5,
                        // 9 against a drawn front set of 5, 9, 20 give 2 front hits.
                        if (zA) {
                            int i4 = 0;
                            for (Object number : numberPickTicket.front) {
                                if (frontSet.contains(((Number) number).intValue())) {
                                    i4++;
                                }
                            }
                            int i8 = 0;
                            for (Object number : numberPickTicket.back) {
                                if (backSet.contains(((Number) number).intValue())) {
                                    i8++;
                                }
                            }
                            linearLayoutCreateCard2.addView(createTextView("命中 " + i4 + " 个前区号码，后区命中 " + i8 + " 个", 13.0f, true));
                        }
                        contentContainer4.addView(linearLayoutCreateCard2);
                        i2 = i3;
                    }
                    addSection(addSubtitleItem("查看原始选号图片", "", new ImagePreviewLauncher(this, numberPickRecord2, 0)));
                }
                getContentContainer().addView(addLinkItem("刷新本期结果", new NumberPickHistoryTask(this, 2)));
                return;
            }
            // List view: a two-button tab bar, a disclaimer, then the content of the active tab.
            setTitle("选号记录");
            ViewGroup contentContainer5 = getContentContainer();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(0);
            linearLayout.setPadding(dp(4), dp(4), dp(4), dp(4));
            linearLayout.setBackground(createRoundedBackground(14, "#E8EEF7", ""));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dp(50));
            layoutParams.bottomMargin = dp(10);
            linearLayout.setLayoutParams(layoutParams);
            // Builds the number and sports tab buttons from key/label pairs. Each button carries
            // its key in its tag and its click listener.
            for (Pair pair : (List<Pair>) CollectionUtils.m0(new Pair[]{new Pair("number", "数字彩"), new Pair("sports", "球赛")})) {
                String str5 = (String) pair.first;
                String str6 = (String) pair.second;
                TextView textView = new TextView(this);
                textView.setText(str6);
                textView.setTag("history-tab-" + str5);
                textView.setSelected(Objects.equals(this.currentTab, str5));
                textView.setGravity(17);
                textView.setTextSize(14.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(Color.parseColor(Objects.equals(this.currentTab, str5) ? "#1D4ED8" : "#64748B"));
                // The selected tab gets a white background with a border and blue text. The other
                // tab blends into the bar's fill colour.
                textView.setBackground(Objects.equals(this.currentTab, str5) ? createRoundedBackground(11, "#FFFFFF", "#D8E2F0") : createRoundedBackground(11, "#E8EEF7", ""));
                textView.setClickable(true);
                textView.setFocusable(true);
                textView.setOnClickListener(new ActionClickListener2(this, 24, str5));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1, 1.0f);
                // Only the second button gets a left margin, leaving a 4 dp gap between the two.
                if (Objects.equals(str5, "sports")) {
                    layoutParams2.leftMargin = dp(4);
                }
                linearLayout.addView(textView, layoutParams2);
            }
            contentContainer5.addView(linearLayout);
            addCaption("数据来源于网络，仅供参考。请以官方开奖结果和实体票据为准。");
            // Sports tab: a refresh item when logged in (or a sign-in caption), any error, local
            // waiting entries, server records, a load-more link, an empty-state caption and source
            // notes.
            boolean zA2 = Objects.equals(this.currentTab, "sports");
            String str7 = "正在更新…";
            if (zA2) {
                JSONArray jSONArrayN = AppUtils.loadLocalSports(this);
                if (LoginStateKt.isLoggedIn()) {
                    // The tag lets updateRefreshButtons change this label later without a full
                    // rebuild.
                    LinearLayout linearLayoutAddSubtitleItem = addSubtitleItem(!this.sportsLoading ? "刷新球赛记录" : str7, "查看已保存的订阅方案与结果", new NumberPickHistoryTask(this, 4));
                    linearLayoutAddSubtitleItem.setTag("history-refresh-sports");
                    addSection(linearLayoutAddSubtitleItem);
                } else {
                    addCaption("登录后可查看自己订阅的云端球赛方案。");
                }
                if (!StringsKt.s0(this.sportsError)) {
                    addCaption("更新失败：" + this.sportsError + "。已显示内容保留。");
                }
                // Local entries without a "snapshot" object, and non-object array items, are
                // skipped.
                int length = jSONArrayN.length();
                for (int i5 = 0; i5 < length; i5++) {
                    JSONObject jSONObjectOptJSONObject = jSONArrayN.optJSONObject(i5);
                    if (jSONObjectOptJSONObject != null) {
                        JSONObject jSONObjectOptJSONObject2 = jSONObjectOptJSONObject.optJSONObject("snapshot");
                        if (jSONObjectOptJSONObject2 != null) {
                            String strOptString5 = jSONObjectOptJSONObject.optString("tab");
                            addSection(addSubtitleItem(lotteryTabName(strOptString5).concat(" · 本机等待记录"),
                                    jSONObjectOptJSONObject.optString("storeName") + " · " + jSONObjectOptJSONObject2.optString("parlayType")
                                    + " · " + jSONObjectOptJSONObject2.optInt("fold", 1) + "倍\n尚未订阅云端，点击查看已保存内容",
                                    new SportsHistoryLauncher(this, jSONObjectOptJSONObject, 1)));
                        }
                    }
                }
                for (JSONObject next2 : this.sportsRecords) {
                    String strOptString8 = next2.optString("lotteryTab");
                    String strLotteryTabName2 = lotteryTabName(strOptString8);
                    String strOptString9 = next2.optString("status");
                    String lowerCase = strOptString9.toLowerCase(Locale.ROOT);
                    // The status is compared in lower case. "hit" and "miss" get their own labels,
                    // and anything else, including an empty status, reads as waiting for the
                    // official result.
                    String strK = strLotteryTabName2 + " · " + (lowerCase.equals("hit") ? "参考命中" : lowerCase.equals("miss") ? "参考未命中" : "等待正式结果");
                    // A record counts as subscribed when "subscribed" is the boolean true or the
                    // integer 1.
                    String strOptString10 = next2.optString("createdAt") + " · " + (!next2.optBoolean("subscribed") && next2.optInt("subscribed") != 1 ? "查看方案与结果" : "结果提醒已订阅");
                    addSection(addSubtitleItem(strK, strOptString10, new SportsHistoryLauncher(this, next2, 2)));
                }
                if (this.sportsHasMore) {
                    getContentContainer().addView(addLinkItem("加载更早球赛记录", new NumberPickHistoryTask(this, 5)));
                }
                // The empty-state caption needs all four conditions: no local entries, no server
                // records, no load in progress and no error.
                if (jSONArrayN.length() == 0 && this.sportsRecords.isEmpty() && !this.sportsLoading && StringsKt.s0(this.sportsError)) {
                    addCaption("暂无球赛记录。已保存的本机等待记录和主动订阅的方案会显示在这里。");
                }
                if (this.resultPending && !this.sourceReady) {
                    addCaption("真实赛事结果源尚未就绪，未核对的方案不判定输赢。");
                }
                addCaption("记录只对当前账号可见。查看记录不会自动上传选择、开启提醒或改变当前赛事选择。");
                return;
            }
            // The unfinished draft's tickets come from the serializer. A continue item appears
            // only when the draft has tickets.
            List listG = NumberPickSerializer.loadDraft().tickets;
            if (!listG.isEmpty()) {
                addSection(addSubtitleItem("继续当前选号", "当前列表有 " + listG.size() + " 注", new NumberPickHistoryTask(this, 3)));
            }
            if (LoginStateKt.isLoggedIn()) {
                LinearLayout linearLayoutAddSubtitleItem2 = addSubtitleItem(!this.numberLoading ? "刷新记录" : str7, "同时更新已订阅方案的开奖结果", new NumberPickHistoryTask(this, 6));
                linearLayoutAddSubtitleItem2.setTag("history-refresh-number");
                addSection(linearLayoutAddSubtitleItem2);
            } else {
                addCaption("登录后可查看该账号订阅的开奖结果，本机保存的号码仍可查看。");
            }
            if (!StringsKt.s0(this.numberError)) {
                addCaption("更新失败：" + this.numberError + "。已显示内容保留。");
            }
            // Each local record gets a card that includes the server reminders matching both its
            // client record id and its lottery code, sorted by SortComparator(1).
            List listH = NumberPickSerializer.loadRecords(NumberPickSerializer.getAccountScope());
            for (NumberPickRecord numberPickRecord3 : (List<NumberPickRecord>) listH) {
                ArrayList arrayList = new ArrayList();
                for (JSONObject obj3 : this.numberRecords) {
                    if (Objects.equals(obj3.optString("clientRecordId"), numberPickRecord3.id) && Objects.equals(obj3.optString("lotteryType"), numberPickRecord3.lottery.code)) {
                        arrayList.add(obj3);
                    }
                }
                List listR0 = ListUtils.R0(arrayList, new SortComparator(1));
                getContentContainer().addView(buildNumberCard(numberPickRecord3, listR0, new ActionTask(listR0, this, numberPickRecord3, 15)));
            }
            // Cloud reminders that have no matching record saved on this device.
            ArrayList arrayList2 = new ArrayList();
            // The labelled continue skips a server reminder as soon as any local record matches
            // it. Only unmatched reminders reach arrayList2.
            outer:
            for (JSONObject jSONObject3 : this.numberRecords) {
                for (NumberPickRecord numberPickRecord4 : (List<NumberPickRecord>) listH) {
                    if (Objects.equals(numberPickRecord4.id, jSONObject3.optString("clientRecordId")) && numberPickRecord4.lottery.code.equals(jSONObject3.optString("lotteryType"))) {
                        continue outer;
                    }
                }
                arrayList2.add(jSONObject3);
            }
            // Groups unmatched reminders by "lotteryType:clientRecordId". A reminder without a
            // client record id is keyed by its own id instead. Example: type "A" with no client id
            // and id 42 gives "A:result-42", so it forms its own group. LinkedHashMap keeps the
            // groups in first-seen order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object obj4 : arrayList2) {
                JSONObject jSONObject4 = (JSONObject) obj4;
                String strOptString15 = jSONObject4.optString("lotteryType");
                String strOptString16 = jSONObject4.optString("clientRecordId");
                if (StringsKt.s0(strOptString16)) {
                    strOptString16 = "result-" + jSONObject4.optLong("id");
                }
                String str8 = strOptString15 + ":" + strOptString16;
                Object arrayList3 = linkedHashMap.get(str8);
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                    linkedHashMap.put(str8, arrayList3);
                }
                ((List) arrayList3).add(obj4);
            }
            // One outer card per group. Inside it, each reminder gets its own tappable card,
            // ordered by SortComparator(0).
            for (List list3 : (Collection<List>) linkedHashMap.values()) {
                ViewGroup contentContainer6 = getContentContainer();
                LinearLayout linearLayoutCreateCard3 = createCard();
                linearLayoutCreateCard3.addView(createTextView("云端订阅记录 · 本机无原始号码", 12.0f, true));
                for (JSONObject jSONObject2 : (List<JSONObject>) ListUtils.R0(list3, new SortComparator(0))) {
                    SportsHistoryLauncher launcher = new SportsHistoryLauncher(this, jSONObject2, 3);
                    LinearLayout linearLayoutCreateCard4 = createCard();
                    boolean completed = Objects.equals(jSONObject2.optString("status"), "completed");
                    // Finds the lottery type whose code equals the reminder's lotteryType. If none
                    // matches, the raw code is shown, or a generic number-lottery label is used
                    // when the code fails the check below.
                    LotteryType[] lotteryTypeArrValues = LotteryType.values();
                    LotteryType lotteryType = null;
                    int length2 = lotteryTypeArrValues.length;
                    for (int i6 = 0; i6 < length2; i6++) {
                        LotteryType lotteryType2 = lotteryTypeArrValues[i6];
                        if (lotteryType2.code.equals(jSONObject2.optString("lotteryType"))) {
                            lotteryType = lotteryType2;
                            break;
                        }
                    }
                    String strLotteryType;
                    if (lotteryType != null) {
                        strLotteryType = lotteryType.displayName;
                    } else {
                        strLotteryType = jSONObject2.optString("lotteryType");
                        if (StringsKt.s0(strLotteryType)) {
                            strLotteryType = "数字彩";
                        }
                    }
                    String strOptString11 = jSONObject2.optString("title");
                    if (StringsKt.s0(strOptString11)) {
                        strOptString11 = strLotteryType.concat(" · 开奖提醒");
                    }
                    linearLayoutCreateCard4.setPadding(dp(16), dp(15), dp(16), dp(14));
                    linearLayoutCreateCard4.setBackground(createRoundedBackground(14, "#FFFFFF", "#DFE7F1"));
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    linearLayout2.setGravity(16);
                    LinearLayout linearLayout3 = new LinearLayout(this);
                    linearLayout3.setOrientation(1);
                    TextView textViewCreateTextView10 = createTextView(strOptString11, 16.0f, false);
                    textViewCreateTextView10.setTypeface(Typeface.DEFAULT_BOLD);
                    linearLayout3.addView(textViewCreateTextView10);
                    TextView textViewCreateTextView11 = createTextView("方案第 " + jSONObject2.optInt("periodIndex", 1) + "/" + jSONObject2.optInt("periodCount", 1) + " 次所选期", 12.0f, true);
                    textViewCreateTextView11.setPadding(0, dp(4), 0, 0);
                    linearLayout3.addView(textViewCreateTextView11);
                    linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    linearLayout2.addView(createBadge(completed ? "已开奖" : "待开奖", completed ? "#DCFCE7" : "#FFF4D6", completed ? "#047857" : "#A16207"));
                    linearLayoutCreateCard4.addView(linearLayout2);
                    String strOptString12 = jSONObject2.optString("numbers");
                    if (StringsKt.s0(strOptString12)) {
                        strOptString12 = null;
                    }
                    if (strOptString12 != null) {
                        TextView textView2 = new TextView(this);
                        textView2.setText(strOptString12);
                        textView2.setTextSize(17.0f);
                        textView2.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                        // Numbers are shown in red for SSQ and in blue for any other or unknown
                        // type.
                        textView2.setTextColor(Color.parseColor(lotteryType == LotteryType.SSQ ? "#EF4444" : "#2563EB"));
                        textView2.setPadding(dp(12), dp(11), dp(12), dp(11));
                        textView2.setBackground(createRoundedBackground(10, "#F7F9FC", ""));
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams3.topMargin = dp(12);
                        textView2.setLayoutParams(layoutParams3);
                        linearLayoutCreateCard4.addView(textView2);
                    }
                    String strOptString14;
                    // A completed reminder shows its check content, or a default "checked" line
                    // when the content is absent. A pending one always shows the waiting text. The
                    // text is capped at two lines.
                    if (completed) {
                        strOptString14 = jSONObject2.optString("content");
                        if (StringsKt.s0(strOptString14)) {
                            strOptString14 = "本期已完成号码核对";
                        }
                    } else {
                        strOptString14 = "等待本期开奖数据更新后自动核对";
                    }
                    TextView textViewCreateTextView12 = createTextView(strOptString14, 13.0f, true);
                    textViewCreateTextView12.setMaxLines(2);
                    textViewCreateTextView12.setPadding(0, dp(11), 0, 0);
                    linearLayoutCreateCard4.addView(textViewCreateTextView12);
                    LinearLayout linearLayout4 = new LinearLayout(this);
                    linearLayout4.setGravity(16);
                    linearLayout4.setPadding(0, dp(10), 0, 0);
                    TextView textViewCreateTextView13 = createTextView(completed ? "查看本期号码对比" : "查看提醒详情", 13.0f, false);
                    textViewCreateTextView13.setTextColor(Color.parseColor("#2563EB"));
                    textViewCreateTextView13.setTypeface(Typeface.DEFAULT_BOLD);
                    ViewUtil.addWeightedView(0, -2, 1.0f, linearLayout4, textViewCreateTextView13);
                    TextView textViewCreateTextView14 = createTextView("›", 21.0f, false);
                    textViewCreateTextView14.setTextColor(Color.parseColor("#2563EB"));
                    textViewCreateTextView14.setGravity(8388613);
                    linearLayout4.addView(textViewCreateTextView14, new LinearLayout.LayoutParams(dp(18), -2));
                    linearLayoutCreateCard4.addView(linearLayout4);
                    linearLayoutCreateCard4.setContentDescription(strOptString11 + "，" + (completed ? "已开奖" : "待开奖"));
                    linearLayoutCreateCard4.setClickable(true);
                    linearLayoutCreateCard4.setFocusable(true);
                    linearLayoutCreateCard4.setOnClickListener(new DispatchClickListener(19, launcher));
                    linearLayoutCreateCard3.addView(linearLayoutCreateCard4);
                }
                contentContainer6.addView(linearLayoutCreateCard3);
            }
            // As on the sports tab, the empty caption needs no local records, no unmatched server
            // reminders, no load running and no error.
            if (listH.isEmpty() && arrayList2.isEmpty() && !this.numberLoading && StringsKt.s0(this.numberError)) {
                addCaption("暂无数字彩记录。保存选号或开启提醒后，会合并显示在这里。");
            }
            if (this.numberHasMore) {
                getContentContainer().addView(addLinkItem("加载更早记录", new NumberPickHistoryTask(this, 7)));
            }
            addCaption("本机选号与云端提醒按账号隔离保存，均不是实体彩票或购票凭证。");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Creates a rounded fill with its radius given in dp. A 1 dp border is added only when a
     * border colour is supplied; callers pass "" for no border. Color.parseColor throws
     * IllegalArgumentException on an unparsable colour string.
     */
    public final GradientDrawable createRoundedBackground(int i2, String str, String str2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(str));
        gradientDrawable.setCornerRadius(dp(i2));
        if (!StringsKt.s0(str2)) {
            gradientDrawable.setStroke(dp(1), Color.parseColor(str2));
        }
        return gradientDrawable;
    }

    /**
     * A pill-shaped label: the text colour comes from the third argument, the fill from the
     * second, and the 20 dp radius rounds the ends.
     */
    public final TextView createBadge(String str, String str2, String str3) {
        TextView textViewCreateTextView = createTextView(str, 11.0f, false);
        textViewCreateTextView.setTextColor(Color.parseColor(str3));
        textViewCreateTextView.setGravity(17);
        textViewCreateTextView.setPadding(dp(9), dp(4), dp(9), dp(4));
        textViewCreateTextView.setBackground(createRoundedBackground(20, str2, ""));
        return textViewCreateTextView;
    }

    /**
     * Used when the snapshot is unchanged but a loading flag flipped. It relabels the first
     * TextView inside each tagged refresh item. An item that is absent, for example on the other
     * tab or in the detail view, is skipped.
     */
    public final void updateRefreshButtons() {
        TextView textViewFindFirstTextView;
        View viewFindViewWithTag = getContentContainer().findViewWithTag("history-refresh-number");
        if (viewFindViewWithTag != null && (textViewFindFirstTextView = findFirstTextView(viewFindViewWithTag)) != null) {
            textViewFindFirstTextView.setText(this.numberLoading ? "正在更新…" : "刷新记录");
        }
        View viewFindViewWithTag2 = getContentContainer().findViewWithTag("history-refresh-sports");
        if (viewFindViewWithTag2 != null) {
            TextView textViewFindFirstTextView2 = findFirstTextView(viewFindViewWithTag2);
            if (textViewFindFirstTextView2 != null) {
                textViewFindFirstTextView2.setText(this.sportsLoading ? "正在更新…" : "刷新球赛记录");
            }
        }
    }

    /**
     * Depth-first search that returns the view itself when it is a TextView, otherwise the first
     * TextView found among its descendants in child order. It returns null when there is none.
     */
    public static final TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = viewGroup.getChildAt(i2);
                TextView textViewFindFirstTextView = findFirstTextView(childAt);
                if (textViewFindFirstTextView != null) {
                    return textViewFindFirstTextView;
                }
            }
        }
        return null;
    }

    // Collects the distinct numbers found in a drawn-numbers string.
    public static final Set<Integer> parseNumbers(String str) {
        // Scans the text for runs of digits with the pattern \d+, maps each match through
        // ValueMapper(21), filters the results with ValueMapper(26), and collects them into a set,
        // so repeated numbers count once.
        K5.i matches = HandicapPattern.b(new HandicapPattern("\\d+"), str);
        ValueMapper toValue = new ValueMapper(21);
        g_2 mapped = new g_2(matches, toValue);
        ValueMapper filter = new ValueMapper(26);
        return ListUtils.toSet(SequencesKt.asIterable(new K5.f_2(mapped, false, filter)));
    }

    /**
     * An empty ownerScope means onFirstVisible has not run yet (it leaves at least "guest"), so
     * the method only renders. Otherwise, a changed account scope or token resets every
     * per-account field, including the paging cursors, and reloads. An unchanged pair just
     * re-renders, which picks up local edits through the snapshot.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.ownerScope.length() <= 0) {
            renderContent();
            return;
        }
        String strA = NumberPickSerializer.getAccountScope();
        if (!Objects.equals(this.ownerScope, strA) || !Objects.equals(this.authToken, PrefsStore.getString("TOKEN"))) {
            // Bumped first, so callbacks from requests started under the previous account carry an
            // older generation than the field.
            this.loadGeneration++;
            // Clearing both loading flags lets the fresh loadNumberHistory and loadSportsHistory
            // calls below pass their guards even if older requests never finished.
            this.numberLoading = false;
            this.sportsLoading = false;
            this.resultPending = false;
            this.sportsHasMore = false;
            this.sportsBeforeId = 0L;
            this.numberRecords.clear();
            this.sportsRecords.clear();
            this.numberError = "";
            this.sportsError = "";
            // Resetting the reminder id leaves the detail view, because the reminder belonged to
            // the previous account.
            this.reminderId = 0L;
            this.reminderDetail = null;
            this.detailError = "";
            // From here on, the new scope comes from NumberPickSerializer's account scope, not
            // from the uid, ACCOUNT and guest chain used in onFirstVisible.
            this.ownerScope = NumberPickSerializer.getAccountScope();
            this.authToken = PrefsStore.getString("TOKEN");
            this.numberHasMore = false;
            this.numberBeforeId = 0L;
            renderContent();
            // The number history is reloaded on every reset, and the sports history only when that
            // tab is showing.
            loadNumberHistory(false);
            if (Objects.equals(this.currentTab, "sports")) {
                loadSportsHistory(false);
                return;
            }
            return;
        }
        renderContent();
    }

    /**
     * Throws the given throwable without wrapping it. The RuntimeException return type lets call
     * sites write "throw rethrow(th)" so the catch branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
