/*
 * Runs a sports lottery selection screen. It turns each match into a card of tappable odds buttons
 * and keeps a bottom bar in step with the selections held by LotteryCalc: selection count, pass
 * type, stake multiple, plan amount and estimated prize. setupViews swaps the layout's scroll list
 * for a RecyclerView, picks the sport tab from the intent and clears per-session stores; initData
 * restores the layout style and the north single play type; onPrepareLayout wires the buttons.
 * List rebuilds go through scheduleRefresh on the main handler, and refreshSummary recomputes the
 * bar and posts a delayed prize calculation tagged with requestVersion. onDestroy cancels futures,
 * executors, network calls and handler callbacks tied to the screen.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.animation.dispatch.TaskDispatcher;

import app.store.ToggleChangeHandler;
import app.store.StoreBrandContext;
import app.store.ServiceFactory;
import app.store.ViewHelper;
import app.store.ActionClickListener2;
import app.store.DeferredActionRunnable;
import app.store.ValueMapper;

import app.alvalia.AlvaLiaHomeCallable;
import app.alvalia.SelectionSubmitTask;
import app.alvalia.LotteryType;
import app.alvalia.HomeRefreshTask;
import app.alvalia.DateTimeParser;
import app.alvalia.SelectionClickListener;
import app.alvalia.MatchListAdapter;
import app.alvalia.MatchListItem;
import app.alvalia.LayoutStyle;
import app.alvalia.CacheRefreshTask;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryPlays;
import app.alvalia.PlayType;
import app.alvalia.AlvaLiaMatch;
import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.BetClickListener;
import app.alvalia.PlayPopup;
import app.alvalia.ViewClickListener;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.BetSummary;
import app.alvalia.LotteryOption;
import app.alvalia.OptimizeCalculator;
import app.alvalia.PlanStore;
import app.alvalia.PlayGroup;
import app.alvalia.SelectedOption;
import app.alvalia.SelectionPopup;
import app.alvalia.Handicap;
import app.alvalia.HomeClickListener;
import app.alvalia.AlvaLiaLaunchTask;

import app.sequence.FilteredSequence;
import K5.i;

import app.text.MatchGroupList;
import app.text.MatchResultWrapper;
import app.text.HandicapPattern;
import app.text.TextHelper;
import app.text.NumberParser;
import app.text.StringReplacer;

import app.util.WatermarkHelper;
import app.util.ToastUtil;
import app.util.PrefsStore;

import app.account.ViewUtil;

import androidx.core.view.ViewCompat;

import app.math.LotteryHelpers;

import app.common.util.IntentExtras;

import app.base.BaseActivity;

import shape.LotteryTypeParser;

import app.range.NumberProgression;
import app.range.NumberRange;

import okhttp3.WebSocket;

import databinding.AlvaLiaHomeBinding;

import com.bumptech.glide.e_2;

import kotlin.Lazy;
import app.lang.ValuePair;
import app.lazy.LazyValue;

import app.collections.ArrayUtils;
import app.collections.ListUtils;
import app.collections.CollectionUtils;
import app.collections.CollectionSizeKt;
import app.collections.UnitValue;
import app.collections.MapUtils;

import okhttp3.Call;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public final class AlvaLiaHomeActivity extends BaseActivity {
    /**
     * Captures two integers around a colon, with spaces allowed, so "2 : 1" yields groups "2" and
     * "1"; scoreOutcome compares these groups to bucket a score option.
     */
    public static final HandicapPattern scorePattern = new HandicapPattern("(\\d+)\\s*:\\s*(\\d+)");
    /**
     * Matches a signed line such as " -1" or "+0.5", with any leading spaces. buildMatchCard finds
     * it inside option names to label handicap rows, and formatOddsLabel strips it from button
     * text.
     */
    public static final HandicapPattern handicapPattern = new HandicapPattern("\\s*[+-]\\d+(?:\\.\\d+)?");

    /**
     * Shut down with shutdownNow in onDestroy, together with networkExecutor.
     */
    public final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Key of the last prize request made by refreshSummary. A different key starts a new
     * calculation; resetting it to "" makes the next call with selections recalculate even if
     * nothing changed.
     */
    public String lastKey = "";
    public SelectionPopup popupHolder;
    /**
     * Bumped for every new prize request and again in onDestroy. SelectionSubmitTask receives the
     * value that was current when it was posted, so each request carries its own number.
     */
    public int requestVersion;
    /**
     * Cancelled with interruption whenever a new prize request starts, the popup input becomes
     * invalid, or the activity is destroyed.
     */
    public Future calcFuture;
    /**
     * Delayed prize task, posted 80 ms after a change. It is removed from mainHandler before each
     * new request, so several changes within 80 ms lead to only the last one being posted to run.
     */
    public SelectionSubmitTask prizeCalcTask;
    /**
     * Removed from mainHandler whenever refreshSummary starts or abandons a prize request.
     */
    public DeferredActionRunnable prizeUpdateTask;
    /**
     * Set at the start of onDestroy and never cleared in this class.
     */
    public boolean destroyed;
    public final LazyValue userInfoLazy = new LazyValue(new AlvaLiaHomeCallable(this, 0));
    /**
     * Defaults until setupViews reads the initial tab from the intent; initData may change
     * betType, and only for north single.
     */
    public LotteryType sportType = LotteryType.FOOTBALL;
    public LayoutStyle styleMode = LayoutStyle.COMFORT;
    public PlayType betType = PlayType.SPF;
    /**
     * Cleared whenever switchSportType changes the tab.
     */
    public final LinkedHashSet selectedKeys = new LinkedHashSet();
    /**
     * Main-looper handler for refresh, launch and prize tasks; onDestroy removes every callback
     * and message still queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept current by dispatchTouchEvent: true between a down event and the matching up or cancel,
     * with the time of the last such event.
     */
    public boolean touching;
    public long lastTouchTime;
    /**
     * True from the moment scheduleRefresh posts a tracked HomeRefreshTask. While it is true,
     * further delayed requests are dropped and zero-delay requests replace the pending task.
     */
    public boolean refreshScheduled;
    public HomeRefreshTask pendingRefreshTask;
    /**
     * Extra pixels added to the bottom bar height by updateBottomPadding.
     */
    public int bottomOffset;
    public String lastSummaryKey;
    /**
     * Stays null until setupViews finds the expected scroll layout and swaps in a RecyclerView; it
     * also stays null if the layout tree does not match.
     */
    public RecyclerView matchRecyclerView;
    /**
     * Replaced with a fresh adapter on each tab switch, so this field always names the adapter
     * currently attached to the list.
     */
    public MatchListAdapter matchAdapter = new MatchListAdapter(this);
    public final LazyValue bindingLazy = new LazyValue(new ServiceFactory(3));
    /**
     * networkExecutor, pendingFuture, httpCall and socketClient are all stopped or closed in
     * onDestroy; none is started in this class's shown methods.
     */
    public final ExecutorService networkExecutor = Executors.newSingleThreadExecutor();
    public Future pendingFuture;
    public WebSocket socketClient;
    public Call httpCall;
    public boolean loadingPending;
    public boolean resumeRefreshPending;
    public final LazyValue helperLazy;
    public final LazyValue bindingLazy2;

    public AlvaLiaHomeActivity() {
        this.helperLazy = new LazyValue(new AlvaLiaHomeCallable(this, 1));
        this.bindingLazy2 = new LazyValue(new AlvaLiaHomeCallable(this, 2));
    }

    // Football and basketball cards come from the popup helper; north single cards list every play.
    public static final LinearLayout buildMatchCard(AlvaLiaHomeActivity activity, MatchListItem item) {
        // The branch depends only on the activity's current tab. Any tab other than NORTH_SINGLE
        // builds the compact card below, even for a match whose own data marks it as north single
        // or basketball.
        LotteryType currentType = activity.sportType;
        LotteryType northSingle = LotteryType.NORTH_SINGLE;
        String closedPrefix = "已截止 · ";
        if (currentType != northSingle) {
            PlayPopup helper = activity.getPopupHelper();
            AlvaLiaMatch match = item.match;
            // A match that has already started is drawn with a grey fill and a darker stroke, and
            // its time gets the "已截止 · " prefix.
            boolean closed = LotteryCalc.isStartedNow(match);
            String sportKey = match.lotteryTab;
            boolean northKey = Objects.equals(sportKey, "NORTH_SINGLE");
            String lotteryName = match.lotteryType;
            // A match counts as north single when its tab is "NORTH_SINGLE" or its type name
            // contains "北单". Basketball is detected the same way with "BASKETBALL" or "篮球". These
            // flags choose which fixed plays get rows and the text sizes.
            boolean isNorth = northKey || TextHelper.contains(lotteryName, "北单", false);
            boolean isBasketball = Objects.equals(sportKey, "BASKETBALL") || TextHelper.contains(lotteryName, "篮球", false);
            Activity context = helper.activity;
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(1);
            card.setPadding(helper.dp(10), helper.dp(12), helper.dp(10), helper.dp(10));
            // -1 is opaque white as a packed ARGB int; closed cards use a light grey fill instead.
            int fillColor = closed ? Color.rgb(241, 245, 249) : -1;
            int strokeGreen;
            int strokeBlue;
            int strokeRed;
            if (closed) {
                strokeGreen = 213;
                strokeBlue = 225;
                strokeRed = 203;
            } else {
                strokeGreen = 228;
                strokeBlue = 239;
                strokeRed = 219;
            }
            card.setBackground(helper.roundedBackground(fillColor, Color.rgb(strokeRed, strokeGreen, strokeBlue), 0));
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
            cardParams.leftMargin = helper.dp(6);
            cardParams.rightMargin = helper.dp(6);
            // A -1 px top margin pulls each card up by one pixel, so the edges of stacked cards
            // overlap rather than doubling.
            cardParams.topMargin = -1;
            card.setLayoutParams(cardParams);

            LinearLayout header = new LinearLayout(context);
            header.setGravity(16);
            TextView identityView = helper.createTextView("", 12.0F, true);
            String matchNumber = match.matchNo;
            // Spaces are removed from the match number before the title is built. Basketball
            // titles may wrap to two lines; others are ellipsized on one.
            identityView.setText(PlayPopup.buildTitle(match, StringReplacer.replaceText(matchNumber, " ", "")));
            identityView.setMaxLines(isBasketball ? 2 : 1);
            identityView.setEllipsize(TextUtils.TruncateAt.END);
            identityView.setContentDescription(identityView.getText());
            identityView.setGravity(16);
            identityView.setTag("sports-match-identity");
            identityView.setOnClickListener(new BetClickListener(helper, match, 0));
            ViewUtil.addWeightedView(0, -2, 1.0F, header, identityView);
            String timeText = PlayPopup.formatTime(match);
            TextView timeView = helper.createTextView(closed ? "已截止 · ".concat(timeText) : timeText, 10.0F, closed);
            timeView.setTag("sports-match-time");
            timeView.setPadding(helper.dp(8), 0, 0, 0);
            timeView.setGravity(16);
            timeView.setSingleLine(true);
            timeView.setTextColor(Color.rgb(100, 116, 139));
            timeView.setMinimumHeight(helper.dp(28));
            header.addView(timeView, new LinearLayout.LayoutParams(-2, -2));
            card.addView(header);

            LinearLayout body = new LinearLayout(context);
            body.setOrientation(0);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(-1, helper.dp(82));
            bodyParams.topMargin = helper.dp(5);
            body.setLayoutParams(bodyParams);
            LinearLayout playColumn = new LinearLayout(context);
            playColumn.setOrientation(1);
            TextView allPlaysView = helper.createTextView("全部\n玩法", 12.0F, true);
            allPlaysView.setGravity(17);
            allPlaysView.setOnClickListener(new BetClickListener(helper, match, 1));
            allPlaysView.setContentDescription(matchNumber + " 全部玩法");
            // All plays of the match are split into groups once. Each fixed play name below is
            // then looked up by exact name, and a play the match lacks gives a null group that is
            // shown as "暂无该玩法".
            ArrayList plays = LotteryPlays.buildSplits(match, null);
            int rowIndex = 0;
            // Basketball gets rows for 胜负 and 让分胜负, north single matches get their own list, and
            // all other matches get 胜平负 and 让球胜平负. Each name makes exactly one 40 dp row.
            for (Object element : isBasketball ? CollectionUtils.listOf(new String[]{"胜负", "让分胜负"})
                    : isNorth ? e_2.I("胜平负")
                    : CollectionUtils.listOf(new String[]{"胜平负", "让球胜平负"})) {
                String playName = (String) element;
                // Linear search for the first group whose playName equals the row's play; found is
                // null when the loop runs out.
                Iterator groupIterator = plays.iterator();
                Object found;
                do {
                    if (!groupIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = groupIterator.next();
                } while (!Objects.equals(((PlayGroup) found).playName, playName));
                PlayGroup group = (PlayGroup) found;
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(0);
                row.setGravity(16);
                // Any play name containing "让" counts as a handicap row. It gets a red tag and, on
                // basketball, smaller text: 10 sp for odds and 9 sp for the tag, against 11/10 for
                // plain basketball rows and 12/12 otherwise.
                boolean isHandicap = TextHelper.contains(playName, "让", false);
                float oddsTextSize;
                if (isBasketball && isHandicap) {
                    oddsTextSize = 10.0F;
                } else if (isBasketball) {
                    oddsTextSize = 11.0F;
                } else {
                    oddsTextSize = 12.0F;
                }
                float tagTextSize = isBasketball && isHandicap ? 9.0F : isBasketball ? 10.0F : 12.0F;
                // The tag shows the group's line. Without one, plain 胜平负 and 胜负 rows show "0" and
                // any other row shows "—", so every row keeps its 22 dp tag column.
                String lineText = PlayPopup.extractLine(group);
                if (lineText == null) {
                    if (!playName.equals("胜平负") && !playName.equals("胜负")) {
                        lineText = "—";
                    } else {
                        lineText = "0";
                    }
                }
                TextView lineView = PlayPopup.createLabel(helper, lineText, tagTextSize, 4);
                lineView.setGravity(17);
                int tagColor;
                if (isHandicap) {
                    tagColor = Color.rgb(220, 38, 38);
                } else {
                    tagColor = Color.rgb(100, 116, 139);
                }
                lineView.setTextColor(tagColor);
                lineView.setBackground(helper.roundedBackground(isHandicap ? Color.rgb(255, 241, 242) : Color.rgb(241, 245, 249), 0, 6));
                lineView.setContentDescription(playName + " " + lineView.getText());
                row.addView(lineView, new LinearLayout.LayoutParams(helper.dp(22), -1));
                if (group == null) {
                    TextView emptyView = PlayPopup.createLabel(helper, "暂无该玩法", oddsTextSize, 4);
                    emptyView.setGravity(17);
                    row.addView(emptyView, new LinearLayout.LayoutParams(0, -1, 1.0F));
                } else {
                    for (LotteryOption option : (ArrayList<LotteryOption>) group.options) {
                        // Only options whose own play is 胜平负 or 让球胜平负 are shortened. The away
                        // pattern is tested first, so "客胜" becomes "负" even though it contains
                        // "胜"; "主胜" and "让胜" give "胜", "让平" gives "平", and a name with none of
                        // these is kept whole.
                        boolean isMainPlay = ArrayUtils.collectionOf(new String[]{"胜平负", "让球胜平负"})
                                .contains(option.playName);
                        String outcome = option.optionName;
                        String shortOutcome;
                        if (isMainPlay) {
                            Pattern awayPattern = Pattern.compile("客胜|客队.*胜|主负|负");
                            if (awayPattern.matcher(outcome).find()) {
                                shortOutcome = "负";
                            } else {
                                shortOutcome = "胜";
                                if (!TextHelper.contains(outcome, "胜", false)) {
                                    if (!TextHelper.contains(outcome, "平", false)) {
                                        shortOutcome = outcome;
                                    } else {
                                        shortOutcome = "平";
                                    }
                                }
                            }
                        } else {
                            shortOutcome = outcome;
                        }
                        // The button text is the short outcome, a space, and then the odds, while
                        // the content description keeps the full match number, play, outcome and
                        // odds.
                        StringBuilder builder = ViewHelper.builder2(shortOutcome, " ");
                        String odds = option.odds;
                        TextView optionView = helper.createTextView(builder.append(odds).toString(), oddsTextSize, true);
                        optionView.setGravity(17);
                        optionView.setMaxLines(1);
                        optionView.setEllipsize(TextUtils.TruncateAt.END);
                        optionView.setContentDescription(matchNumber + " " + option.playName + " " + outcome + " " + odds);
                        // Selection state comes from PlayPopup.isOptionSelected. When the match
                        // has no usable odds, styleOptionButton gets true for that flag.
                        boolean selected = PlayPopup.isOptionSelected(match, option);
                        LotteryCalc calc = LotteryCalc.INSTANCE;
                        helper.styleOptionButton(optionView, match, selected, LotteryCalc.hasNoAvailableOdds(calc, match), option);
                        // Placeholder options and matches with no usable odds get no click
                        // listener, so tapping them does nothing.
                        if (!option.placeholder && !LotteryCalc.hasNoAvailableOdds(calc, match)) {
                            optionView.setOnClickListener(new ViewClickListener(match, option, helper, optionView, allPlaysView, 2));
                        }
                        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
                        optionParams.leftMargin = helper.dp(2);
                        row.addView(optionView, optionParams);
                    }
                }
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, helper.dp(40));
                // Rows after the first get a 2 dp gap; rowIndex counts rows only to decide this.
                if (rowIndex > 0) {
                    rowParams.topMargin = helper.dp(2);
                }
                playColumn.addView(row, rowParams);
                rowIndex++;
            }
            // North single matches add a 44 dp hint row under their single fixed play.
            if (isNorth) {
                TextView hintView = PlayPopup.createLabel(helper, "其他玩法可在右侧混选", 11.0F, 4);
                hintView.setGravity(16);
                hintView.setTextColor(Color.rgb(100, 116, 139));
                playColumn.addView(hintView, new LinearLayout.LayoutParams(-1, helper.dp(44)));
            }
            // The plays column takes all the remaining width, and the 46 dp all-plays button sits
            // at its right.
            body.addView(playColumn, new LinearLayout.LayoutParams(0, -1, 1.0F));
            LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(helper.dp(46), -1);
            allParams.leftMargin = helper.dp(5);
            body.addView(allPlaysView, allParams);
            // The watermark text is the name of the brand context read from the launching intent,
            // or null when the intent carries none.
            StoreBrandContext brandContext = IntentExtras.readContext(context.getIntent());
            WatermarkHelper.INSTANCE.applyWatermark(playColumn, brandContext != null ? brandContext.name : null);
            card.addView(body);
            card.setTag(match);
            allPlaysView.setTag("sports-all-count");
            // The all-plays button gets the number of options selected in this match's selection
            // group, or 0 when the match has none.
            MatchSelectionGroup selectionGroup = PlayPopup.findGroup(match);
            helper.bindAllButton(allPlaysView, match, selectionGroup != null ? selectionGroup.selectedOptions.size() : 0);
            return card;
        }

        AlvaLiaMatch match = item.match;
        boolean closed = LotteryCalc.isStartedNow(match);
        // Style ordinals 1 and 3 use 10 dp padding; every other style uses 14 dp.
        int ordinal = activity.styleMode.ordinal();
        int padding;
        if (ordinal != 1 && ordinal != 3) {
            padding = activity.dp(14);
        } else {
            padding = activity.dp(10);
        }
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(1);
        card.setPadding(padding, padding, padding, padding);
        // The stroke is 1 px, so together with the -1 px top margin below, neighbouring cards
        // share a single border line.
        card.setBackground(createCardBackground(closed));
        card.setOnClickListener(new ActionClickListener2(activity, 19, match));
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
        cardParams.leftMargin = activity.dp(6);
        cardParams.rightMargin = activity.dp(6);
        cardParams.topMargin = -1;
        card.setLayoutParams(cardParams);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(0);
        header.setGravity(16);
        TextView identityView = new TextView(activity);
        PlayPopup helper = activity.getPopupHelper();
        // The north single prefix is stripped from the match number before the title is built.
        String matchName = LotteryCalc.stripNorthSinglePrefix(match.matchNo);
        identityView.setText(PlayPopup.buildTitle(match, matchName));
        identityView.setContentDescription(identityView.getText());
        identityView.setTag("sports-match-identity");
        identityView.setTextColor(identityView.getResources().getColor(2131035093, null));
        LayoutStyle style = activity.styleMode;
        LayoutStyle compactStyle = LayoutStyle.COMPACT;
        LayoutStyle matrixStyle = LayoutStyle.MATRIX;
        // COMPACT and MATRIX styles use 12 sp titles; all other styles use 13 sp.
        identityView.setTextSize(style != compactStyle && style != matrixStyle ? 13.0F : 12.0F);
        identityView.setTypeface(Typeface.DEFAULT_BOLD);
        identityView.setMaxLines(1);
        identityView.setEllipsize(TextUtils.TruncateAt.END);
        identityView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
        header.addView(identityView);
        TextView handicapView = new TextView(activity);
        handicapView.setTag("sports-match-handicap");
        // The view is set to GONE when handicapText returns null or empty text, so it takes no
        // space in the header.
        handicapView.setText(handicapText(item));
        CharSequence text = handicapView.getText();
        handicapView.setVisibility(text != null && text.length() != 0 ? 0 : 8);
        handicapView.setTextSize(10.0F);
        handicapView.setTextColor(Color.parseColor("#1D4ED8"));
        handicapView.setSingleLine(true);
        handicapView.setPadding(activity.dp(6), 0, 0, 0);
        header.addView(handicapView, new LinearLayout.LayoutParams(-2, -2));
        TextView timeView = new TextView(activity);
        timeView.setTag("sports-match-time");
        // A started match shows "已截止 · " before the extracted kick-off time; otherwise only the
        // time is shown.
        timeView.setText((!closed ? "" : closedPrefix) + LotteryCalc.extractTime(match.matchTime));
        timeView.setTextColor(timeView.getResources().getColor(2131035081, null));
        timeView.setTextSize(11.0F);
        timeView.setGravity(8388613);
        timeView.setMaxLines(1);
        timeView.setPadding(activity.dp(8), 0, 0, 0);
        timeView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        header.addView(timeView);
        card.addView(header);

        // Iterates the item's play groups, held in the lazy stored in displayName$delegate;
        // handicapText reads the same list. Each group becomes one playRow with a watermark.
        for (PlayGroup group : (List<PlayGroup>) ((Lazy) item.displayName$delegate).getValue()) {
            LotteryType loopType = activity.sportType;
            Set selectedKeys = item.selectedOptionKeys;
            AlvaLiaMatch rowMatch = item.match;
            LinearLayout playRow;
            // loopType is re-read from activity.sportType for every group. Rows for other tabs are
            // one line: a play label, then option buttons padded to a fixed column count.
            if (loopType != northSingle) {
                int columns;
                // Basketball uses 2 columns and every other tab uses 3, so short groups are padded
                // with fillers.
                if (loopType == LotteryType.BASKETBALL) {
                    columns = 2;
                } else {
                    columns = 3;
                }
                // Row height by style ordinal: 1 and 3 give 34 dp, 2 gives 44 dp, and any other
                // gives 39 dp.
                int styleOrdinal = activity.styleMode.ordinal();
                int rowHeight;
                if (styleOrdinal != 1) {
                    if (styleOrdinal == 2) {
                        rowHeight = 44;
                    } else if (styleOrdinal != 3) {
                        rowHeight = 39;
                    } else {
                        rowHeight = 34;
                    }
                } else {
                    rowHeight = 34;
                }
                int labelOrdinal = activity.styleMode.ordinal();
                // The play label is 66 dp wide for style ordinals 1 and 3 and 76 dp for the rest.
                int labelWidth = labelOrdinal != 1 && labelOrdinal != 3 ? 76 : 66;
                playRow = new LinearLayout(activity);
                playRow.setOrientation(0);
                playRow.setGravity(16);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                rowParams.topMargin = activity.dp(activity.styleMode == compactStyle ? 8 : 10);
                playRow.setLayoutParams(rowParams);
                TextView playLabel = new TextView(activity);
                // Scans the options for the first name containing a match of handicapPattern,
                // trimmed; handicap stays null when no option has one.
                Iterator optionIterator = group.options.iterator();
                String handicap;
                do {
                    if (!optionIterator.hasNext()) {
                        handicap = null;
                        break;
                    }
                    String outcome = ((LotteryOption) optionIterator.next()).optionName;
                    MatchResultWrapper result = HandicapPattern.find(handicapPattern, outcome);
                    if (result != null) {
                        handicap = TextHelper.trimmed(result.getValue()).toString();
                    } else {
                        handicap = null;
                    }
                } while (handicap == null);
                String playName = group.playName;
                // With line "-1", 胜平负 becomes "胜平负\n（-1）", 让球胜平负 becomes "让球（-1）", and any other
                // play containing "让" becomes "-1\n" plus its name; without a line the plain play
                // name is shown.
                if (handicap != null && Objects.equals(playName, "胜平负")) {
                    playName = ViewHelper.join3("胜平负\n（", handicap, "）");
                } else if (handicap != null && Objects.equals(playName, "让球胜平负")) {
                    playName = ViewHelper.join3("让球（", handicap, "）");
                } else if (handicap != null && TextHelper.contains(playName, "让", false)) {
                    playName = ViewHelper.join3(handicap, "\n", playName);
                }
                playLabel.setText(playName);
                playLabel.setTextColor(playLabel.getResources().getColor(2131035093, null));
                LayoutStyle labelStyle = activity.styleMode;
                playLabel.setTextSize(labelStyle != compactStyle && labelStyle != matrixStyle ? 11.0F : 10.0F);
                playLabel.setTypeface(Typeface.DEFAULT_BOLD);
                playLabel.setGravity(17);
                playLabel.setPadding(activity.dp(4), 0, activity.dp(6), 0);
                playLabel.setSingleLine(false);
                playLabel.setLayoutParams(new LinearLayout.LayoutParams(activity.dp(labelWidth), activity.dp(rowHeight)));
                playRow.addView(playLabel);
                ArrayList options = group.options;
                int optionIndex = 0;
                for (Object element : options) {
                    LotteryOption option = (LotteryOption) element;
                    // Selection is checked against the item's own set of option keys, not the
                    // activity's selectedKeys. The item's isSelected() result is what
                    // bindOddsButton receives as isClosed, so when it is true every button is
                    // greyed and disabled.
                    String optionKey = LotteryCalc.optionKey(option);
                    boolean selected = selectedKeys.contains(optionKey);
                    boolean itemClosed = item.isSelected();
                    TextView optionView = new TextView(activity);
                    activity.bindOddsButton(optionView, option, selected, itemClosed);
                    // Placeholder options are drawn but get no click listener.
                    if (!option.placeholder) {
                        optionView.setOnClickListener(new SelectionClickListener(rowMatch, option, item, optionKey, activity, optionView, 0));
                    }
                    LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(0, activity.dp(rowHeight), 1.0F);
                    if (optionIndex > 0) {
                        optionParams.leftMargin = activity.dp(6);
                    }
                    optionView.setLayoutParams(optionParams);
                    playRow.addView(optionView);
                    optionIndex++;
                }
                // Keeps button widths equal across rows: with 3 columns and 2 options, one
                // weighted empty view is appended.
                if (options.size() < columns) {
                    int fillers = columns - options.size();
                    for (int i = 0; i < fillers; i++) {
                        View filler = new View(activity);
                        LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(0, activity.dp(rowHeight), 1.0F);
                        fillerParams.leftMargin = activity.dp(6);
                        filler.setLayoutParams(fillerParams);
                        playRow.addView(filler);
                    }
                }
            } else {
                // Score plays are split into three labelled boxes by outcome; all other plays go
                // to the plain grid further down.
                boolean isScore = LotteryCalc.isSamePlay(group.playName, "比分");
                ArrayList options = group.options;
                if (isScore) {
                    ValuePair[] buckets = new ValuePair[3];
                    ArrayList homeWins = new ArrayList<>();
                    buckets[0] = new ValuePair("主胜", homeWins);
                    ArrayList draws = new ArrayList<>();
                    buckets[1] = new ValuePair("平", draws);
                    ArrayList awayWins = new ArrayList<>();
                    buckets[2] = new ValuePair("客胜", awayWins);
                    // A LinkedHashMap keeps the boxes in 主胜, 平, 客胜 order.
                    LinkedHashMap bucketMap = MapUtils.linkedMapOfPairs(buckets);
                    // scoreOutcome only ever returns 主胜, 平 or 客胜, so getValueOrThrow always finds
                    // one of the three lists. Options keep their original order inside each
                    // bucket.
                    for (LotteryOption option : (ArrayList<LotteryOption>) options) {
                        ((ArrayList) MapUtils.getValueOrThrow(bucketMap, scoreOutcome(option.optionName))).add(option);
                    }
                    playRow = new LinearLayout(activity);
                    playRow.setOrientation(0);
                    playRow.setGravity(48);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = activity.dp(8);
                    playRow.setLayoutParams(rowParams);
                    LinearLayout bucketColumn = new LinearLayout(activity);
                    bucketColumn.setOrientation(1);
                    int bucketIndex = 0;
                    for (Object element : bucketMap.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;
                        String bucketName = (String) entry.getKey();
                        ArrayList bucketOptions = (ArrayList) entry.getValue();
                        int accentColor;
                        // Each box gets its own accent colour for its marker bar and title: amber
                        // for 平, green for 客胜, and red for 主胜.
                        if (bucketName.equals("平")) {
                            accentColor = Color.parseColor("#D97706");
                        } else if (bucketName.equals("客胜")) {
                            accentColor = Color.parseColor("#059669");
                        } else {
                            accentColor = Color.parseColor("#DC2626");
                        }
                        LinearLayout bucketBox = new LinearLayout(activity);
                        bucketBox.setOrientation(1);
                        bucketBox.setPadding(activity.dp(5), activity.dp(5), activity.dp(5), activity.dp(5));
                        GradientDrawable boxBackground = new GradientDrawable();
                        boxBackground.setColor(Color.parseColor("#F8FAFC"));
                        boxBackground.setCornerRadius(0.0F);
                        boxBackground.setStroke(activity.dp(1), Color.parseColor("#CBD5E1"));
                        bucketBox.setBackground(boxBackground);
                        LinearLayout titleRow = new LinearLayout(activity);
                        titleRow.setOrientation(0);
                        titleRow.setGravity(16);
                        View marker = new View(activity);
                        marker.setBackgroundColor(accentColor);
                        titleRow.addView(marker, new LinearLayout.LayoutParams(activity.dp(3), activity.dp(13)));
                        TextView titleView = new TextView(activity);
                        titleView.setText(bucketName);
                        titleView.setTextSize(10.0F);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                        titleView.setGravity(16);
                        titleView.setTextColor(accentColor);
                        titleView.setPadding(activity.dp(6), 0, 0, 0);
                        titleRow.addView(titleView, new LinearLayout.LayoutParams(-2, activity.dp(18)));
                        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, activity.dp(18));
                        titleParams.bottomMargin = activity.dp(4);
                        bucketBox.addView(titleRow, titleParams);
                        LinearLayout grid = new LinearLayout(activity);
                        grid.setOrientation(1);
                        int lineIndex = 0;
                        // Options are laid out three per line; a bucket of 7 gives lines of 3, 3
                        // and 1, and the last line gets 2 fillers. An empty bucket still shows its
                        // title row with no grid lines.
                        for (Object chunk : ListUtils.chunkedList(bucketOptions, 3)) {
                            List line = (List) chunk;
                            LinearLayout lineView = new LinearLayout(activity);
                            lineView.setOrientation(0);
                            lineView.setGravity(16);
                            Iterator lineIterator = line.iterator();
                            int cellIndex = 0;
                            while (lineIterator.hasNext()) {
                                LotteryOption option = (LotteryOption) lineIterator.next();
                                String optionKey = LotteryCalc.optionKey(option);
                                boolean selected = selectedKeys.contains(optionKey);
                                boolean itemClosed = item.isSelected();
                                TextView optionView = new TextView(activity);
                                activity.bindOddsButton(optionView, option, selected, itemClosed);
                                // Score cells use ViewClickListener, while the other rows use
                                // SelectionClickListener; both receive the item and the option
                                // key.
                                if (!option.placeholder) {
                                    optionView.setOnClickListener(new ViewClickListener(item, option, optionKey, activity, optionView, 1));
                                }
                                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, activity.dp(36),
                                        1.0F);
                                if (cellIndex > 0) {
                                    cellParams.leftMargin = activity.dp(2);
                                }
                                optionView.setLayoutParams(cellParams);
                                lineView.addView(optionView);
                                cellIndex++;
                            }
                            if (line.size() < 3) {
                                int fillers = 3 - line.size();
                                for (int i = 0; i < fillers; i++) {
                                    View filler = new View(activity);
                                    LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(0, activity.dp(36),
                                            1.0F);
                                    fillerParams.leftMargin = activity.dp(2);
                                    filler.setLayoutParams(fillerParams);
                                    lineView.addView(filler);
                                }
                            }
                            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, -2);
                            if (lineIndex > 0) {
                                lineParams.topMargin = activity.dp(2);
                            }
                            grid.addView(lineView, lineParams);
                            lineIndex++;
                        }
                        bucketBox.addView(grid);
                        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(-1, -2);
                        // Boxes after the first are pulled up by the 1 dp stroke width, so
                        // adjacent boxes share one border line.
                        if (bucketIndex > 0) {
                            boxParams.topMargin = -activity.dp(1);
                        }
                        bucketColumn.addView(bucketBox, boxParams);
                        bucketIndex++;
                    }
                    playRow.addView(bucketColumn, new LinearLayout.LayoutParams(-1, -2));
                } else {
                    String playName = group.playName;
                    int columns;
                    // 总进球 and 上下单双 use 4 columns, 胜负过关 uses 2, and everything else uses 3.
                    if (LotteryCalc.isSamePlay(playName, "总进球") || LotteryCalc.isSamePlay(playName, "上下单双")) {
                        columns = 4;
                    } else if (LotteryCalc.isSamePlay(playName, "胜负过关")) {
                        columns = 2;
                    } else {
                        if (!LotteryCalc.isSamePlay(playName, "比分")) {
                            LotteryCalc.isSamePlay(playName, "半全场");
                        }
                        columns = 3;
                    }
                    int styleOrdinal = activity.styleMode.ordinal();
                    int rowHeight;
                    if (styleOrdinal != 1) {
                        if (styleOrdinal == 2) {
                            rowHeight = 44;
                        } else if (styleOrdinal != 3) {
                            rowHeight = 39;
                        } else {
                            rowHeight = 34;
                        }
                    } else {
                        rowHeight = 34;
                    }
                    playRow = new LinearLayout(activity);
                    playRow.setOrientation(0);
                    playRow.setGravity(48);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = activity.dp(activity.styleMode == compactStyle ? 8 : 10);
                    playRow.setLayoutParams(rowParams);
                    LinearLayout grid = new LinearLayout(activity);
                    grid.setOrientation(1);
                    int lineIndex = 0;
                    // Options are chunked by column count; for example, 8 options at 4 columns
                    // give two full lines, and 5 at 3 columns give lines of 3 and 2 with one
                    // filler.
                    for (Object chunk : ListUtils.chunkedList(options, columns)) {
                        List line = (List) chunk;
                        LinearLayout lineView = new LinearLayout(activity);
                        lineView.setOrientation(0);
                        lineView.setGravity(16);
                        Iterator lineIterator = line.iterator();
                        int cellIndex = 0;
                        while (lineIterator.hasNext()) {
                            LotteryOption option = (LotteryOption) lineIterator.next();
                            String optionKey = LotteryCalc.optionKey(option);
                            boolean selected = selectedKeys.contains(optionKey);
                            boolean itemClosed = item.isSelected();
                            TextView optionView = new TextView(activity);
                            activity.bindOddsButton(optionView, option, selected, itemClosed);
                            if (!option.placeholder) {
                                optionView.setOnClickListener(new SelectionClickListener(rowMatch, option, item, optionKey, activity, optionView, 1));
                            }
                            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, activity.dp(rowHeight), 1.0F);
                            if (cellIndex > 0) {
                                cellParams.leftMargin = activity.dp(2);
                            }
                            optionView.setLayoutParams(cellParams);
                            lineView.addView(optionView);
                            cellIndex++;
                        }
                        if (line.size() < columns) {
                            int fillers = columns - line.size();
                            for (int i = 0; i < fillers; i++) {
                                View filler = new View(activity);
                                LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(0, activity.dp(rowHeight),
                                        1.0F);
                                fillerParams.leftMargin = activity.dp(2);
                                filler.setLayoutParams(fillerParams);
                                lineView.addView(filler);
                            }
                        }
                        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, -2);
                        if (lineIndex > 0) {
                            lineParams.topMargin = activity.dp(2);
                        }
                        grid.addView(lineView, lineParams);
                        lineIndex++;
                    }
                    playRow.addView(grid, new LinearLayout.LayoutParams(-1, -2));
                }
            }
            // In this path the watermark name comes from getUserInfo, not from the intent as in
            // the card path above.
            StoreBrandContext brandContext = activity.getUserInfo();
            WatermarkHelper.INSTANCE.applyWatermark(playRow, brandContext != null ? brandContext.name : null);
            card.addView(playRow);
        }
        return card;
    }

    /**
     * The date is parsed at 12:00 so the instant falls well inside the day when read in
     * DateTimeParser.timeZone. Text that cannot be parsed returns "近期".
     */
    public static String formatMatchDate(String key) {
        Long parsed = DateTimeParser.parseTimestamp(key + " 12:00:00");
        if (parsed == null) return "近期";
        long millis = parsed;

        // Calendar field 7 is DAY_OF_WEEK, which counts Sunday as 1. Subtracting 1 indexes the
        // array from Sunday, so a Sunday date returns "周日 " followed by the key.
        Calendar calendar = Calendar.getInstance(DateTimeParser.timeZone, Locale.CHINA);
        calendar.setTimeInMillis(millis);
        int i = calendar.get(7) - 1;

        return ViewHelper.join3((new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"})[i], " ", key);
    }

    /**
     * Collects each match's trimmed leagueName, drops empty ones, removes duplicates and sorts the
     * rest. For example, " A", "B", "A" and "" give ["A", "B"]; an empty input gives an empty
     * list.
     */
    public static List collectTeamNames(List matches) {
        ArrayList names = new ArrayList<>(CollectionSizeKt.collectionSize(matches));
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            AlvaLiaMatch match = (AlvaLiaMatch) element;
            String league = match.leagueName;

            names.add(TextHelper.trimmed(league).toString());
        }

        ArrayList filtered = new ArrayList<>();
        Iterator iterator2 = names.iterator();
        while (iterator2.hasNext()) {
            Object element = iterator2.next();
            String name = (String) element;
            if (!name.isEmpty()) filtered.add(element);
        }

        return ListUtils.sortedList(ListUtils.toDistinctList(filtered));
    }

    /**
     * Uses the first group whose name Handicap.isHandicapPlay accepts. Returns null when there is
     * none.
     */
    public static String handicapText(MatchListItem item) {
        Iterator iterator = ((List) ((Lazy) item.displayName$delegate).getValue()).iterator();
        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (!Handicap.isHandicapPlay(((PlayGroup) element).playName));
        PlayGroup group = (PlayGroup) element;
        if (group == null) {
            return null;
        }
        // All outcome names of the chosen group go to pickSingleHandicap, and describeHandicap
        // formats its result with the play name.
        ArrayList options = group.options;
        ArrayList outcomes = new ArrayList<>(CollectionSizeKt.collectionSize(options));
        for (LotteryOption option : (ArrayList<LotteryOption>) options) {
            outcomes.add(option.optionName);
        }
        String playName = group.playName;
        return Handicap.describeHandicap(playName, Handicap.pickSingleHandicap(playName, outcomes));
    }

    /**
     * A zero delay also replaces any pending delayed refresh; see scheduleRefresh.
     */
    public static void refreshNow(AlvaLiaHomeActivity activity) {
        activity.scheduleRefresh(0L);
    }

    // Sorts a score option into the home win, draw or away win bucket.
    public static String scoreOutcome(String score) {
        // Full-width colons become ":" and "其它" becomes "其他", so "胜其它" and "2：1" are handled the
        // same as "胜其他" and "2:1".
        String normalized = StringReplacer.replaceText(StringReplacer.replaceChar(score, '：', ':'), "其它", "其他");
        int awayGoals = 0;
        // The order matters: "平其他" is tested first, then "负其他" or "客胜", then "胜其他" or "主胜". Only
        // after that are digits compared: "2:1" gives 主胜, "1:1" gives 平 and "0:2" gives 客胜. A
        // missing number counts as 0.
        if (!TextHelper.contains(normalized, "平其他", false)) {
            if (!TextHelper.contains(normalized, "负其他", false) && !TextHelper.contains(normalized, "客胜", false)) {
                if (!TextHelper.contains(normalized, "胜其他", false) && !TextHelper.contains(normalized, "主胜", false)) {
                    MatchResultWrapper result = HandicapPattern.find(AlvaLiaHomeActivity.scorePattern, normalized);
                    if (result != null) {
                        Integer home = NumberParser.toIntOrNull((String) ((MatchGroupList) result.getGroupValues()).get(1));
                        int homeGoals;
                        if (home != null) {
                            homeGoals = home;
                        } else {
                            homeGoals = 0;
                        }
                        Integer away = NumberParser.toIntOrNull((String) ((MatchGroupList) result.getGroupValues()).get(2));
                        if (away != null) {
                            awayGoals = away;
                        }
                        if (homeGoals <= awayGoals) {
                            if (homeGoals < awayGoals) {
                                return "客胜";
                            }
                            return "平";
                        }
                    } else {
                        // Without a score, a name containing "负" gives 客胜, one containing "平"
                        // gives 平, and anything else falls through to 主胜.
                        if (TextHelper.contains(normalized, "负", false)) {
                            return "客胜";
                        }
                        if (TextHelper.contains(normalized, "平", false)) {
                            return "平";
                        }
                    }
                }
                return "主胜";
            }
            return "客胜";
        }
        return "平";
    }

    /**
     * The card is square with a 1 px stroke. setStroke takes pixels, so the border stays one pixel
     * wide on every screen density; closed matches get a grey fill and a darker stroke.
     */
    public static GradientDrawable createCardBackground(boolean isClosed) {
        GradientDrawable drawable = new GradientDrawable();
        int bg = Color.parseColor(isClosed ? "#F1F5F9" : "#FFFFFF");
        drawable.setColor(bg);
        float cornerRadius = 0;
        drawable.setCornerRadius(cornerRadius);
        int strokeWidth = 1;
        int bg2 = Color.parseColor(isClosed ? "#CBD5E1" : "#EEF2F7");
        drawable.setStroke(strokeWidth, bg2);
        return drawable;
    }

    @Override
    public final void initData() {
        // The user scope key is the brand slug, or "" when there is no brand context or slug.
        String goBrandName = null;
        StoreBrandContext userInfo = getUserInfo();
        if (userInfo != null) goBrandName = userInfo.slug;

        if (goBrandName == null) goBrandName = "";
        LotteryCalc.updateUserScope(goBrandName);

        // The stored cache version marker is only raised to 2, never lowered.
        int cacheVersion = PrefsStore.getInt("sports_lottery_selection_cache_version");
        if (cacheVersion < 2) {
            PrefsStore.putInt(2, "sports_lottery_selection_cache_version");
        }

        // The stored value is matched against each LayoutStyle id, ignoring case; a missing or
        // unknown value falls back to COMFORT.
        String styleModeOrdinal = PrefsStore.getString("sports_lottery_style_mode");

        LayoutStyle defaultStyle = null;
        LayoutStyle[] layoutStyles = LayoutStyle.values();
        int layoutStyleIndex = 0;
        while (layoutStyleIndex < layoutStyles.length) {
            LayoutStyle style = layoutStyles[layoutStyleIndex];
            layoutStyleIndex++;
            boolean equalsIgnoreCase = true;
            if (!style.id.equalsIgnoreCase(styleModeOrdinal)) equalsIgnoreCase = false;
            if (equalsIgnoreCase) {
                defaultStyle = style;
                break;
            }
        }
        if (defaultStyle == null) defaultStyle = LayoutStyle.COMFORT;
        this.styleMode = defaultStyle;
        // This depends on sportType, which setupViews sets from the intent. If sportType still
        // holds its FOOTBALL default here, the north single restore is skipped.
        if (this.sportType == LotteryType.NORTH_SINGLE) {
            LotteryType northType = LotteryType.NORTH_SINGLE;
            ArrayList groups = LotteryCalc.selectionsForTab(northType);

            // Takes the playName of the first SelectedOption yielded by the filtered sequence over
            // the saved north single selections; playName is null when nothing is yielded.
            i sequenceWrapper = new i(3, groups);
            ValueMapper valueMapper = new ValueMapper(11);

            FilteredSequence filtered = new FilteredSequence(sequenceWrapper, valueMapper);
            Iterator iterator = filtered.iterator();

            String playName;
            if (!iterator.hasNext()) {
                playName = null;
            } else {
                SelectedOption option = (SelectedOption) iterator.next();
                playName = option.playName;
            }

            // The saved play name is matched to a PlayType through isSamePlay on each code,
            // falling back to SPF. LotteryCalc is then told to use that code; with no saved
            // selection both stay unchanged.
            if (playName != null) {
                PlayType resolvedType = null;
                PlayType[] playTypes = PlayType.values();
                int playTypeIndex = 0;
                while (playTypeIndex < playTypes.length) {
                    PlayType type = playTypes[playTypeIndex];
                    playTypeIndex++;

                    if (LotteryCalc.isSamePlay(playName, type.code)) {
                        resolvedType = type;
                        break;
                    }
                }
                if (resolvedType == null) resolvedType = PlayType.SPF;
                this.betType = resolvedType;

                LotteryCalc.INSTANCE.applyNorthSingle(resolvedType.code);
            }
        }

        // The list is refreshed at once, and the launch task is posted 1.5 s later on the main
        // handler.
        scheduleRefresh(0L);

        mainHandler.postDelayed(new AlvaLiaLaunchTask(this, 1), 1500L);
    }

    @Override
    public final void setupViews() {
        LinearLayout contentView = getBinding().bottomBar;
        // Window insets go to the bottom bar through this listener, and requestApplyInsets asks
        // for a dispatch now so the first layout receives them.
        TaskDispatcher insetListener = new TaskDispatcher(7, this);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetListener);
        ViewCompat.requestApplyInsets(getBinding().bottomBar);

        // Expects matchContainer inside a wrapper view, inside a LinearLayout, inside a
        // ScrollView. If any link is missing, the old layout is kept and matchRecyclerView stays
        // null.
        ViewParent parent = getBinding().matchContainer.getParent();
        boolean isView = parent instanceof View;
        View parentView = null;
        if (isView) parentView = (View) parent;

        if (parentView != null) {
            parent = parentView.getParent();
            boolean isLinearLayout = parent instanceof LinearLayout;
            LinearLayout linearLayout = null;
            if (isLinearLayout) linearLayout = (LinearLayout) parent;

            if (linearLayout != null) {
                parent = linearLayout.getParent();
                boolean isScrollView = parent instanceof ScrollView;
                ScrollView scrollView = null;
                if (isScrollView) scrollView = (ScrollView) parent;

                if (scrollView != null) {
                    ViewGroup rootView = getBinding().root;

                    // The wrapper and the list footer leave the LinearLayout and the ScrollView
                    // leaves the root; the RecyclerView, wrapped in a FrameLayout, then takes
                    // index 1 of the root.
                    linearLayout.removeView(parentView);
                    linearLayout.removeView(getBinding().listFooter);
                    rootView.removeView(scrollView);

                    RecyclerView recyclerView = new RecyclerView(this, null);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                    recyclerView.setAdapter(matchAdapter);
                    // With no item animator, rebinding a changed card swaps it in place without a
                    // change animation.
                    recyclerView.setItemAnimator(null);
                    recyclerView.setOverScrollMode(1);
                    // Recycled holders are capped per adapter view type (1, 4, 8 and 1 for types 0
                    // to 3), and 8 off-screen items are kept attached for quick reuse.
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 4);
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 8);
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 1);
                    recyclerView.setItemViewCacheSize(8);
                    int fillParent = -1;
                    recyclerView.setLayoutParams(new FrameLayout.LayoutParams(fillParent, fillParent));
                    // With clipping off, the 16 dp bottom padding lets the last card scroll clear
                    // of the bottom edge while items can still draw into the padding.
                    recyclerView.setClipToPadding(false);
                    recyclerView.setPadding(0, 0, 0, dp(16));

                    matchRecyclerView = recyclerView;

                    FrameLayout frameLayout = new FrameLayout(this);
                    // Height 0 with weight 1 makes the list take whatever height the root
                    // LinearLayout has left at index 1.
                    frameLayout.setLayoutParams(new LinearLayout.LayoutParams(fillParent, 0, 1.0F));
                    frameLayout.addView(recyclerView);
                    rootView.addView(frameLayout, 1);
                }
            }
        }

        // The extra is false on a first launch. Setting it to true on the intent at the end makes
        // later calls with the same intent take the continue branch and keep the stored
        // selections.
        boolean continueSession = getIntent().getBooleanExtra("extra_continue_page_session", false);
        String goBrandName;
        if (!continueSession) {
            StoreBrandContext userInfo = getUserInfo();
            goBrandName = null;
            if (userInfo != null) goBrandName = userInfo.slug;
            String brandName = goBrandName != null ? goBrandName : "";
            LotteryCalc.updateUserScope(brandName);

            // The scope and daily caches and the plan store are emptied, and scopeTime is
            // restamped for the new session.
            LotteryCalc.scopeCache.clear();
            LotteryCalc.scopeTime = System.currentTimeMillis();
            LotteryCalc.dailyCache.clear();
            PlanStore.store.clear();

            // Every preference key beginning with one of these six prefixes is removed, including
            // all keys under "xbc_calculator:".
            String[] clearPrefixes = {"sports_lottery_local_selections", "sports_lottery_parlay_type", "sports_lottery_fold", "sports_lottery_dan_match_ids", "sports_calculator_legacy_owner", "xbc_calculator:"};
            SharedPreferences prefs = PrefsStore.prefs;

            SharedPreferences.Editor editor = prefs.edit();

            Map allEntries = prefs.getAll();
            // Keys are copied into a list first, and removals are only staged on the editor until
            // apply.
            ArrayList orderedKeys = new ArrayList<>(allEntries.keySet());
            Iterator keysIterator = orderedKeys.iterator();

            while (keysIterator.hasNext()) {
                Object element = keysIterator.next();

                String key = (String) element;
                int index = 0;
                // Stops at the first matching prefix, so each key is removed at most once.
                while (index < 6) {
                    String prefix = clearPrefixes[index];
                    index++;
                    if (prefix != null && !prefix.isEmpty() && key.startsWith(prefix)) {
                        editor.remove(key);
                        break;
                    }
                }
            }

            // apply writes the removals asynchronously; the in-memory preferences change at once.
            editor.apply();
            getIntent().putExtra("extra_continue_page_session", true);
        } else {
            StoreBrandContext userInfo = getUserInfo();
            goBrandName = null;
            if (userInfo != null) goBrandName = userInfo.slug;
            String brandName = goBrandName != null ? goBrandName : "";
            LotteryCalc.updateUserScope(brandName);
        }

        String initialTab = getIntent().getStringExtra("extra_initial_tab");

        // An absent or unknown tab name gives FOOTBALL.
        LotteryType mappedType = LotteryTypeParser.parse(initialTab);
        if (mappedType == null) mappedType = LotteryType.FOOTBALL;
        sportType = mappedType;

        AlvaLiaHomeCallable callback = new AlvaLiaHomeCallable(this, 3);
        // The cache refresh runs on LotteryCalc's I/O executor, with a callback bound to this
        // activity.
        LotteryCalc.ioExecutor.execute(new CacheRefreshTask(0, callback));
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new HomeClickListener(this, 0));
        getBinding().clearButton.setOnClickListener(new HomeClickListener(this, 13));
        getBinding().selectedCountText.setOnClickListener(new HomeClickListener(this, 14));
        getBinding().detailButton.setOnClickListener(new HomeClickListener(this, 15));
        getBinding().decreaseButton.setOnClickListener(new HomeClickListener(this, 1));
        getBinding().increaseButton.setOnClickListener(new HomeClickListener(this, 2));
        getBinding().multipleInput.setShowSoftInputOnFocus(false);
        getBinding().multipleInput.setFocusable(false);
        getBinding().multipleInput.setCursorVisible(false);
        getBinding().multipleInput.setLongClickable(false);
        getBinding().multipleInput.setOnClickListener(new HomeClickListener(this, 3));
        getBinding().multipleInput.setFocusableInTouchMode(false);
        getBinding().multipleInput.setFocusable(false);
        getBinding().confirmButton.setOnClickListener(new HomeClickListener(this, 4));
        getBinding().saveButton.setOnClickListener(new HomeClickListener(this, 5));
        // The extra action button is hidden here and again in every refreshSummary call, yet it
        // keeps its listener.
        getBinding().extraActionButton.setVisibility(8);
        getBinding().extraActionButton.setOnClickListener(new HomeClickListener(this, 6));
        getBinding().helpButton.setOnClickListener(new HomeClickListener(this, 7));
        getBinding().filterSwitch.setOnCheckedChangeListener(new ToggleChangeHandler(2, this));
        getBinding().primaryTab.setOnClickListener(new HomeClickListener(this, 8));
        getBinding().secondaryTab.setOnClickListener(new HomeClickListener(this, 10));
        getBinding().tertiaryTab.setOnClickListener(new HomeClickListener(this, 11));
        getBinding().styleButton.setOnClickListener(new HomeClickListener(this, 12));
    }

    public final void updateSelectionStyle(TextView view, boolean isSelected, boolean isClosed) {
        boolean shouldSelect;
        // The selected state is set only for an open, selected view whose tag is not a placeholder
        // option; a view with no LotteryOption tag may still be marked selected.
        if (isSelected && !isClosed) {
            Object tag = view.getTag();
            LotteryOption option = null;
            if (tag instanceof LotteryOption) option = (LotteryOption) tag;

            shouldSelect = option == null || !option.placeholder;
        } else {
            shouldSelect = false;
        }
        view.setSelected(shouldSelect);

        GradientDrawable background = new GradientDrawable();

        // Closed wins over selected: a closed button is grey with a grey stroke even when
        // selected, and an open selected button is solid blue with no visible stroke.
        int fillColor;
        if (isClosed) {
            fillColor = Color.parseColor("#E2E8F0");
        } else if (isSelected) {
            fillColor = Color.parseColor("#2563EB");
        } else {
            fillColor = Color.parseColor("#FFFFFF");
        }
        background.setColor(fillColor);
        background.setCornerRadius(dp(6));

        int strokeColor;
        int strokeWidth = 1;
        if (isClosed) {
            strokeColor = Color.parseColor("#CBD5E1");
        } else if (isSelected) {
            strokeColor = 0;
        } else {
            strokeColor = Color.parseColor("#E2E8F0");
        }
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);

        // Closed buttons use a fixed grey text colour; open buttons take one of two colour
        // resources depending on selection.
        int textColorRes = isClosed ? Color.parseColor("#94A3B8") : getResources().getColor(isSelected ? 2131035101 : 2131035093, null);
        view.setTextColor(textColorRes);
        Object tag = view.getTag();
        boolean isOption = tag instanceof LotteryOption;
        LotteryOption option = null;
        if (isOption) option = (LotteryOption) tag;

        // Views whose tag is not a LotteryOption stop here, before the per-play styling.
        if (option == null) return;

        // The per-play styling runs last, so it can override the colours set above.
        LotteryPlays.applyOptionView(view, option, sportType.code);
    }

    public final void bindOddsButton(TextView view, LotteryOption option, boolean selected, boolean isClosed) {
        // The option is stored as the tag before anything else, because updateSelectionStyle reads
        // the tag to detect placeholders and apply per-play styling.
        view.setTag(option);
        view.setContentDescription(null);

        // The trend value "UP" appends " ↑", "DOWN" appends " ↓", and any other value appends
        // nothing.
        String market = option.trend;
        String direction = "";
        if (market.equals("UP")) direction = " ↑";
        else if (market.equals("DOWN")) direction = " ↓";

        LayoutStyle layoutStyle = styleMode;
        LayoutStyle nextStyle = LayoutStyle.ODDS;
        boolean showVertical = false;
        if (layoutStyle == nextStyle) showVertical = true;

        String label = option.odds;
        // In ODDS style the label and odds sit on two lines; otherwise they share one, for example
        // "主胜 1.85 ↑" for a rising option.
        String labelText = showVertical ? formatOddsLabel(option) + "\n" + label + direction : formatOddsLabel(option) + " " + label + direction;
        view.setText(labelText);
        view.setGravity(17);

        boolean isNorthSingle = false;
        if (sportType == LotteryType.NORTH_SINGLE) isNorthSingle = true;

        LayoutStyle currentStyle;
        LayoutStyle compactStyle;
        float textSize;
        // North single buttons are one size smaller: 10 or 11 sp, against 11 or 12 sp for other
        // tabs. The smaller size in each pair is used for COMPACT and MATRIX styles.
        if (isNorthSingle) {
            currentStyle = styleMode;
            compactStyle = LayoutStyle.COMPACT;
            nextStyle = LayoutStyle.MATRIX;

            textSize = currentStyle == compactStyle || currentStyle == nextStyle ? 10.0F : 11.0F;
        } else {
            currentStyle = styleMode;
            compactStyle = LayoutStyle.COMPACT;
            nextStyle = LayoutStyle.MATRIX;

            textSize = currentStyle == compactStyle || currentStyle == nextStyle ? 11.0F : 12.0F;
        }

        view.setTextSize(textSize);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        int maxLines = 1;
        if (showVertical) maxLines = 2;
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setIncludeFontPadding(false);

        if (showVertical) view.setLineSpacing(dp(2), 1.0F);

        updateSelectionStyle(view, selected, isClosed);

        // Closed matches and placeholder options are both disabled and made unclickable.
        boolean optionDisabled = option.placeholder;
        view.setEnabled(!isClosed && !optionDisabled);
        view.setClickable(!isClosed && !optionDisabled);

        // Changed odds are coloured red when the trend is "UP" and green otherwise, but only on
        // open, unselected buttons, so the selection colours stay as they are.
        if (!isClosed && !selected && option.changed) {
            String colorToken = market.equals("UP") ? "#DC2626" : "#059669";
            view.setTextColor(Color.parseColor(colorToken));
        }

        // The same per-play styling is applied again after the changed-odds colour.
        LotteryPlays.applyOptionView(view, option, sportType.code);
    }

    /**
     * The typed value is used only when it is within 1 to 50000; otherwise the tab's saved
     * multiple is used. The delta is added and the result is clamped to 1 to 50000, so text "abc"
     * with saved multiple 5 and delta -1 gives 4.
     */
    public final void adjustStake(int i) {
        String stakeText = getBinding().multipleInput.getText().toString();
        Integer i2 = NumberParser.toIntOrNull(stakeText);
        int stakeMin;

        if (i2 != null) {
            int stakeInt = i2.intValue();
            if (1 > stakeInt || stakeInt >= 50001) i2 = null;

            Integer legalStake = i2;
            if (legalStake != null) {
                stakeMin = legalStake;
            } else {
                AlvaLiaBetConfig stakeDefault = LotteryCalc.configFor(sportType);
                stakeMin = stakeDefault.fold;
            }
        } else {
            AlvaLiaBetConfig stakeDefault = LotteryCalc.configFor(sportType);
            stakeMin = stakeDefault.fold;
        }
        int newStake = stakeMin + i;

        int finalStake = LotteryHelpers.clamp(newStake, 1, 50000);
        setStake(finalStake);
    }

    /**
     * Accepts an integer from 1 up to the range's last value and saves it. Anything else shows a
     * toast, resets the field to the saved multiple and returns false.
     */
    public final boolean validateStakeInput() {
        String stakeText = getBinding().multipleInput.getText().toString();
        Integer i = NumberParser.toIntOrNull(stakeText);
        if (i != null) {
            NumberProgression range = new NumberRange(1, 50000, 1);
            int stakeValue = i;
            if (1 <= stakeValue && stakeValue <= range.last) {
                setStake(i);
                return true;
            }
        }
        ToastUtil.showToast("请输入1至50000的整数倍数");
        TextView stakeView = getBinding().multipleInput;
        AlvaLiaBetConfig stakeDefault = LotteryCalc.configFor(sportType);
        stakeView.setText(String.valueOf(stakeDefault.fold));

        return false;
    }

    public final String formatOddsLabel(LotteryOption option) {
        String pick = option.optionName;
        String desc = option.playName;
        // North single line plays are labelled entirely by Handicap.normalizeHandicap, before any
        // stripping.
        if (sportType == LotteryType.NORTH_SINGLE) {
            if (Handicap.isHandicapPlay(desc)) return Handicap.normalizeHandicap(desc, pick);
        }

        // For the other plays, the handicap line is stripped from the option name first, so "让胜
        // -1" becomes "让胜".
        Object matchResult = handicapPattern.stripFrom(pick);

        String label = TextHelper.trimmed((String) matchResult).toString();
        // Each hash test is paired with an equals on the literal, so only exact play names match.
        // 让分胜负 drops "让分"; 让球胜平负 maps 让胜, 让平 and 让负 to 主胜, 平局 and 主负; every other label passes
        // through unchanged.
        int descHash = desc.hashCode();
        if (descHash != -423842002) {
            if (descHash != 32487144) {
                if (descHash == 1086355456 && desc.equals("让分胜负")) return TextHelper.removePart(label, "让分");
            } else if (desc.equals("胜平负")) {
                return label;
            }
        } else if (desc.equals("让球胜平负")) {
            int labelHash = label.hashCode();
            if (labelHash != 1132522) {
                if (labelHash != 1141331) {
                    if (labelHash == 1144470 && label.equals("让负")) return "主负";
                } else if (label.equals("让胜")) {
                    return "主胜";
                }
            } else if (label.equals("让平")) {
                return "平局";
            }
        }
        return label;
    }

    /**
     * Converts dp to pixels with rounding to the nearest pixel; at density 2.75, dp(10) is 27.5 +
     * 0.5, which truncates to 28.
     */
    public final int dp(int i) {
        float density = getResources().getDisplayMetrics().density;
        float dpValue = ((i * density) + 0.5f);
        int pxValue = (int) dpValue;

        return pxValue;
    }

    /**
     * Builds a string from the user id (uid, else ACCOUNT, else "guest"), LotteryCalc.sourceKey,
     * the tab code, the parlay type, and each match id with its selected play, option and odds
     * triples. The same selections with changed odds give a different key.
     */
    public final String buildCacheKey() {
        ArrayList groups = LotteryCalc.selectionsForTab(sportType);

        String userId = ViewUtil.getTrimmedPref("uid");
        if (TextHelper.isBlank(userId)) userId = ViewUtil.getTrimmedPref("ACCOUNT");
        if (TextHelper.isBlank(userId)) userId = "guest";
        String cacheVersion = LotteryCalc.sourceKey;
        String typeLabel = sportType.code;

        AlvaLiaBetConfig config = LotteryCalc.configFor(sportType);

        List groupSnapshots = new ArrayList<>(CollectionSizeKt.collectionSize(groups));
        Iterator groupIterator = groups.iterator();

        while (groupIterator.hasNext()) {
            Object element = groupIterator.next();

            MatchSelectionGroup group = (MatchSelectionGroup) element;
            String matchId = group.matchId;

            Iterable selections = group.selectedOptions;

            List selectionSnapshots = new ArrayList<>(CollectionSizeKt.collectionSize(selections));
            Iterator selectionIterator = selections.iterator();
            while (selectionIterator.hasNext()) {
                Object selectionElement = selectionIterator.next();

                SelectedOption selection = (SelectedOption) selectionElement;
                String[] triple = new String[3];
                triple[0] = selection.playName;
                triple[1] = selection.optionName;
                triple[2] = selection.odds;

                List snapshot = CollectionUtils.listOf(triple);
                selectionSnapshots.add(snapshot);
            }

            ValuePair groupKey = new ValuePair(matchId, selectionSnapshots);
            groupSnapshots.add(groupKey);
        }

        return CollectionUtils.listOf(userId, cacheVersion, typeLabel, config.parlayType, groupSnapshots).toString();
    }

    public final AlvaLiaHomeBinding getBinding() {
        return (AlvaLiaHomeBinding) bindingLazy2.getValue();
    }

    public final PlayPopup getPopupHelper() {
        return (PlayPopup) helperLazy.getValue();
    }

    public final StoreBrandContext getUserInfo() {
        return (StoreBrandContext) userInfoLazy.getValue();
    }

    /**
     * The style button is hidden here, but its title and right-hand icon are still kept in step
     * with styleMode.
     */
    public final void updateStakeButton() {
        int compoundInset = 2;
        getBinding().styleButton.setVisibility(8);
        getBinding().styleButton.setText(styleMode.title);

        getBinding().styleButton.setCompoundDrawablePadding(dp(compoundInset));

        int leftDrawable = 0;
        int topDrawable = 0;
        int rightDrawable = 2131165583;
        int bottomDrawable = 0;

        getBinding().styleButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * The multiple is saved only when it differs from the tab's config. The input text and the
     * whole summary are refreshed even when it does not.
     */
    public final void setStake(int i) {
        AlvaLiaBetConfig currentConfig = LotteryCalc.configFor(sportType);
        if (currentConfig.fold != i) {
            LotteryCalc.saveMultiple(i, sportType);
            // The line multipliers of the merchant build are reset to none.
            if (PlanStore.isMerchantBuild()) PlanStore.saveMultipliers(sportType, new java.util.LinkedHashMap());
        }
        getBinding().multipleInput.setText(String.valueOf(i));
        refreshSummary(null);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Masked action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL; the event
        // is always passed on to the default dispatch.
        int i = ev.getActionMasked();
        if (i != 0) {
            if (i == 1 || i == 3) {
                touching = false;
                lastTouchTime = SystemClock.uptimeMillis();
            }
        } else {
            touching = true;
            lastTouchTime = SystemClock.uptimeMillis();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Calls from other threads are posted to the main handler as a separate task and are not
     * tracked in pendingRefreshTask.
     */
    public final void scheduleRefresh(long j) {
        boolean isMainThread = false;
        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) isMainThread = true;

        Handler handler;
        if (!isMainThread) {
            handler = mainHandler;
            handler.post(new HomeRefreshTask(this, j, 0));
            return;
        }
        // With a refresh already pending, a delayed request is dropped. A zero-delay request
        // removes the pending task and posts its own, so an immediate refresh always wins over a
        // delayed one.
        if (refreshScheduled) {
            if (j > 0) return;
            HomeRefreshTask pending = pendingRefreshTask;
            if (pending != null) {
                handler = mainHandler;
                handler.removeCallbacks(pending);
            }
            pendingRefreshTask = null;
            refreshScheduled = false;
        }
        // Nothing in this method clears refreshScheduled after the posted task runs, so later
        // delayed requests keep being dropped until something else resets it.
        refreshScheduled = true;
        HomeRefreshTask refreshTask = new HomeRefreshTask(this, j, 1);
        pendingRefreshTask = refreshTask;
        if (j > 0) {
            handler = mainHandler;
            handler.postDelayed(refreshTask, j);
        } else {
            handler = mainHandler;
            handler.post(refreshTask);
        }
    }

    /**
     * true gives the active background, a highlighted text colour and bold text; false gives the
     * inactive background, a plain colour and the default weight.
     */
    public final void setToggleStyle(TextView view, boolean z) {
        if (z) {
            view.setBackgroundResource(2131165445);
        } else {
            view.setBackgroundResource(2131165446);
        }

        Resources resources = getResources();
        int textColorRes = resources.getColor(z ? 2131035101 : 2131035089, null);
        view.setTextColor(textColorRes);

        Typeface typeface = Typeface.DEFAULT;
        if (z) typeface = Typeface.DEFAULT_BOLD;
        view.setTypeface(typeface);
    }

    /**
     * Switching to the same tab does nothing. Otherwise, selected keys and the summary key are
     * reset, and a new adapter is installed so old cards are not reused.
     */
    public final void switchSportType(final LotteryType type) {
        boolean isSame = sportType == type;
        if (isSame) return;

        sportType = type;
        lastSummaryKey = null;
        selectedKeys.clear();
        matchAdapter = new MatchListAdapter(this);

        RecyclerView recyclerView = matchRecyclerView;
        if (recyclerView != null) {
            recyclerView.stopScroll();
            RecycledViewPool recycledPool = recyclerView.getRecycledViewPool();
            // The recycled pool is cleared, so holders built for the previous tab's cards are not
            // handed to the new adapter.
            recycledPool.clear();
            recyclerView.setAdapter(matchAdapter);
        }

        // When matchRecyclerView is null, only the adapter field is replaced, but the immediate
        // refresh still runs.
        scheduleRefresh(0L);
    }

    public final void refreshSummary(ArrayList arrayList) {
        PopupWindow controller = null;

        SelectionPopup holder = popupHolder;
        if (holder != null) {
            // When the popup's enabledCheck returns false, the popup is cleared and its window
            // dismissed. While it returns true, the popup stays and its input text and validity
            // are used below.
            Boolean isAvailable = (Boolean) holder.enabledCheck.invoke();
            if (isAvailable) holder = null;
            if (holder != null) {
                popupHolder = null;
                holder.shown = false;
                controller = holder.popupWindow;
                if (controller != null) {
                    controller.dismiss();
                }
            }
        }

        // A null argument means the current options are read from LotteryCalc for the active tab.
        ArrayList optionsSnapshot = arrayList;
        if (optionsSnapshot == null) {
            optionsSnapshot = LotteryCalc.optionsForTab(this.sportType);
        }

        ArrayList groups = LotteryCalc.selectionsForTab(sportType);

        // Each selection group is copied with its own copy of the selected options, so the prize
        // calculation works on a snapshot rather than live lists.
        ArrayList snapshotGroups = new ArrayList<>(CollectionSizeKt.collectionSize(groups));
        Iterator groupsIterator = groups.iterator();
        while (groupsIterator.hasNext()) {
            Object element = groupsIterator.next();
            MatchSelectionGroup group = (MatchSelectionGroup) element;

            List copiedSelections = ListUtils.copyOf(group.selectedOptions);

            MatchSelectionGroup safeCopy = MatchSelectionGroup.copy(group, null, null, null, null, null, null, null, null, null, null, copiedSelections, false, 6143);
            snapshotGroups.add(safeCopy);
        }

        int selectedCount = LotteryCalc.countMatches(optionsSnapshot);

        AlvaLiaBetConfig config = LotteryCalc.buildConfig(optionsSnapshot, sportType);

        // The selection bar is shown only when at least one match is selected; updateBottomPadding
        // later reads this visibility.
        getBinding().selectionBar.setVisibility(selectedCount > 0 ? 0 : 8);
        getBinding().selectedCountText.setText("已选 " + selectedCount + " 场");
        getBinding().passTypeText.setText("过关方式 " + config.parlayType);

        boolean hasFocus = getBinding().multipleInput.hasFocus();
        int baseMultiplier = config.fold;
        // While the input has focus its text is left alone; otherwise it shows the config
        // multiple, or the popup's own text when a popup is open.
        if (!hasFocus) {
            String stakeValue = String.valueOf(baseMultiplier);

            SelectionPopup currentPopup = popupHolder;
            if (currentPopup != null) {
                String inputText = (String) currentPopup.state.text;
                String displayText = inputText;
                if (displayText != null) stakeValue = displayText;
            }
            getBinding().multipleInput.setText(stakeValue);
        }

        getBinding().multipleInput.setFocusableInTouchMode(false);
        getBinding().multipleInput.setFocusable(false);
        getBinding().multipleInput.setLongClickable(false);

        // The stepper buttons are enabled and fully opaque only while the multiple can move within
        // 1 to 50000: at 1 the decrease button fades to 0.35, at 50000 the increase button does.
        boolean decreaseEnabled = baseMultiplier > 1;
        getBinding().decreaseButton.setEnabled(decreaseEnabled);

        boolean increaseEnabled = baseMultiplier < 50000;
        getBinding().increaseButton.setEnabled(increaseEnabled);

        float decreaseAlpha = 0.35F;
        if (decreaseEnabled) decreaseAlpha = 1.0F;
        getBinding().decreaseButton.setAlpha(decreaseAlpha);

        float increaseAlpha = 0.35F;
        if (increaseEnabled) increaseAlpha = 1.0F;
        getBinding().increaseButton.setAlpha(increaseAlpha);

        getBinding().hintText.setVisibility(8);
        getBinding().extraActionButton.setVisibility(8);

        BetSummary summary = LotteryCalc.computeSummary(snapshotGroups, config);

        SelectionPopup scaleState = popupHolder;
        long totalCost = summary.amount;

        // Every pass type of the plan must be available for the current selections.
        boolean parlayValid = false;

        // Besides the pass type check, the plan needs a valid popup value if a popup is open, at
        // least one group, a bet count above zero and a non-negative amount. When parlayType
        // yields no parts, the plan counts as valid.
        if ((scaleState == null || scaleState.state.parseValue() != null) && !snapshotGroups.isEmpty()) {
            long totalAmount = summary.betCount;
            if (totalAmount > 0L && totalCost >= 0L) {
                char[] delimiters = {','};
                List comboParts = TextHelper.B0(config.parlayType, delimiters);
                if (comboParts.isEmpty()) {
                    parlayValid = true;
                } else {
                    Iterator partIterator = comboParts.iterator();
                    Object element;
                    String comboType;
                    do {
                        if (!partIterator.hasNext()) {
                            parlayValid = true;
                            break;
                        }
                        element = partIterator.next();
                        comboType = (String) element;
                    } while (OptimizeCalculator.availablePassTypes(snapshotGroups).contains(comboType));
                }
            }
        }
        String amountValue = "—";
        // The amount shows "—" when it is negative or the popup input is invalid; otherwise, for
        // example, 24 shows as "¥24.00".
        if (totalCost >= 0L) {
            SelectionPopup amountPopup = popupHolder;
            if (amountPopup == null || amountPopup.state.parseValue() != null) {
                amountValue = ViewUtil.concatStrings("¥", new BigDecimal(totalCost).setScale(2).toPlainString());
            }
        }
        String summaryText = ViewUtil.concatStrings("方案金额 ", amountValue);
        SpannableString styledText = new SpannableString(summaryText);
        // The span covers the first four characters, the "方案金额" label, making it grey and 10 dp
        // while the amount keeps the view's own style.
        int summaryEnd = 4;
        int summaryColor = Color.parseColor("#64748B");
        styledText.setSpan(new ForegroundColorSpan(summaryColor), 0, summaryEnd, 33);
        styledText.setSpan(new AbsoluteSizeSpan(10, true), 0, summaryEnd, 33);

        getBinding().amountText.setText(styledText);
        // Confirm and save are enabled together and faded to 0.4 when the plan is invalid.
        getBinding().confirmButton.setEnabled(parlayValid);
        getBinding().saveButton.setEnabled(parlayValid);

        float actionAlpha = 0.4F;
        if (parlayValid) actionAlpha = 1.0F;
        getBinding().confirmButton.setAlpha(actionAlpha);
        getBinding().saveButton.setAlpha(parlayValid ? 1.0F : 0.4F);

        updateBottomPadding();

        SelectionPopup activePopup = popupHolder;
        Handler handler = mainHandler;
        // An invalid popup input abandons any prize request: the key is cleared, the version
        // bumped, pending work cancelled, and the prize shows "—".
        if (activePopup != null) {
            Object validatedValue = activePopup.state.parseValue();
            if (validatedValue == null) {
                lastKey = "";
                requestVersion++;

                Future activeFuture = calcFuture;
                if (activeFuture != null) activeFuture.cancel(true);

                SelectionSubmitTask prizeTask = prizeCalcTask;
                if (prizeTask != null) handler.removeCallbacks(prizeTask);

                DeferredActionRunnable prizeUpdate = prizeUpdateTask;
                if (prizeUpdate != null) handler.removeCallbacks(prizeUpdate);

                getBinding().prizeText.setText("预计奖金 —");
                return;
            }
        }

        String userId = ViewUtil.getTrimmedPref("uid");

        String accountId = userId;
        if (TextHelper.isBlank(accountId)) accountId = ViewUtil.getTrimmedPref("ACCOUNT");
        if (TextHelper.isBlank(accountId)) accountId = "guest";

        // The key joins the account, tab code, snapshot groups and config as strings. Any change
        // to selections, odds or config starts a new request, and an unchanged key leaves the
        // current one running.
        String selectionKey = accountId + sportType.code + snapshotGroups + config;
        boolean shouldRecalculate = !Objects.equals(selectionKey, lastKey);
        if (shouldRecalculate) {
            lastKey = selectionKey;
            int nextVersion = requestVersion + 1;
            requestVersion = nextVersion;

            // Earlier tasks are removed and the running future is cancelled before the new
            // request, so only the latest version is posted.
            SelectionSubmitTask prizeTask = prizeCalcTask;
            if (prizeTask != null) handler.removeCallbacks(prizeTask);

            DeferredActionRunnable prizeUpdate = prizeUpdateTask;
            if (prizeUpdate != null) handler.removeCallbacks(prizeUpdate);

            Future activeFuture = calcFuture;
            if (activeFuture != null) activeFuture.cancel(true);

            String loadingText = !snapshotGroups.isEmpty() ? "预计奖金 计算中…" : "预计奖金 —";
            getBinding().prizeText.setText(loadingText);

            // The prize task gets the snapshot, a config copy whose dan match ids are sorted into
            // a new set, this version and the account, and runs 80 ms later.
            if (!snapshotGroups.isEmpty()) {
                AlvaLiaBetConfig sortedConfig = AlvaLiaBetConfig.copy(config, new java.util.LinkedHashSet(ListUtils.toSortedListCopy(config.danMatchIds)), 3);

                prizeCalcTask = new SelectionSubmitTask(this, snapshotGroups, sortedConfig, nextVersion, accountId);
                handler.postDelayed(prizeCalcTask, 80L);
            }
        }
    }

    /**
     * The bar height is 108 dp when the selection bar is visible and 64 dp otherwise, plus
     * bottomOffset. At density 2 with a 48 px offset, that is 216 + 48 = 264 px.
     */
    public final void updateBottomPadding() {
        int spacing = 64;
        if (getBinding().selectionBar.getVisibility() == 0) spacing = 108;

        LinearLayout contentView = getBinding().bottomBar;
        ViewGroup.LayoutParams layoutParams = getBinding().bottomBar.getLayoutParams();

        int standardHeight = dp(spacing) + bottomOffset;
        layoutParams.height = standardHeight;
        contentView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onBackPressed() {
        SelectionPopup foldedPopup = popupHolder;
        if (foldedPopup != null) {
            PopupWindow popupWindow = foldedPopup.popupWindow;
            if (popupWindow != null) popupWindow.dismiss();
            return;
        }
        PopupWindow activePopup = getPopupHelper().popup;
        if (activePopup == null) {
            super.onBackPressed();
        } else activePopup.dismiss();
    }

    @Override
    public final void onDestroy() {
        destroyed = true;
        SelectionPopup foldedPopup = popupHolder;
        if (foldedPopup != null) {
            foldedPopup.shown = false;
            PopupWindow popupWindow = foldedPopup.popupWindow;
            if (popupWindow != null) popupWindow.dismiss();
        }
        popupHolder = null;
        int requestVersion = this.requestVersion;
        this.requestVersion = requestVersion + 1;

        Future calculateFuture = calcFuture;
        if (calculateFuture != null) calculateFuture.cancel(true);

        singleThreadExecutor.shutdownNow();

        PlayPopup popupHelper = getPopupHelper();
        PopupWindow activePopup = popupHelper.popup;
        if (activePopup != null) activePopup.dismiss();

        popupHelper.popup = null;

        Future pendingFuture = this.pendingFuture;
        if (pendingFuture != null) {
            pendingFuture.cancel(true);
        }
        networkExecutor.shutdownNow();

        Call httpCall = this.httpCall;
        if (httpCall != null) {
            httpCall.cancel();
        }
        WebSocket socketClient = this.socketClient;
        if (socketClient != null) {
            // Close code 1000 is the WebSocket normal-closure status.
            socketClient.close(1000, "activity destroyed");
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (resumeRefreshPending) {
            mainHandler.postDelayed(new AlvaLiaLaunchTask(this, 0), 180L);
        }
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
