/*
 * Shows a user's sports-result history. On content ready it checks that the lazily loaded user id
 * matches the stored account. When neither a plan id nor a local record id is given, it hands off
 * to NumberPickHistoryActivity. Otherwise it rebuilds a list of cards from locally saved items,
 * each listing its snapshot's matches and selected options with a remove button. On first
 * visibility, screens without a local record id also post a detail or history request whose
 * response goes to ResultLoadCallback, and the owner check is repeated on every resume.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.lazy.LazyValue;
import app.store.FunctionObserver;
import app.store.ViewHelper;

import app.alvalia.HistoryClickListener;
import app.alvalia.ResultHistoryLazyProvider;
import app.alvalia.ResultLoadCallback;

import app.AppUtils;

import kotlin.text.StringsKt;

import app.util.LoginState;
import app.util.PrefsStore;

import cache.RecordCache;

import app.account.ViewUtil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import app.network.RequestHelper;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SportsResultHistoryActivity extends BaseActivity {
    // Read by the app.alvalia helpers before they touch the activity (class-init markers).
    public static final int DEFAULT_TAB = 0;
    public static final int INITIAL_COUNT = 0;
    public static final int STABILITY = 0;
    public final RecordCache cache = new RecordCache(20);
    /**
     * Four lazies share ResultHistoryLazyProvider, told apart by the index 0 to 3; only the casts
     * where they are read show their types: String for userId, View for headerView and
     * LinearLayout for the other two.
     */
    public final LazyValue userId = new LazyValue(new ResultHistoryLazyProvider(this, 0));
    public final LazyValue headerView = new LazyValue(new ResultHistoryLazyProvider(this, 1));
    public final LazyValue listLayout = new LazyValue(new ResultHistoryLazyProvider(this, 2));
    public final LazyValue containerView = new LazyValue(new ResultHistoryLazyProvider(this, 3));
    /**
     * Counts the loadDetail calls that passed the token check.
     */
    public int requestSeq;
    public boolean stopRequestPending;

    public final LinearLayout getListLayout() {
        return (LinearLayout) this.listLayout.getValue();
    }

    /**
     * Maps a status string to a display label. Only the exact spellings HIT/hit and MISS/miss
     * match, so "Hit", an empty string or any other value gets the pending label, and a null
     * status throws NullPointerException from the string switch.
     */
    public static String statusLabel(String status) {
        switch (status) {
            case "HIT":
            case "hit":
                return "参考命中";
            case "MISS":
            case "miss":
                return "参考未命中";
            default:
                return "待定 · 等待正式结果";
        }
    }

    @Override
    public final void onFirstVisible() {
        // Nothing is requested once finish() has been called.
        if (!this.isFinishing()) {
            String recordId = this.getIntent().getStringExtra("local_record_id");
            // A record id that is non-null and for which StringsKt.isBlank is false marks a local record, which
            // is drawn from stored items and never loaded over the network here.
            boolean isLocal = recordId != null && !StringsKt.isBlank(recordId);
            if (!isLocal) {
                // A missing plan_id defaults to 0, which makes loadDetail call the history
                // endpoint with no id parameter instead of the detail endpoint.
                long planId = this.getIntent().getLongExtra("plan_id", 0L);
                this.loadDetail(planId);
            }
        }
    }

    @Override
    public final void onContentReady() {
        // The owner check runs first, so no stored items are drawn for a user id that does not
        // match the current account.
        if (!this.isOwnedByCurrentUser()) {
            this.finish();
            return;
        }
        long planId = this.getIntent().getLongExtra("plan_id", 0L);
        // Plan ids of 0 or below, including a missing extra, count as local. Such a screen needs a
        // record id, or it is replaced by the sports tab of NumberPickHistoryActivity.
        boolean isLocal = planId <= 0L;
        if (isLocal) {
            String recordId = this.getIntent().getStringExtra("local_record_id");
            boolean hasNoRecord = recordId == null || StringsKt.isBlank(recordId);
            if (hasNoRecord) {
                this.startActivity(
                    new Intent(this, NumberPickHistoryActivity.class)
                        .putExtra("history_tab", "sports")
                );
                this.finish();
                return;
            }
        }

        // Clearing first keeps a repeated call from appending a second copy of the disclaimer and
        // cards.
        this.getListLayout().removeAllViews();
        this.addDisclaimer();
        JSONArray items = AppUtils.loadItemsArray(this);
        LinearLayout listLayout = (LinearLayout) this.listLayout.getValue();
        // With no stored items, only the placeholder text follows the disclaimer, and the loop
        // below runs zero times.
        if (items.length() == 0) {
            listLayout.addView(this.createTextView("暂无本机赛事订阅记录", 14.0F, false));
        }

        int itemCount = items.length();

        for (int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
            JSONObject item = items.optJSONObject(itemIndex);
            if (item != null) {
                String recordId = this.getIntent().getStringExtra("local_record_id");
                boolean showAll = recordId == null || StringsKt.isBlank(recordId);

                // Without a record id every item is shown; otherwise only the matching one.
                if (showAll || Intrinsics.areEqual(item.optString("id"), this.getIntent().getStringExtra("local_record_id"))) {
                    // Items without a snapshot object produce no card at all, not even a remove
                    // button.
                    JSONObject snapshot = item.optJSONObject("snapshot");
                    if (snapshot != null) {
                        LinearLayout card = this.createCardLayout();
                        TextView titleView = this.createTextView(
                            item.optString("storeName") + " · 本机等待记录（未订阅云端）", 16.0F, true
                        );
                        card.addView(titleView);
                        StringBuilder summary = new StringBuilder();
                        summary.append(snapshot.optString("parlayType"));
                        summary.append(" · ");
                        // Fold defaults to 1 when absent, so a snapshot with parlayType "2串1" and
                        // no fold shows "2串1 · 1倍".
                        summary.append(snapshot.optInt("fold", 1));
                        summary.append("倍");
                        card.addView(this.createTextView(summary.toString(), 13.0F, false));
                        JSONArray groups = snapshot.optJSONArray("groups");
                        if (groups != null) {
                            int groupCount = groups.length();

                            for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                                JSONObject group = groups.optJSONObject(groupIndex);
                                if (group != null) {
                                    // Each group adds a bold home vs away line, followed by one
                                    // line per selected option showing play, option and the odds
                                    // saved with the record.
                                    card.addView(
                                            this.createTextView(
                                                    ViewHelper.join3(group.optString("homeTeam"), " vs ", group.optString("awayTeam")),
                                                    14.0F,
                                                    true));
                                    JSONArray options = group.optJSONArray("selectedOptions");
                                    if (options != null) {
                                        int optionCount = options.length();

                                        for (int optionIndex = 0; optionIndex < optionCount; ++optionIndex) {
                                            JSONObject option = options.optJSONObject(optionIndex);
                                            if (option != null) {
                                                card.addView(
                                                        this.createTextView(
                                                                option.optString("playName") + " · "
                                                                        + option.optString("optionName")
                                                                        + " · 保存赔率 " + option.optString("odds"),
                                                                13.0F,
                                                                false));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        Button deleteButton = new Button(this);
                        deleteButton.setText("移除本机等待记录");
                        // Each card's button is bound to its own item object.
                        deleteButton.setOnClickListener(new HistoryClickListener(this, item, 0));
                        card.addView(deleteButton);
                        listLayout.addView(card);
                    }
                }
            }
        }

    }

    /**
     * Builds a vertical card (orientation 1), padded 14dp horizontally and 12dp vertically, with a
     * background of -1, which is opaque white. Layout params of -1 and -2 give full parent width
     * and content height, and the 12dp top margin separates consecutive cards.
     */
    public final LinearLayout createCardLayout() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(1);
        card.setPadding(this.dp(14), this.dp(12), this.dp(14), this.dp(12));
        card.setBackgroundColor(-1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = this.dp(12);
        card.setLayoutParams(params);
        return card;
    }

    /**
     * Posts the load only when the stored TOKEN gives false from StringsKt.isBlank; otherwise the call does
     * nothing and no sequence number is used. A positive uid selects the detail endpoint with the
     * id as a string parameter; anything else selects the history endpoint with an empty map. The
     * TreeMap keeps parameters ordered by key.
     */
    public final void loadDetail(long uid) {
        LoginState loginState = LoginState.ISLOGIN;
        if (!StringsKt.isBlank(PrefsStore.getString("TOKEN"))) {
            String userId = (String) this.userId.getValue();
            String token = PrefsStore.getString("TOKEN");
            // Pre-increment gives each request a fresh number, so the third call sends 3.
            // ResultLoadCallback receives it together with the user id and token captured here.
            int requestSeq = ++this.requestSeq;
            String path = uid > 0L ? "api/sports-result/detail" : "api/sports-result/history";
            TreeMap mapParams = new TreeMap<>();
            if (uid > 0L) {
                mapParams.put("id", String.valueOf(uid));
            }
            this.getViewModel();
            RequestHelper.postRequest(path, mapParams)
                    .observe(this, new FunctionObserver(new ResultLoadCallback(this, userId, token, requestSeq, uid), 11));
        }
    }

    /**
     * Appended right after the list is cleared, so the disclaimer always sits above the
     * placeholder or the cards.
     */
    public final void addDisclaimer() {
        LinearLayout listLayout = (LinearLayout) this.listLayout.getValue();
        View disclaimer = this.createTextView("数据来源于网络，仅供参考，请以官方最终公布及实际票面为准。本方案不是实际购买凭证。", 12.0F, false);
        listLayout.addView(disclaimer);
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.headerView.getValue();
    }

    @Override
    public final View createContentView() {
        return (LinearLayout) this.containerView.getValue();
    }

    /**
     * Every text view shares one colour and 5dp vertical padding. Size is in scaled pixels, as
     * TextView.setTextSize(float) defines, and bold switches to the default bold typeface.
     */
    public final TextView createTextView(String text, float size, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor("#24364B"));
        view.setPadding(0, this.dp(5), 0, this.dp(5));
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }

        return view;
    }

    /**
     * Reads the uid value first, falls back to ACCOUNT when StringsKt.isBlank holds for it, and to "guest" when
     * it holds for both. The lazily loaded user id is then compared with that value through
     * Intrinsics.areEqual.
     */
    public final boolean isOwnedByCurrentUser() {
        String userId = (String) this.userId.getValue();
        LoginState loginState = LoginState.ISLOGIN;
        String account = ViewUtil.getTrimmedPref("uid");
        if (StringsKt.isBlank(account)) {
            account = ViewUtil.getTrimmedPref("ACCOUNT");
        }

        String expected = "guest";
        if (!StringsKt.isBlank(account)) {
            expected = account;
        }

        return Intrinsics.areEqual(userId, expected);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checking on every resume closes the screen when the stored account no longer matches
        // the user id it was opened with.
        if (!this.isOwnedByCurrentUser()) {
            this.finish();
        }

    }

    /**
     * Converts dp to pixels by scaling with display density and truncating: density 2.75 and 14dp
     * give 38.5, returned as 38.
     */
    public final int dp(int value) {
        return (int) (this.getResources().getDisplayMetrics().density * value);
    }

}
