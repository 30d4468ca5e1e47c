/*
 * Renders a read-only plan sheet for the matches picked in one lottery type, or in every type when
 * no type is given, into a PlanPaperBinding. initViews reads the tab from the intent and calls
 * refreshContent. refreshContent clears the selection container and rebuilds everything: header,
 * shop card and watermarks, a summary card with totals and per-parlay rows, a forecast block
 * filled in by a background task, and one card per match with its options grouped by play.
 * refreshGeneration, forecastTask and the single-thread executor are shared by refreshContent and
 * onDestroy, which both bump the counter and cancel the pending task. onPrepareLayout binds the
 * four buttons to ActionClickListener indices 0 to 3.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.store.DataSourceChecks;
import app.store.StoreBrandContext;

import app.alvalia.ActionClickListener;
import app.alvalia.BetSummary;
import app.alvalia.ExtraLoader;
import app.alvalia.FenRange;
import app.alvalia.Handicap;
import app.alvalia.ImageLoadTask;
import app.alvalia.ImagePreviewTask;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryType;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.MatchSelectionSummary;
import app.alvalia.OptimizeCalculator;
import app.alvalia.ParlayBreakdown;
import app.alvalia.SelectedOption;
import app.alvalia.AlvaLiaBetConfig;

import app.check.Checks;

import app.text.HandicapPattern;
import app.text.MatchResultWrapper;
import app.text.StringReplacer;
import app.text.TextFunctions;

import app.util.InsetsPaddingListener;
import app.util.LoginState;
import app.util.WatermarkHelper;

import app.image.LotteryUtils;

import androidx.core.view.ViewCompat;

import app.account.ViewUtil;

import app.math.Rounding;

import app.base.BaseActivity;

import databinding.PlanPaperBinding;

import app.lazy.LazyValue;
import app.lang.ValuePair;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import app.collection.EmptyCollection;
import app.collections.ListUtil;
import app.collections.ListUtils;

import app.entity.EntityFactory;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AlvaLiaImagePreviewActivity extends BaseActivity {

    /**
     * Null means no single type is chosen, so selections and options span every LotteryType value;
     * it is set from the "extra_tab" intent string in initViews before the first refreshContent.
     */
    public LotteryType tab;
    /**
     * Stays false until the first onResume, which only sets it, so only later resumes post the
     * delayed preview task.
     */
    public boolean resumedOnce;
    public final LazyValue binding;
    public final LazyValue shopInfo;
    public final LazyValue qrBitmap;
    /**
     * A single-thread executor runs forecast tasks one at a time in submission order; onDestroy
     * shuts it down with shutdownNow.
     */
    public final ExecutorService executor;
    public Future<?> forecastTask;
    /**
     * Incremented by every refreshContent and by onDestroy; refreshContent hands its current value
     * to the forecast task as gen, so a task from an earlier refresh holds a smaller number than
     * the field.
     */
    public int refreshGeneration;
    public boolean forecastLoading;

    /**
     * Matches optional leading whitespace, a sign and digits with an optional decimal part; for
     * example it finds " -1" in "让胜 -1" and " +0.5" in "主 +0.5".
     */
    public static final HandicapPattern SIGNED_NUMBER_PATTERN = new HandicapPattern("\\s*[+-]\\d+(?:\\.\\d+)?");

    /**
     * Only wraps the loaders in LazyValue here; each getValue call on binding, shopInfo or
     * qrBitmap is what reaches the ExtraLoader with index 2, 0 or 1.
     */
    public AlvaLiaImagePreviewActivity() {
        shopInfo = new LazyValue(new ExtraLoader(this, 0));
        qrBitmap = new LazyValue(new ExtraLoader(this, 1));
        executor = Executors.newSingleThreadExecutor();
        binding = new LazyValue(new ExtraLoader(this, 2));
    }

    public final PlanPaperBinding getBinding() {
        return (PlanPaperBinding) binding.getValue();
    }

    public final StoreBrandContext getStoreInfo() {
        return (StoreBrandContext) shopInfo.getValue();
    }

    @Override
    public final void initViews() {
        String extra = getIntent().getStringExtra("extra_tab");
        tab = EntityFactory.parseTab(extra);

        // Bottom padding follows the window insets, plus 62dp.
        View content = getBinding().contentPanel;
        // Extra bottom padding is 62dp converted to pixels; at density 3.0 that is 186 px, handed
        // to the listener with the panel's current bottom padding.
        int extraBottom = Rounding.roundToInt(62 * content.getResources().getDisplayMetrics().density);
        int paddingBottom = content.getPaddingBottom();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(paddingBottom, extraBottom);
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        // Requesting insets now makes the platform dispatch them to the new listener at once
        // instead of waiting for the next insets change.
        ViewCompat.requestApplyInsets(content);

        refreshContent();
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().shareButton.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().saveButton.setOnClickListener(new ActionClickListener(this, 2));
        getBinding().copyButton.setOnClickListener(new ActionClickListener(this, 3));
    }

    /**
     * Rebuilds the whole sheet; removeAllViews on selectionContainer below means a repeated call
     * replaces earlier cards instead of stacking new ones on top of them.
     */
    public final void refreshContent() {
        // Bumping the counter and cancelling the old future before anything else keeps an earlier
        // forecast task from being matched to the container this call builds.
        refreshGeneration++;
        Future<?> ft = forecastTask;
        if (ft != null) ft.cancel(true);
        forecastLoading = false;

        List<MatchSelectionGroup> selections = getSelectedMatches();
        // With a tab only that type's options feed the config; with no tab every option is used,
        // so parlay type and fold reflect all types together.
        ArrayList allOptions = tab != null ? LotteryCalc.optionsForTab(tab) : LotteryCalc.allOptions();
        AlvaLiaBetConfig config = LotteryCalc.buildConfig(allOptions, tab);

        // The "\n" puts the label on one line and the value under it, for example "倍数\n2倍".
        getBinding().parlayText.setText("过关方式\n" + config.parlayType);
        getBinding().multipleText.setText("倍数\n" + config.fold + "倍");
        getBinding().selectionContainer.removeAllViews();
        String tabLabelStr = tab != null ? tab.label : null;
        // A null label falls through "" to the blank check, so both a missing tab and a blank
        // label show "球赛自选记录".
        if (tabLabelStr == null) tabLabelStr = "";
        if (TextFunctions.isBlank(tabLabelStr)) tabLabelStr = "球赛";
        getBinding().titleText.setText(tabLabelStr + "自选记录");
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        getBinding().generatedTime.setText("生成于 " + timeStr);
        // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE, here and below.
        getBinding().tipView.setVisibility(8);

        StoreBrandContext store = getStoreInfo();
        // Both branches keep shopCard visible and shopPlaceholder gone; without store data the
        // card shows "店" as avatar text, the fixed name "当前店铺" and hides the QR code.
        if (store != null) {
            getBinding().shopCard.setVisibility(0);
            getBinding().shopPlaceholder.setVisibility(8);
            getBinding().shopName.setText(store.name);
            getBinding().shopSubtitle.setText("本店专属 · " + store.domain);
            getBinding().shopSubtitle.setVisibility(0);
            String avatarUrl = store.avatarUrl;
            // A blank avatar URL shows the avatar text view fed by TextFunctions.take(2,
            // avatarText); otherwise the image view is shown and passed the URL and a resource id.
            if (TextFunctions.isBlank(avatarUrl)) {
                getBinding().shopAvatar.setVisibility(8);
                getBinding().shopAvatarText.setVisibility(0);
                String text = store.avatarText;
                getBinding().shopAvatarText.setText(TextFunctions.take(2, text));
            } else {
                getBinding().shopAvatarText.setVisibility(8);
                getBinding().shopAvatar.setVisibility(0);
                LotteryUtils.openArrayPromotionDialog(getBinding().shopAvatar, avatarUrl, 2131558401);
            }
            Bitmap bm = (Bitmap) qrBitmap.getValue();
            // A null bitmap hides the QR view instead of leaving an earlier image in it.
            if (bm != null) {
                getBinding().qrCode.setImageBitmap(bm);
                getBinding().qrCode.setVisibility(0);
            } else {
                getBinding().qrCode.setVisibility(8);
            }
        } else {
            getBinding().shopCard.setVisibility(0);
            getBinding().shopPlaceholder.setVisibility(8);
            getBinding().shopAvatar.setVisibility(8);
            getBinding().shopAvatarText.setVisibility(0);
            getBinding().shopAvatarText.setText("店");
            getBinding().qrCode.setVisibility(8);
            getBinding().shopName.setText("当前店铺");
            getBinding().shopSubtitle.setText("店铺资料正在同步");
            getBinding().shopSubtitle.setVisibility(0);
        }

        // Apply shop-name watermarks.
        WatermarkHelper watermark = WatermarkHelper.INSTANCE;
        LinearLayout header = getBinding().headerCard;
        StoreBrandContext s = getStoreInfo();
        // A null store passes null as the watermark text, the same way the container watermark is
        // applied further down.
        watermark.applyWatermark(header, s != null ? s.name : null);

        // With no selections only a centered "暂无已选场次" message is added, and no summary, forecast
        // or match cards are built.
        if (selections.isEmpty()) {
            ViewGroup emptyContainer = getBinding().selectionContainer;
            TextView emptyView = new TextView(this);
            emptyView.setText("暂无已选场次");
            emptyView.setTextColor(emptyView.getResources().getColor(2131035081, null));
            emptyView.setTextSize(14f);
            // Gravity 17 is Gravity.CENTER; dp(24) pads top and bottom.
            emptyView.setGravity(17);
            emptyView.setPadding(0, dp(24), 0, dp(24));
            emptyView.setBackgroundResource(2131165443);
            emptyContainer.addView(emptyView);
        } else {
            LinearLayout container = getBinding().selectionContainer;
            StoreBrandContext s2 = getStoreInfo();
            watermark.ensureWatermark(container, s2 != null ? s2.name : null);

            // The config, the selections and, further down, the dan id set are each built again
            // here from the same allOptions and tab as the title rows use.
            AlvaLiaBetConfig config2 = LotteryCalc.buildConfig(allOptions, tab);
            List<MatchSelectionGroup> currentSelections = getSelectedMatches();
            BetSummary summary = LotteryCalc.computeSummary(currentSelections, config2);
            List<ParlayBreakdown> winnings = LotteryCalc.computeWinnings(currentSelections, config2);
            int totalMatches = LotteryCalc.countMatches(allOptions);
            Set danIds = LotteryCalc.buildConfig(allOptions, tab).danMatchIds;

            // Match numbers of the distinct matches flagged as 胆.
            Collection danMatchNos;
            // An empty dan set yields the shared empty collection and skips summarizing the
            // options.
            if (danIds.isEmpty()) {
                danMatchNos = EmptyCollection.INSTANCE;
            } else {
                Iterable allSes = LotteryCalc.summarizeOptions(allOptions);
                ArrayList<MatchSelectionSummary> dans = new ArrayList<>();
                for (Object element : allSes) {
                    MatchSelectionSummary se = (MatchSelectionSummary) element;
                    // A summary counts as dan when either its matchKey or its matchId is in
                    // danIds, so ids stored in either form are found.
                    if (!danIds.contains(se.matchKey) && !danIds.contains(se.matchId)) {
                        continue;
                    }
                    dans.add(se);
                }
                ArrayList<String> nos = new ArrayList<>(CollectionSizeKt.sizeOrDefault(dans));
                danMatchNos = nos;
                for (MatchSelectionSummary se : dans) nos.add(se.matchNo);
            }

            // Floating summary card
            LinearLayout planSummary = new LinearLayout(this);
            // String tags make these views findable with View.findViewWithTag; -1 and -2 in the
            // layout params are MATCH_PARENT and WRAP_CONTENT.
            planSummary.setTag("plan-summary");
            planSummary.setOrientation(LinearLayout.VERTICAL);
            planSummary.setPadding(dp(12), dp(10), dp(12), dp(10));
            planSummary.setBackgroundResource(2131165437);
            LinearLayout.LayoutParams ssParams = new LinearLayout.LayoutParams(-1, -2);
            ssParams.bottomMargin = dp(10);
            planSummary.setLayoutParams(ssParams);

            LinearLayout pRow1 = new LinearLayout(this);
            pRow1.setOrientation(LinearLayout.HORIZONTAL);
            // Gravity 16 is CENTER_VERTICAL; the 0-width, weight-1 params on the left text let it
            // take the row's free width and push the right text to the end.
            pRow1.setGravity(16);
            TextView parlaySummaryTv = new TextView(this);
            parlaySummaryTv.setTag("plan-parlay-summary");
            parlaySummaryTv.setText("过关方式：" + config2.parlayType);
            parlaySummaryTv.setTextColor(Color.parseColor("#1D4ED8"));
            parlaySummaryTv.setTextSize(12f);
            parlaySummaryTv.setTypeface(Typeface.DEFAULT_BOLD);
            parlaySummaryTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
            pRow1.addView(parlaySummaryTv);

            TextView matchCountTv = new TextView(this);
            matchCountTv.setText(totalMatches + "场  " + config2.fold + "倍");
            matchCountTv.setTextColor(Color.parseColor("#2563EB"));
            matchCountTv.setTextSize(12f);
            matchCountTv.setTypeface(Typeface.DEFAULT_BOLD);
            pRow1.addView(matchCountTv);
            planSummary.addView(pRow1);

            // The dan row is added only when at least one dan match number was found, listed with
            // "、" between numbers.
            if (!danMatchNos.isEmpty()) {
                TextView danRow = new TextView(this);
                danRow.setText("胆：" + ListUtils.join(danMatchNos, "、", null, null, null, 62));
                danRow.setTextColor(Color.parseColor("#059669"));
                danRow.setTextSize(12f);
                danRow.setTypeface(Typeface.DEFAULT_BOLD);
                danRow.setPadding(0, dp(6), 0, 0);
                planSummary.addView(danRow);
            }

            LinearLayout pRow2 = new LinearLayout(this);
            pRow2.setOrientation(LinearLayout.HORIZONTAL);
            pRow2.setGravity(16);
            pRow2.setPadding(0, dp(6), 0, 0);
            TextView betCountTv = new TextView(this);
            betCountTv.setTag("plan-bet-count");
            betCountTv.setText("注数：" + summary.betCount + "注");
            betCountTv.setTextColor(Color.parseColor("#1D4ED8"));
            betCountTv.setTextSize(12f);
            betCountTv.setTypeface(Typeface.DEFAULT_BOLD);
            betCountTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
            pRow2.addView(betCountTv);

            TextView amountTv = new TextView(this);
            amountTv.setTag("plan-amount");
            amountTv.setText("合计：￥" + summary.amount);
            amountTv.setTextColor(Color.parseColor("#DC2626"));
            amountTv.setTextSize(12f);
            amountTv.setTypeface(Typeface.DEFAULT_BOLD);
            // 8388613 is Gravity.END, aligning the amount to the right edge.
            amountTv.setGravity(8388613);
            pRow2.addView(amountTv);
            planSummary.addView(pRow2);

            // Per-parlay rows are added only with two or more breakdown entries; a single entry
            // adds nothing beyond the totals above.
            if (winnings.size() > 1) {
                for (ParlayBreakdown b : winnings) {
                    LinearLayout breakdownRow = new LinearLayout(this);
                    breakdownRow.setOrientation(LinearLayout.HORIZONTAL);
                    breakdownRow.setGravity(16);
                    breakdownRow.setPadding(0, dp(6), 0, 0);
                    TextView methodTv = new TextView(this);
                    methodTv.setText(b.parlayType);
                    methodTv.setTextColor(Color.parseColor("#475569"));
                    methodTv.setTextSize(12f);
                    methodTv.setTypeface(Typeface.DEFAULT_BOLD);
                    methodTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
                    breakdownRow.addView(methodTv);
                    TextView detailTv = new TextView(this);
                    detailTv.setText(b.betCount + "注 · ￥" + b.amount);
                    detailTv.setTextColor(Color.parseColor("#1D4ED8"));
                    detailTv.setTextSize(12f);
                    detailTv.setTypeface(Typeface.DEFAULT_BOLD);
                    detailTv.setGravity(8388613);
                    breakdownRow.addView(detailTv);
                    planSummary.addView(breakdownRow);
                }
            }

            getBinding().selectionContainer.addView(planSummary);

            // Forecast section: estimated in the background on copies of the selections.
            List<MatchSelectionGroup> pickedSnapshot = new ArrayList<>(CollectionSizeKt.sizeOrDefault(selections));
            for (MatchSelectionGroup sel : selections) {
                pickedSnapshot.add(MatchSelectionGroup.copy(sel, null, null, null, null, null, null, null, null, null, null,
                        ListUtils.toList(sel.selectedOptions), false, 6143));
            }
            AlvaLiaBetConfig liveConfig = AlvaLiaBetConfig.copy(config, ListUtils.toSet(config.danMatchIds), 3);

            // gen is captured before submission, so it holds the generation this refresh started
            // with.
            final int gen = refreshGeneration;
            LoginState loginState = LoginState.ISLOGIN;
            String uidStr = ViewUtil.getTrimmedPref("uid");
            if (TextFunctions.isBlank(uidStr)) uidStr = ViewUtil.getTrimmedPref("ACCOUNT");
            // The id falls back from the "uid" preference to "ACCOUNT" and then to "guest" when
            // both are blank.
            final String uid = TextFunctions.isBlank(uidStr) ? "guest" : uidStr;
            LinearLayout forecastContainer = new LinearLayout(this);
            forecastContainer.setOrientation(LinearLayout.VERTICAL);
            forecastContainer.setTag("sports-selection-forecast");
            forecastContainer.setPadding(0, dp(6), 0, 0);
            DataSourceChecks.applyLayoutParams(-1, -2, forecastContainer);
            forecastLoading = true;
            MatchSelectionGroup firstSelection = (MatchSelectionGroup) ListUtils.firstOrNull(pickedSnapshot);
            // The placeholder's flag is true only when the first snapshot group's lotteryTab is
            // "NORTH_SINGLE"; an empty snapshot gives false.
            boolean isNorthSingle = Checks.areEqual(firstSelection != null ? firstSelection.lotteryTab : null, "NORTH_SINGLE");
            FenRange placeholder = new FenRange(isNorthSingle, null, null, "正在估算奖金…");
            // forecastLoading is set to true and the placeholder "正在估算奖金…" is shown before the
            // task is submitted, since addPrizeViews empties the container first.
            addPrizeViews(forecastContainer, placeholder);
            planSummary.addView(forecastContainer);

            ImageLoadTask forecastTaskRunnable = new ImageLoadTask(pickedSnapshot, liveConfig, this, gen, uid, forecastContainer);
            // The future is kept so the next refreshContent or onDestroy can cancel it with
            // interruption.
            forecastTask = executor.submit(forecastTaskRunnable);

            for (MatchSelectionGroup sel : selections) {
                ViewGroup cards = getBinding().selectionContainer;
                LinearLayout resultCard = new LinearLayout(this);
                resultCard.setOrientation(LinearLayout.VERTICAL);
                resultCard.setPadding(dp(12), dp(10), dp(12), dp(10));
                resultCard.setBackgroundResource(2131165443);
                LinearLayout.LayoutParams rcLp = new LinearLayout.LayoutParams(-1, -2);
                rcLp.bottomMargin = dp(10);
                resultCard.setLayoutParams(rcLp);

                // Header row: matchNo | league | teams  [胆]
                LinearLayout headerRow = new LinearLayout(this);
                headerRow.setTag("plan-match-header");
                headerRow.setOrientation(LinearLayout.HORIZONTAL);
                headerRow.setGravity(48);

                TextView matchNoTv = new TextView(this);
                matchNoTv.setTag("plan-match-number");
                // LotteryCalc.stripNorthSinglePrefix is applied to the match number before it is
                // shown; setSingleLine keeps it on one line.
                matchNoTv.setText(LotteryCalc.stripNorthSinglePrefix(sel.matchNo));
                matchNoTv.setSingleLine(true);
                matchNoTv.setTextColor(Color.parseColor("#2563EB"));
                matchNoTv.setTextSize(13f);
                matchNoTv.setTypeface(Typeface.DEFAULT_BOLD);
                matchNoTv.setPadding(0, 0, dp(8), 0);
                headerRow.addView(matchNoTv);

                TextView leagueTv = new TextView(this);
                leagueTv.setTag("plan-match-league");
                leagueTv.setText(sel.leagueName);
                // The league name is capped at 60dp wide so long names leave room for the team
                // names.
                leagueTv.setMaxWidth(dp(60));
                leagueTv.setTextColor(leagueTv.getResources().getColor(2131035081, null));
                leagueTv.setTextSize(13f);
                leagueTv.setPadding(0, 0, dp(8), 0);
                headerRow.addView(leagueTv);

                TextView teamsTv = new TextView(this);
                teamsTv.setTag("plan-match-teams");
                teamsTv.setText(sel.homeTeam + " vs " + sel.awayTeam);
                teamsTv.setTextColor(teamsTv.getResources().getColor(2131035093, null));
                teamsTv.setTextSize(13f);
                teamsTv.setTypeface(Typeface.DEFAULT_BOLD);
                ViewUtil.addWeightedView(0, -2, 1f, headerRow, teamsTv);

                String matchId = sel.matchId;
                String lotteryTab = sel.lotteryTab;
                // The key passed to groupKey is built from matchId and lotteryTab with an empty
                // third part, and is compared with the dan ids next.
                String matchKey = LotteryCalc.groupKey(matchId, lotteryTab, "");
                LotteryType tabEnum = EntityFactory.parseTab(lotteryTab);
                // Dan ids come from the match's own tab config; when lotteryTab does not parse to
                // a type, a config over all options with a null tab is used.
                AlvaLiaBetConfig matchDanConfig = tabEnum != null
                        ? LotteryCalc.configFor(tabEnum)
                        : LotteryCalc.buildConfig(LotteryCalc.allOptions(), null);
                Set matchDans = matchDanConfig.danMatchIds;
                if (!matchDans.isEmpty()) {
                    for (String danId : (Set<String>) matchDans) {
                        // A dan id matches when it equals the group key or the match id, or, only
                        // when lotteryTab is blank, when it ends with "::" plus the match id; for
                        // matchId "m7" with a blank tab, "X::m7" matches.
                        if (!Checks.areEqual(danId, matchKey) && !Checks.areEqual(danId, matchId)
                                && (!TextFunctions.isBlank(lotteryTab) || !StringReplacer.endsWith(danId, "::" + matchId, false))) {
                            continue;
                        }
                        TextView danBadge = new TextView(this);
                        danBadge.setText("胆");
                        ViewUtil.styleTextView("#059669", danBadge, 13f);
                        danBadge.setTypeface(Typeface.DEFAULT_BOLD);
                        danBadge.setPadding(dp(6), 0, 0, 0);
                        headerRow.addView(danBadge);
                        // break stops after the first matching id, so each header gets at most one
                        // "胆" badge.
                        break;
                    }
                }
                resultCard.addView(headerRow);

                // Selection rows grouped by play name and handicap kind
                LinkedHashMap<ValuePair, List<SelectedOption>> playGroups = new LinkedHashMap<>();
                for (SelectedOption opt : (List<SelectedOption>) sel.selectedOptions) {
                    String gKey = opt.playName;
                    // The kind part of the key is computed only for "NORTH_SINGLE"; other tabs use
                    // null, grouping by play name alone.
                    String playKind = lotteryTab.equals("NORTH_SINGLE") ? Handicap.groupKind(opt.playName, opt.optionName) : null;
                    ValuePair pKey = new ValuePair(gKey, playKind);
                    List<SelectedOption> arr = playGroups.get(pKey);
                    if (arr == null) {
                        arr = new ArrayList<>();
                        playGroups.put(pKey, arr);
                    }
                    arr.add(opt);
                }

                for (Map.Entry<ValuePair, List<SelectedOption>> groupEntry : playGroups.entrySet()) {
                    ValuePair key = groupEntry.getKey();
                    List<SelectedOption> list = groupEntry.getValue();
                    String playName = (String) key.first;

                    LinearLayout playRow = new LinearLayout(this);
                    playRow.setTag("plan-play-row");
                    playRow.setOrientation(LinearLayout.HORIZONTAL);
                    playRow.setGravity(48);
                    playRow.setPadding(0, dp(4), 0, dp(4));
                    playRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                    TextView playLabel = new TextView(this);
                    playLabel.setTag("plan-play-label");
                    String playLabelStr = playName;
                    boolean northSingle = lotteryTab.equals("NORTH_SINGLE");
                    // This branch runs for every non-NORTH_SINGLE tab and for NORTH_SINGLE plays
                    // that Handicap.isHandicapPlay rejects; the else branch builds the label from
                    // Handicap helpers over all option names.
                    if (!northSingle || !Handicap.isHandicapPlay(playName)) {
                        // First signed handicap value found among the option names.
                        String handicapValue = null;
                        for (SelectedOption o : list) {
                            MatchResultWrapper match = HandicapPattern.find(SIGNED_NUMBER_PATTERN, o.optionName);
                            if (match != null) {
                                handicapValue = TextFunctions.trim(match.value()).toString();
                                break;
                            }
                        }
                        // For option "让胜 -1" the trimmed value is "-1", so a 让球胜平负 row is labelled
                        // by surround with "让球（", "-1" and "）"; without a signed value the plain
                        // play name stays.
                        if (handicapValue != null && Checks.areEqual(playName, "让球胜平负")) {
                            playLabelStr = DataSourceChecks.surround("让球（", handicapValue, "）");
                        } else if (handicapValue != null && Checks.areEqual(playName, "让分胜负")) {
                            playLabelStr = DataSourceChecks.surround("让分（", handicapValue, "）");
                        } else if (handicapValue != null && TextFunctions.contains(playName, "让", false)) {
                            playLabelStr = DataSourceChecks.concat(handicapValue, "\n", playName);
                        }
                    } else {
                        ArrayList<String> optionNames = new ArrayList<>(CollectionSizeKt.sizeOrDefault(list));
                        for (SelectedOption o : list) {
                            optionNames.add(o.optionName);
                        }
                        playLabelStr = DataSourceChecks.concat(playName, " · ",
                                Handicap.describeHandicap(playName, Handicap.pickSingleHandicap(playName, optionNames)));
                    }
                    // Any '\n' in the label, such as the one joined in the third handicap branch,
                    // becomes a space so the label has no line break.
                    playLabel.setText(StringReplacer.replaceChar(playLabelStr, '\n', ' '));
                    playLabel.setTextSize(13f);
                    playLabel.setTypeface(Typeface.DEFAULT_BOLD);
                    playLabel.setIncludeFontPadding(false);
                    playLabel.setGravity(1);
                    playLabel.setLineSpacing(dp(3), 1f);
                    playLabel.setTextColor(Color.parseColor("#1E293B"));
                    // The label column has a fixed 84dp width with an 8dp gap, and the option line
                    // takes the rest through weight 1.
                    LinearLayout.LayoutParams plLp = new LinearLayout.LayoutParams(dp(84), -2);
                    plLp.rightMargin = dp(8);
                    playRow.addView(playLabel, plLp);

                    TextView lineTv = new TextView(this);
                    lineTv.setTag("plan-play-line");
                    SpannableStringBuilder line = new SpannableStringBuilder();
                    int index = 0;
                    for (Object element : list) {
                        int i = index + 1;
                        // index can only be negative after int wrap-around, which the check turns
                        // into an exception.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        SelectedOption o = (SelectedOption) element;
                        // Four spaces separate options on one line; none are added before the
                        // first.
                        if (index > 0) line.append("    ");
                        String display;
                        // NORTH_SINGLE handicap plays are shown through
                        // Handicap.normalizeHandicap; other options have the signed number
                        // stripped and trimmed first.
                        if (lotteryTab.equals("NORTH_SINGLE") && Handicap.isHandicapPlay(o.playName)) {
                            display = Handicap.normalizeHandicap(o.playName, o.optionName);
                        } else {
                            String clean = TextFunctions.trim(SIGNED_NUMBER_PATTERN.strip(o.optionName)).toString();
                            if (Checks.areEqual(o.playName, "让球胜平负")) {
                                String cleaned = clean;
                                // The string switch compares hash codes and then confirms with
                                // equals, so only exactly "让平", "让胜" and "让负" become "平局", "主胜"
                                // and "主负"; other text stays as cleaned.
                                switch (cleaned.hashCode()) {
                                    case 1132522:
                                        clean = cleaned.equals("让平") ? "平局" : clean;
                                        break;
                                    case 1141331:
                                        clean = cleaned.equals("让胜") ? "主胜" : clean;
                                        break;
                                    case 1144470:
                                        clean = cleaned.equals("让负") ? "主负" : clean;
                                        break;
                                }
                            } else {
                                boolean isHandicap = Checks.areEqual(o.playName, "让分胜负");
                                if (isHandicap) {
                                    clean = TextFunctions.removePrefix(clean, "让分");
                                } else {
                                    // Plays other than the two handicap ones use the trimmed raw
                                    // option name, so any signed number in it is kept.
                                    clean = TextFunctions.trim(o.optionName).toString();
                                }
                            }
                            display = clean;
                        }
                        String odds = o.odds;
                        StringBuilder part = DataSourceChecks.builderOf(display, " ");
                        part.append(odds);
                        String full = part.toString();
                        SpannableString span = new SpannableString(full);
                        // start points just past the space after display; for "主胜" with odds
                        // "1.85" the text is "主胜 1.85", start is 3 and the spans cover 3 to 8.
                        int start = display.length() + 1;
                        if (!TextFunctions.isBlank(odds) && start < full.length()) {
                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; odds are drawn at 0.8 size in
                            // grey, and blank odds get no spans.
                            span.setSpan(new RelativeSizeSpan(0.8f), start, full.length(), 33);
                            span.setSpan(new ForegroundColorSpan(Color.parseColor("#9AA6B7")), start, full.length(), 33);
                        }
                        line.append((CharSequence) span);
                        index = i;
                    }
                    lineTv.setText(line);
                    lineTv.setTextSize(13f);
                    lineTv.setIncludeFontPadding(false);
                    lineTv.setTextColor(Color.parseColor("#1E293B"));
                    lineTv.setLineSpacing(dp(3), 1f);
                    ViewUtil.addWeightedView(0, -2, 1f, playRow, lineTv);

                    resultCard.addView(playRow);
                }

                WatermarkHelper watermark3 = WatermarkHelper.INSTANCE;
                StoreBrandContext s3 = getStoreInfo();
                watermark3.applyWatermark(resultCard, s3 != null ? s3.name : null);
                cards.addView(resultCard);
            }
        }
    }

    /**
     * Returns whatever OptimizeCalculator.validationError gives for the current selections and
     * config.
     */
    public final String buildPlanText() {
        List<MatchSelectionGroup> selections = getSelectedMatches();
        ArrayList allOptions = tab != null ? LotteryCalc.optionsForTab(tab) : LotteryCalc.allOptions();
        return OptimizeCalculator.validationError(selections, LotteryCalc.buildConfig(allOptions, tab));
    }

    public final List getSelectedMatches() {
        if (tab != null) {
            return LotteryCalc.selectionsForTab(tab);
        }
        LotteryType[] tabs = LotteryType.values();
        ArrayList result = new ArrayList();
        for (LotteryType t : tabs) {
            ListUtil.addAll(result, LotteryCalc.selectionsForTab(t));
        }
        return ListUtils.sortedWith(result, LotteryCalc.sortComparators());
    }

    /**
     * Clears the container first, so calling it again replaces the placeholder or an earlier
     * result instead of adding to it.
     */
    public final void addPrizeViews(LinearLayout container, FenRange prize) {
        container.removeAllViews();
        Number maximumFen = prize.maximumFen;
        String str;
        if (maximumFen != null) {
            long fen = maximumFen.longValue();
            // Fen are moved two places left into yuan: 123456 becomes "1234.56" and 5 becomes
            // "0.05"; setScale(2) needs no rounding because the scale is already 2.
            BigDecimal decimalValue = new BigDecimal(fen).movePointLeft(2).setScale(2);
            str = ViewUtil.concatStrings("￥", decimalValue.toPlainString());
            if (str == null) str = "—";
        } else {
            // A null maximum shows "—" after "奖金：".
            str = "—";
        }
        container.addView(createStyledTextView(this, "奖金：" + str, 13f, true, "forecast-maximum"));
        container.addView(createStyledTextView(this, "奖金仅为预测，以实际开奖为准", 11f, false, "forecast-notice"));
    }

    /**
     * Static, so the activity is passed in explicitly for the context and for dp; bold views use
     * the blue color and others grey.
     */
    public static final TextView createStyledTextView(AlvaLiaImagePreviewActivity activity, String text, float sizeSp,
            boolean bold, String tag) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(sizeSp);
        tv.setTag(tag);
        tv.setTextColor(Color.parseColor(bold ? "#1D4ED8" : "#475569"));
        if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setPadding(0, activity.dp(4), 0, 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return tv;
    }

    /**
     * Converts dp to pixels rounding half up; at density 2.75, dp(24) is 24 × 2.75 + 0.5 = 66.5,
     * truncated to 66.
     */
    public final int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first call only records the flag and posts nothing; every later resume posts
        // ImagePreviewTask with index 0 on the root view after 180 ms.
        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }
        getBinding().root.postDelayed(new ImagePreviewTask(this, 0), 180L);
    }

    @Override
    public final void onDestroy() {
        // The counter is bumped and the future cancelled before the executor is shut down,
        // matching the order refreshContent uses.
        refreshGeneration++;
        Future<?> ft = forecastTask;
        if (ft != null) ft.cancel(true);
        executor.shutdownNow();
        // The view drops its drawable before the bitmap is recycled, so it no longer refers to a
        // recycled bitmap.
        getBinding().qrCode.setImageDrawable(null);
        Bitmap bm = (Bitmap) qrBitmap.getValue();
        // Recycles only a non-null bitmap not already recycled, since recycling twice is pointless
        // and drawing a recycled one fails.
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        super.onDestroy();
    }

    @Override
    public final View getStatusBarView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View createContentView() {
        return getBinding().content;
    }

    /** Runs the save check once the storage permission is granted. */
    public final void runChecked(Runnable action) {
        // The method reference passes action's run to requestStoragePermission, which decides when
        // it is called.
        requestStoragePermission(action::run);
    }
}
