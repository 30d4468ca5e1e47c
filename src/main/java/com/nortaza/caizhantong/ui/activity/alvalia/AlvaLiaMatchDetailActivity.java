/*
 * Shows one sports-lottery match as cards of betting options, one card per play. The match is
 * found from the tab code and match id passed in the intent. initializeData reads those extras and
 * renders once. It then starts an HTTP snapshot call and a WebSocket on one shared OkHttpClient.
 * renderMatchDetail rebuilds the whole option container from LotteryCalc's match lists and current
 * selections. It defers itself while a touch is active or recent, using isTouching and
 * lastTouchTime, which dispatchTouchEvent keeps up to date. onDestroy cancels the call, closes the
 * socket and clears the handler.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.store.AudienceSelectClickListener;
import app.store.ServiceFactory;
import app.store.StoreBrandContext;
import app.store.ComponentFactory;

import app.alvalia.ActivityFinishClickListener;
import app.alvalia.Handicap;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryOption;
import app.alvalia.LotteryPlays;
import app.alvalia.LotteryType;
import app.alvalia.MatchDetailRefreshTask;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.PlayGroup;
import app.alvalia.SelectedOption;
import app.alvalia.AlvaLiaCallback;
import app.alvalia.AlvaLiaMatch;

import tabs.LotteryTabs;

import app.dispatch.TypedDelegate;

import app.util.WatermarkHelper;

import app.common.util.IntentExtras;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

import app.base.BaseActivity;

import databinding.AlvaLiaMatchDetailBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class AlvaLiaMatchDetailActivity extends BaseActivity {
    /**
     * Matches a signed number with optional leading whitespace, such as " +1" or "-0.5", inside an
     * option name. It is used to pull a handicap into a card header and to strip that number from
     * button labels.
     */
    public static final Regex SIGNED_NUMBER_REGEX = new Regex(
            "\\s*[+-]\\d+(?:\\.\\d+)?"
    );
    /**
     * Pending snapshot call, kept so onDestroy can cancel it. It stays null until initializeData
     * creates it.
     */
    public Call snapshotRequest;
    /**
     * Socket opened in initializeData and closed with a normal status in onDestroy.
     */
    public WebSocket socketClient;
    /**
     * False until the first onResume, so that first resume posts no delayed refresh and only sets
     * this flag.
     */
    public boolean hasResumed;
    /**
     * Uptime in milliseconds of the last touch down, up or cancel. renderMatchDetail waits until
     * 150 ms have passed since this moment.
     */
    public long lastTouchTime;
    /**
     * True between a touch down and its up or cancel. While it is set, rendering is retried every
     * 50 ms instead of running.
     */
    public boolean isTouching;
    /**
     * Decides which match list is searched and whether north-single handicap formatting applies to
     * headers and labels.
     */
    public LotteryType selectedTab = LotteryType.FOOTBALL;
    /**
     * Never null after initializeData, because a missing extra is replaced before it is stored.
     */
    public String matchId = "";
    /**
     * Main-thread handler that queues deferred renders; onDestroy clears everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lazily created value, cast to OkHttpClient in initializeData and shared by the snapshot call
     * and the socket.
     */
    public final Lazy repository$delegate;
    /**
     * A single reused instance, so removeCallbacks in renderMatchDetail can drop the earlier
     * deferral before posting a new one. This keeps at most one deferral queued.
     */
    public final MatchDetailRefreshTask refreshRunnable;
    /**
     * Lazily created binding; every view access goes through getBinding.
     */
    public final Lazy binding$delegate;

    public AlvaLiaMatchDetailActivity() {
        this.repository$delegate = LazyKt.lazy(new ServiceFactory(4));
        this.refreshRunnable = new MatchDetailRefreshTask(this, 1);
        this.binding$delegate = LazyKt.lazy(new ComponentFactory(9, this));
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBarView;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = this.getBinding().rootView;
        return root;
    }

    @Override
    public final void initializeData() {
        // If fromCode gives null, the football tab is used instead.
        String var1 = this.getIntent().getStringExtra("extra_tab");
        LotteryType var2 = LotteryTabs.fromCode(var1);
        if (var2 == null) {
            var2 = LotteryType.FOOTBALL;
        }

        this.selectedTab = var2;
        var1 = this.getIntent().getStringExtra("extra_match_id");
        if (var1 == null) {
            var1 = "";
        }

        this.matchId = var1;
        this.getBinding().tabText.setText(this.selectedTab.label);
        // Renders at once from whatever LotteryCalc already holds, before the snapshot or socket
        // have returned anything.
        this.renderMatchDetail();
        // The base has trailing slashes trimmed before the path is appended, so a base with or
        // without a final slash gives a single slash.
        Request httpRequest = (new Request.Builder()).url(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.sportsdata.example/"), '/') + "/api/sports-lottery/nami/mock/snapshot").get().build();
        OkHttpClient client = (OkHttpClient) this.repository$delegate.getValue();
        (this.snapshotRequest = client.newCall(httpRequest)).enqueue(new TypedDelegate(5, this));

        Request.Builder socketBuilder = new Request.Builder();
        String var6 = StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.sportsdata.example/"), '/');
        String var3;
        // The socket endpoint mirrors the API host with the matching ws/wss scheme
        if (StringsKt.startsWith(var6, "https://", false)) {
            var3 = StringsKt.removePrefix(var6, "https://");
            socketBuilder.url("wss://" + var3 + "/ws/sports-lottery/nami/mock");
        } else if (StringsKt.startsWith(var6, "http://", false)) {
            var3 = StringsKt.removePrefix(var6, "http://");
            socketBuilder.url("ws://" + var3 + "/ws/sports-lottery/nami/mock");
        } else {
            // A base with neither scheme is used as a plain ws host.
            socketBuilder.url("ws://" + var6 + "/ws/sports-lottery/nami/mock");
        }

        Request socketRequest = socketBuilder.build();
        // The socket reuses the lazily built client, so both network channels share its
        // configuration.
        this.socketClient = client.newWebSocket(socketRequest, new AlvaLiaCallback(this, 1));
    }

    @Override
    public final void onPrepareLayout() {
        this.getBinding().backButton.setOnClickListener(new ActivityFinishClickListener(this, 0));
        this.getBinding().actionButton.setOnClickListener(new ActivityFinishClickListener(this, 1));
    }

    public final AlvaLiaMatchDetailBinding getBinding() {
        return (AlvaLiaMatchDetailBinding) this.binding$delegate.getValue();
    }

    /**
     * Rebuilds the title, team line, kickoff line and one card per play for the selected match.
     * Each run clears the container first, so repeated calls never duplicate cards. It does
     * nothing once the activity is finishing or destroyed.
     */
    public final void renderMatchDetail() {
        if (!this.isFinishing() && !this.isDestroyed()) {
            // Example: a touch ended 100 ms ago, so elapsed is 100, delay is 50 and the render is
            // postponed by 50 ms. At 150 ms or more, delay is zero or negative and rendering goes
            // ahead.
            long elapsed = SystemClock.uptimeMillis() - this.lastTouchTime;
            long delay = 150L - elapsed;
            // Rendering is postponed while the user touches the screen and shortly after
            if (this.isTouching || delay > 0L) {
                // Removing first keeps a single pending render even when many calls arrive during
                // one gesture.
                this.handler.removeCallbacks(this.refreshRunnable);
                this.handler.postDelayed(this.refreshRunnable, this.isTouching ? 50L : delay);
            } else {
                LotteryType tab = this.selectedTab;
                String mid = this.matchId;
                AlvaLiaMatch match = null;
                // Linear search of the tab's current match list by id; the first equal id wins.
                for (Object candidate : LotteryCalc.INSTANCE.matchesForTab(tab)) {
                    if (Objects.equals(((AlvaLiaMatch) candidate).matchId, mid)) {
                        match = (AlvaLiaMatch) candidate;
                        break;
                    }
                }

                // A missing or unavailable live match is replaced only when a cached copy passes
                // the checks below. Otherwise the unavailable live match, if there is one, is
                // still shown.
                if (match == null || !LotteryCalc.INSTANCE.hasAvailableOdds(match)) {
                    // Fall back to a cached copy of a started match
                    AlvaLiaMatch cached = null;
                    LinkedHashMap tabMatches = (LinkedHashMap) LotteryCalc.scopeCache.get(tab);
                    if (tabMatches != null) {
                        AlvaLiaMatch candidate = (AlvaLiaMatch) tabMatches.get(mid);
                        // Only a cached match that has already started is considered.
                        if (candidate != null && LotteryCalc.isStartedNow(candidate)) {
                            // A candidate that passes the current filter is kept only if some
                            // saved selection group has the same key. A candidate that fails the
                            // filter skips this check and is kept.
                            if (LotteryCalc.isStarted(candidate, LotteryCalc.scopeTime)) {
                                boolean referenced = false;
                                for (Object group : LotteryCalc.allSelections()) {
                                    if (Objects.equals(LotteryCalc.groupMatchKey((MatchSelectionGroup) group), LotteryCalc.matchKey(candidate))) {
                                        referenced = true;
                                        break;
                                    }
                                }
                                if (!referenced) {
                                    candidate = null;
                                }
                            }
                            if (candidate != null) {
                                // A copy is rendered rather than the cached object itself.
                                cached = AlvaLiaMatch.copy(candidate, null, null, 65535);
                            }
                        }
                    }
                    if (cached != null) {
                        match = cached;
                    }
                }

                // With no match, the tab label and not-found text are shown, the time line and
                // cards are cleared, and the empty view appears.
                if (match == null) {
                    this.getBinding().titleText.setText(this.selectedTab.label);
                    this.getBinding().teamsText.setText("未找到比赛");
                    this.getBinding().timeText.setText("");
                    this.getBinding().container.removeAllViews();
                    this.getBinding().emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.getBinding().titleText.setText(match.leagueName);
                    TextView var7 = this.getBinding().teamsText;
                    // The team line is the match number after stripNorthPrefix, then the home and
                    // away teams joined by VS.
                    StringBuilder sb = (new StringBuilder())
                            .append(LotteryCalc.stripNorthSinglePrefix(match.matchNo))
                            .append("  ")
                            .append(match.homeTeam)
                            .append("  VS  ")
                            .append(match.awayTeam);
                    var7.setText(sb.toString()
                    );
                    boolean started = LotteryCalc.isStartedNow(match);
                    var7 = this.getBinding().timeText;
                    sb = (new StringBuilder())
                            .append("开赛 ")
                            .append(match.matchTime);
                    // A started match gets an extra suffix here and a different grey below.
                    var7.setText(sb.append(started ? " · 已开赛，可模拟选号" : "").toString()
                    );
                    this.getBinding().timeText.setTextColor(Color.parseColor(started ? "#64748B" : "#94A3B8"));
                    this.getBinding().container.removeAllViews();
                    // Each PlayGroup becomes one card. An empty list leaves only the empty view
                    // visible at the end.
                    ArrayList plays = LotteryPlays.buildSplits(match, null);

                    for (Object playItem : plays) {
                        PlayGroup play = (PlayGroup) playItem;
                        ViewGroup card = this.getBinding().container;
                        // A started match gets a grey card fill and stroke instead of white.
                        boolean startedNow = LotteryCalc.isStartedNow(match);
                        LinearLayout card2 = new LinearLayout(this);
                        // Orientation 1 is vertical, so the header and the option rows stack.
                        card2.setOrientation(1);
                        card2.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
                        GradientDrawable cardBg = new GradientDrawable();
                        cardBg.setColor(Color.parseColor(startedNow ? "#F1F5F9" : "#FFFFFF"));
                        cardBg.setCornerRadius(this.dpToPx(8));
                        cardBg.setStroke(this.dpToPx(1), Color.parseColor(startedNow ? "#CBD5E1" : "#EEF2F7"));
                        card2.setBackground(cardBg);
                        // -1 and -2 mean match-parent width and wrap-content height.
                        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
                        cardParams.topMargin = this.dpToPx(10);
                        card2.setLayoutParams(cardParams);
                        TextView header = new TextView(this);
                        String var13;
                        // In the north-single tab, a handicap play's header is built by Handicap
                        // from the names of all the play's options.
                        if (this.selectedTab == LotteryType.NORTH_SINGLE
                                && Handicap.isHandicapPlay(play.playName)) {
                            ArrayList options = play.options;
                            ArrayList optionNames = new ArrayList<>(options.size());
                            for (Object item : options) {
                                optionNames.add(((LotteryOption) item).optionName);
                            }

                            String playName = play.playName;
                            var13 = playName + " · " + Handicap.describeHandicap(playName, Handicap.pickSingleHandicap(playName, optionNames));
                        } else {
                            // Otherwise the handicap is the first signed number found in any
                            // option name. For example, an option named "Home +1.5" yields "+1.5".
                            String handicap = null;
                            for (Object item : play.options) {
                                MatchResult found = SIGNED_NUMBER_REGEX.find(((LotteryOption) item).optionName, 0);
                                if (found != null) {
                                    handicap = StringsKt.trim((CharSequence) found.getValue()).toString();
                                } else {
                                    handicap = null;
                                }
                                if (handicap != null) {
                                    break;
                                }
                            }

                            var13 = play.playName;
                            // Only these three play names show the handicap in their header; every
                            // other play keeps its bare name.
                            if (handicap != null && "胜平负".equals(play.playName)) {
                                var13 = "胜平负（" + handicap + '）';
                            } else if (handicap != null && "让球胜平负".equals(play.playName)) {
                                var13 = "让球（" + handicap + '）';
                            } else if (handicap != null && "让分胜负".equals(play.playName)) {
                                var13 = "让分（" + handicap + '）';
                            }
                        }

                        header.setText(var13);
                        header.setTextColor(header.getResources().getColor(R.color.color_928c83, null));
                        header.setTextSize(16.0F);
                        header.setTypeface(Typeface.DEFAULT_BOLD);
                        card2.addView(header);
                        // Buttons per row default to three, and the listed two-way plays use two.
                        // Each case matches the string hash first and then confirms with equals,
                        // so an unknown name keeps the default.
                        int var23 = 3;
                        switch (play.playName.hashCode()) {
                            case 876722:
                                if (play.playName.equals("比分")) {
                                    var23 = 3;
                                }
                                break;
                            case 1058755:
                                if (play.playName.equals("胜负")) {
                                    var23 = 2;
                                }
                                break;
                            case 21158812:
                                if (play.playName.equals("半全场")) {
                                    var23 = 3;
                                }
                                break;
                            case 22684478:
                                if (play.playName.equals("大小分")) {
                                    var23 = 2;
                                }
                                break;
                            case 32376452:
                                if (play.playName.equals("胜分差")) {
                                    var23 = 2;
                                }
                                break;
                            case 1086355456:
                                if (play.playName.equals("让分胜负")) {
                                    var23 = 2;
                                }
                                break;
                        }

                        // One 39 dp height is shared by buttons and spacers, so padded rows line
                        // up with full ones.
                        int buttonHeight = dpToPx(39);
                        // chunked splits the options into rows. For example, five options at two
                        // per row give rows of 2, 2 and 1.
                        for (Object chunk : CollectionsKt.chunked(play.options, var23)) {
                            List rowOptions = (List) chunk;
                            LinearLayout row = new LinearLayout(this);
                            row.setOrientation(0);
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                            rowParams.topMargin = this.dpToPx(10);
                            row.setLayoutParams(rowParams);
                            int index = 0;
                            for (Object element : rowOptions) {
                                LotteryOption option = (LotteryOption) element;
                                MatchSelectionGroup selectedMatchGroup = null;
                                // The first selection group that belongs to this match is looked
                                // up again for every option button.
                                for (Object group : LotteryCalc.allSelections()) {
                                    if (LotteryCalc.isSameMatch((MatchSelectionGroup) group, match)) {
                                        selectedMatchGroup = (MatchSelectionGroup) group;
                                        break;
                                    }
                                }

                                boolean selected = false;
                                if (selectedMatchGroup != null) {
                                    List options = selectedMatchGroup.selectedOptions;
                                    if (!options.isEmpty()) {
                                        for (Object picked : options) {
                                            String key = LotteryCalc.selectionKey((SelectedOption) picked);
                                            // An option counts as selected when a picked option's
                                            // key equals the key built from this option's play
                                            // name, id and name.
                                            if (Objects.equals(key, LotteryCalc.buildOptionKey(option.playName, option.optionId, option.optionName))) {
                                                selected = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                boolean valid = LotteryCalc.INSTANCE.hasAvailableOdds(match);
                                TextView button = new TextView(this);
                                String trend = option.trend;
                                String arrow;
                                // UP and DOWN trends add an arrow after the odds; any other trend
                                // value adds nothing.
                                if (trend.equals("UP")) {
                                    arrow = " ↑";
                                } else if (trend.equals("DOWN")) {
                                    arrow = " ↓";
                                } else {
                                    arrow = "";
                                }

                                String name;
                                if (this.selectedTab == LotteryType.NORTH_SINGLE
                                        && Handicap.isHandicapPlay(option.playName)) {
                                    // North-single handicap labels are rewritten by Handicap and
                                    // keep their handicap text.
                                    name = Handicap.normalizeHandicap(option.playName, option.optionName);
                                } else {
                                    // Elsewhere the signed number is removed and the spaces
                                    // trimmed, so "Home +1.5" becomes "Home". The header already
                                    // carries the handicap for the plays that show it.
                                    name = StringsKt.trim((CharSequence) SIGNED_NUMBER_REGEX.replace(option.optionName, "")).toString();
                                    switch (option.playName.hashCode()) {
                                        case -423842002:
                                            // For this play, the three handicap result names are
                                            // replaced by the labels assigned below; any other
                                            // name stays as it is.
                                            if (option.playName.equals("让球胜平负")) {
                                                switch (name.hashCode()) {
                                                    case 1132522:
                                                        if (name.equals("让平")) {
                                                            name = "平局";
                                                        }
                                                        break;
                                                    case 1141331:
                                                        if (name.equals("让胜")) {
                                                            name = "主胜";
                                                        }
                                                        break;
                                                    case 1144470:
                                                        if (name.equals("让负")) {
                                                            name = "主负";
                                                        }
                                                        break;
                                                    default:
                                                }
                                            }
                                            break;
                                        case 32487144:
                                            break;
                                        case 1086355456:
                                            if (option.playName.equals("让分胜负")) {
                                                // For this play, a leading prefix equal to the
                                                // play's first two characters is dropped from the
                                                // label.
                                                name = StringsKt.removePrefix(name, "让分");
                                            }
                                    }
                                }

                                // The label reads name, space, odds, then any trend arrow.
                                button.setText(name + ' ' + option.odds + arrow);
                                // 17 centres the text both horizontally and vertically.
                                button.setGravity(17);
                                button.setTextSize(12.0F);
                                button.setTypeface(Typeface.DEFAULT_BOLD);
                                button.setMaxLines(1);
                                button.setEllipsize(TextUtils.TruncateAt.END);
                                button.setIncludeFontPadding(false);
                                this.applyOptionStyle(button, option, selected, !valid);
                                boolean enabled = valid;
                                button.setEnabled(enabled);
                                button.setClickable(enabled);
                                LotteryPlays.applyOptionView(button, option, this.selectedTab.code);
                                // Placeholder options get no click listener.
                                if (!option.placeholder) {
                                    button.setOnClickListener(new AudienceSelectClickListener(this, match, option, button));
                                }

                                // Zero width with weight 1 splits the row evenly. Every button
                                // after the first gets an 8 dp left gap.
                                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, buttonHeight, 1.0F);
                                if (index > 0) {
                                    buttonParams.leftMargin = this.dpToPx(8);
                                }

                                button.setLayoutParams(buttonParams);
                                row.addView(button);
                                index++;
                            }

                            ViewGroup optionRow = row;
                            // Pad short rows so the buttons keep the same width
                            if (rowOptions.size() < var23) {
                                // Example: three per row with a single option adds two spacers,
                                // keeping that button one third wide.
                                int missing = var23 - rowOptions.size();
                                for (int i = 0; i < missing; ++i) {
                                    View spacer = new View(this);
                                    LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, buttonHeight, 1.0F);
                                    // Spacers always take the gap, because they never come first
                                    // in a row.
                                    spacerParams.leftMargin = this.dpToPx(8);
                                    spacer.setLayoutParams(spacerParams);
                                    optionRow.addView(spacer);
                                }
                            }

                            card2.addView(optionRow);
                        }

                        // Each card is watermarked with the brand name from the intent, or with
                        // null when no brand context is present.
                        StoreBrandContext brandContext = IntentExtras.getBrandContext(this.getIntent());
                        WatermarkHelper.INSTANCE.applyWatermark(card2, brandContext != null ? brandContext.name : null);
                        card.addView(card2);
                    }

                    // The empty view shows only when the match has no plays.
                    this.getBinding().emptyView.setVisibility(plays.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * The disabled style wins over the selected style. The button is marked selected only when
     * selected, not disabled and not a placeholder. A changed, unselected option is red for UP and
     * green for any other trend; an unchanged one uses the normal colour.
     * LotteryPlays.applyOptionView runs last, so it can adjust what is set here.
     */
    public final void applyOptionStyle(TextView button, LotteryOption option, boolean selected, boolean disabled) {
        button.setSelected(selected && !disabled && !option.placeholder);
        if (disabled) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#E2E8F0"));
            bg.setCornerRadius(this.dpToPx(6));
            bg.setStroke(this.dpToPx(1), Color.parseColor("#CBD5E1"));
            button.setBackground(bg);
            button.setTextColor(Color.parseColor("#94A3B8"));
        } else if (selected) {
            button.setBackgroundResource(R.drawable.bg_audience_draw_result);
            button.setTextColor(this.getResources().getColor(R.color.white, null));
        } else {
            button.setBackgroundResource(R.drawable.bg_audience_draw_result_normal);
            if (option.changed) {
                button.setTextColor(Color.parseColor(option.trend.equals("UP") ? "#DC2626" : "#059669"));
            } else {
                button.setTextColor(this.getResources().getColor(R.color.color_928c83, null));
            }
        }

        LotteryPlays.applyOptionView(button, option, this.selectedTab.code);
    }

    /**
     * Rounds to the nearest pixel. For example, 14 dp at density 2.75 is 38.5, plus 0.5 is 39.0,
     * which truncates to 39 px.
     */
    public final int dpToPx(int value) {
        return (int) (value * this.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Actions 0, 1 and 3 are down, up and cancel. Moves and other actions leave the touch
        // state unchanged.
        switch (ev.getActionMasked()) {
            case 0:
                this.isTouching = true;
                this.lastTouchTime = SystemClock.uptimeMillis();
                break;
            case 1:
            case 3:
                this.isTouching = false;
                this.lastTouchTime = SystemClock.uptimeMillis();
        }

        // The event is always passed on; the tracking above only observes it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onDestroy() {
        Call var1 = this.snapshotRequest;
        if (var1 != null) {
            var1.cancel();
        }

        WebSocket var2 = this.socketClient;
        if (var2 != null) {
            // 1000 is the WebSocket code for normal closure.
            var2.close(1000, "activity destroyed");
        }

        // A null token removes every queued runnable, including a deferred render, so none runs
        // after destroy.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each later resume posts a refresh task through rootView, 180 ms after returning.
        if (this.hasResumed) {
            this.getBinding()
                    .rootView
                    .postDelayed(new MatchDetailRefreshTask(this, 0), 180L);
        } else {
            this.hasResumed = true;
        }
    }
}
