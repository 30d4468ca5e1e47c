/*
 * Rebuilds the home screen's toolbar and match list on the activity, or only re-posts a refresh
 * through the activity, depending on taskType. The refresh path clears the activity's
 * pending-refresh fields. It defers itself while the list is touched or scrolling, then restyles
 * the toolbar widgets. It merges the current tab's fresh matches with the shared per-sport cache
 * in LotteryCalc.scopeCache, filters them by odds, play, started state and league, and groups them
 * into header, day, match and empty rows. Those rows are diff-applied to the adapter, a
 * north-single background task is restarted, and every selection on the tab is passed to
 * refreshSummary.
 */
package app.alvalia;

import app.AppUtils;
import app.animation.dispatch.TaskRunner;
import app.charrange.IntSteps;
import ranges.IntStepIterator;
import androidx.core.graphics.ColorUtils;
import app.math.LotteryHelpers;
import app.store.ItemDiffCallback;
import app.store.SortComparator;
import app.store.ViewHelper;
import app.text.Texts;
import app.collections.CollectionSizeKt;
import app.collections.ListUtil;
import app.collections.ListUtils;
import app.collections.MapUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Runnable whose fields are fixed at construction; one class serves both the reschedule and the
 * refresh behaviour, chosen by taskType.
 */
public final class HomeRefreshTask implements Runnable {

    // 0 only reschedules the refresh; any other value performs it.
    public final int taskType;
    public final AlvaLiaHomeActivity activity;
    /**
     * Passed on unchanged when rescheduling; in the refresh path a value of 0 or less skips the
     * touch and scroll postponement, so the rebuild happens at once.
     */
    public final long delayMs;

    /**
     * The constructor takes its arguments in the order activity, delay, type, which differs from
     * the field order.
     */
    public HomeRefreshTask(AlvaLiaHomeActivity activity, long j, int i) {
        this.taskType = i;
        this.activity = activity;
        this.delayMs = j;
    }

    @Override
    public final void run() {
        long j = this.delayMs;
        AlvaLiaHomeActivity activity = this.activity;
        switch (taskType) {
            case 0:
                activity.scheduleRefresh(j);
                return;
            default:
                // Both are cleared before the postponement check, so the activity no longer holds
                // this task as its pending refresh, whether it is rescheduled below or runs to the
                // end.
                activity.refreshScheduled = false;
                activity.pendingRefreshTask = null;
                // Milliseconds elapsed since activity.lastTouchTime, measured on the uptime clock.
                long performanceNow = SystemClock.uptimeMillis() - activity.lastTouchTime;
                RecyclerView recyclerView = activity.matchRecyclerView;
                // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE; a null list counts as not
                // idle, so with a positive delay the refresh keeps postponing until the list
                // exists.
                boolean scrollIdle = recyclerView != null && recyclerView.getScrollState() == 0;
                // Postpone while the list is touched, scrolling or was touched very recently.
                if (j > 0 && (activity.touching || !scrollIdle || performanceNow < 150)) {
                    // While the list is touched or scrolling, the retry comes after 50 ms;
                    // otherwise it waits out the rest of the 150 ms window, e.g. a touch 40 ms ago
                    // gives 150 - 40 = 110 ms.
                    activity.scheduleRefresh((activity.touching || !scrollIdle) ? 50 : 150 - performanceNow);
                    return;
                }
                activity.resumeRefreshPending = true;
                activity.getBinding().titleText.setText(activity.sportType.label);
                int accentColor = Color.parseColor("#2563EB");
                int accentDarkColor = Color.parseColor("#1D4ED8");
                int textColor = Color.parseColor("#17345C");
                // Use white text unless the dark color contrasts better with both accent colors.
                boolean darkTextReadable = Math.min(ColorUtils.calculateContrast(textColor, accentColor), ColorUtils.calculateContrast(textColor, accentDarkColor)) > Math.min(ColorUtils.calculateContrast(-1, accentColor), ColorUtils.calculateContrast(-1, accentDarkColor));
                if (!darkTextReadable) {
                    // -1 is the colour int for opaque white.
                    textColor = -1;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                // The clamped font scale feeds the title and action text sizes only; the league
                // filter text below scales by density alone and ignores it.
                float fontScale = LotteryHelpers.coerceInFloatRange(activity.getResources().getConfiguration().fontScale, 1.12f);
                View toolbar = activity.getBinding().toolbar;
                ViewGroup.LayoutParams toolbarParams = activity.getBinding().toolbar.getLayoutParams();
                // activity.dp converts density-independent units to pixels; every size in this
                // block goes through it.
                toolbarParams.height = activity.dp(52);
                toolbar.setLayoutParams(toolbarParams);
                activity.getBinding().toolbar.setPadding(activity.dp(6), 0, activity.dp(8), 0);
                View backButton = activity.getBinding().backButton;
                ViewGroup.LayoutParams backParams = activity.getBinding().backButton.getLayoutParams();
                backParams.width = activity.dp(30);
                backParams.height = activity.dp(44);
                backButton.setLayoutParams(backParams);
                activity.getBinding().backButton.setPadding(activity.dp(7), activity.dp(7), activity.dp(7), activity.dp(7));
                View titleText = activity.getBinding().titleText;
                ViewGroup.LayoutParams titleParams = activity.getBinding().titleText.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the title fills the toolbar
                // height.
                titleParams.height = -1;
                titleText.setLayoutParams(titleParams);
                TextView actionText = activity.getBinding().actionText;
                ViewGroup.LayoutParams actionParams = actionText.getLayoutParams();
                actionParams.height = -1;
                actionText.setLayoutParams(actionParams);
                actionText.setMinWidth(0);
                actionText.setMinimumWidth(0);
                actionText.setPadding(0, 0, 0, 0);
                actionText.setBackground(null);
                Typeface typeface = Typeface.DEFAULT;
                actionText.setTypeface(typeface);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so font scaling is applied by hand: at
                // density 3 and font scale 1 the title is 16 × 1 × 3 = 48 px.
                activity.getBinding().titleText.setTextSize(0, 16.0f * fontScale * density);
                activity.getBinding().titleText.setTextColor(textColor);
                activity.getBinding().backButton.setColorFilter(textColor);
                activity.getBinding().actionText.setTextSize(0, fontScale * 10.5f * density);
                activity.getBinding().actionText.setTextColor(textColor);
                activity.getBinding().actionButton.setOnClickListener(new HomeClickListener(activity, 9));
                SwitchCompat modeSwitch = activity.getBinding().modeSwitch;
                modeSwitch.setMinWidth(0);
                modeSwitch.setMinimumWidth(0);
                modeSwitch.setSwitchMinWidth(activity.dp(24));
                ViewGroup.LayoutParams switchParams = modeSwitch.getLayoutParams();
                switchParams.width = activity.dp(24);
                switchParams.height = activity.dp(44);
                modeSwitch.setLayoutParams(switchParams);
                modeSwitch.setPadding(0, 0, 0, 0);
                modeSwitch.setBackground(null);
                // The thumb drawable comes from a packed resource id through
                // AppUtils.getCompatDrawable; its colour is set by the tint list below.
                modeSwitch.setThumbDrawable(AppUtils.getCompatDrawable(activity, 2131165587));
                // A fresh rounded track is built on each refresh, filled with the chosen text
                // colour and then tinted by state.
                GradientDrawable trackDrawable = new GradientDrawable();
                trackDrawable.setCornerRadius(activity.dp(8));
                trackDrawable.setSize(activity.dp(24), activity.dp(14));
                trackDrawable.setColor(textColor);
                modeSwitch.setTrackDrawable(trackDrawable);
                // The checked state is listed before the empty default, because a ColorStateList
                // takes the first matching state; unchecked thumbs use the text colour and checked
                // ones the accent.
                modeSwitch.setThumbTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{accentColor, textColor}));
                // The track alpha is 225 of 255 when checked and 70 when unchecked, both derived
                // from the text colour.
                modeSwitch.setTrackTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{ColorUtils.setAlphaComponent(textColor, 225), ColorUtils.setAlphaComponent(textColor, 70)}));
                TextView leagueFilter = activity.getBinding().leagueFilter;
                leagueFilter.setMinWidth(0);
                leagueFilter.setMinimumWidth(0);
                leagueFilter.setTypeface(typeface);
                ViewGroup.LayoutParams leagueParams = leagueFilter.getLayoutParams();
                leagueParams.width = -1;
                leagueParams.height = -1;
                leagueFilter.setLayoutParams(leagueParams);
                leagueFilter.setPadding(activity.dp(14), 0, activity.dp(14), 0);
                leagueFilter.setTextSize(0, density * 11.0f);
                leagueFilter.setTextColor(textColor);
                GradientDrawable leagueBackground = new GradientDrawable();
                leagueBackground.setCornerRadius(activity.dp(6));
                // The filter box fill uses alpha 12 and its 1 dp stroke alpha 105, both derived
                // from the text colour.
                leagueBackground.setColor(ColorUtils.setAlphaComponent(textColor, 12));
                leagueBackground.setStroke(activity.dp(1), ColorUtils.setAlphaComponent(textColor, 105));
                int insetTop = activity.dp(7);
                int insetBottom = activity.dp(7);
                // The 7 dp top and bottom insets make the rounded box shorter than the full-height
                // view it backs.
                leagueFilter.setBackground(new InsetDrawable(leagueBackground, 0, insetTop, 0, insetBottom));
                leagueFilter.setCompoundDrawablesRelative(null, null, null, null);
                // The description is a fixed prefix plus the current label; it is set again after
                // the label text changes further down.
                leagueFilter.setContentDescription("\u7b5b\u9009\u8054\u8d5b\uff0c" + leagueFilter.getText());
                activity.getBinding().filterIcon.setImageTintList(ColorStateList.valueOf(textColor));
                // The switch mirrors loadingPending, the same flag that later decides whether
                // started matches without a tab selection stay in the list.
                activity.getBinding().modeSwitch.setChecked(activity.loadingPending);
                // Exactly one of the three tabs gets the selected style, the one matching
                // sportType.
                activity.setToggleStyle(activity.getBinding().footballTab, activity.sportType == LotteryType.FOOTBALL);
                activity.setToggleStyle(activity.getBinding().basketballTab, activity.sportType == LotteryType.BASKETBALL);
                activity.setToggleStyle(activity.getBinding().northSingleTab, activity.sportType == LotteryType.NORTH_SINGLE);
                activity.updateStakeButton();
                LotteryCalc choiceRules = LotteryCalc.INSTANCE;
                LotteryType sportType = activity.sportType;
                Iterable matchesForTab = choiceRules.matchesForTab(sportType);
                // The cache is a static map from sport type to a map keyed by matchId; it outlives
                // this run, and a sport's inner map is created the first time that sport is
                // refreshed.
                LinkedHashMap scopeCache = LotteryCalc.scopeCache;
                Object cached = scopeCache.get(sportType);
                if (cached == null) {
                    cached = new LinkedHashMap();
                    scopeCache.put(sportType, cached);
                }
                LinkedHashMap cachedMatches = (LinkedHashMap) cached;
                ArrayList currentIdList = new ArrayList(CollectionSizeKt.sizeOrDefault(matchesForTab));
                for (AlvaLiaMatch match : (Iterable<AlvaLiaMatch>) matchesForTab) {
                    currentIdList.add(match.matchId);
                }
                // Ids of the matches in the fresh feed, used below to decide which cache entries
                // remain.
                Set currentIds = ListUtils.toSet(currentIdList);
                // Keys of every saved selection group; a started match stays eligible only if its
                // matchKey is among these.
                Iterable savedSelections = LotteryCalc.loadSelections();
                ArrayList savedKeyList = new ArrayList(CollectionSizeKt.sizeOrDefault(savedSelections));
                Iterator it = savedSelections.iterator();
                while (it.hasNext()) {
                    savedKeyList.add(LotteryCalc.groupMatchKey((MatchSelectionGroup) it.next()));
                }
                Set savedKeys = ListUtils.toSet(savedKeyList);
                // Fall back to the cached copy when the fresh match has no odds but the cached one does.
                ArrayList mergedMatches = new ArrayList(CollectionSizeKt.sizeOrDefault(matchesForTab));
                for (AlvaLiaMatch match : (Iterable<AlvaLiaMatch>) matchesForTab) {
                    AlvaLiaMatch cachedMatch = (AlvaLiaMatch) cachedMatches.get(match.matchId);
                    // The cached copy is used only when the fresh match lacks odds, the cached one
                    // has them, isStartedNow holds for it, and it has not started at scopeTime or
                    // carries a saved selection; in that case the cache entry is left alone, so
                    // the older odds stay cached. In every other case the fresh match overwrites
                    // the cache entry, even when it has no odds.
                    if (!choiceRules.hasAvailableOdds(match) && cachedMatch != null && choiceRules.hasAvailableOdds(cachedMatch) && LotteryCalc.isStartedNow(cachedMatch) && (!LotteryCalc.isStarted(cachedMatch, LotteryCalc.scopeTime) || savedKeys.contains(LotteryCalc.matchKey(cachedMatch)))) {
                        match = AlvaLiaMatch.copy(cachedMatch, null, null, 65535);
                    } else {
                        cachedMatches.put(match.matchId, match);
                    }
                    mergedMatches.add(match);
                }
                Iterable cachedEntries = cachedMatches.entrySet();
                // Entries for which the SelectionPredicate built over currentIds returns true are
                // removed through the iterator, which shrinks the shared cache itself and not a
                // copy.
                Function1 entryFilter = new SelectionPredicate(currentIds, 0);
                Iterator entryIterator = cachedEntries.iterator();
                while (entryIterator.hasNext()) {
                    if ((Boolean) entryFilter.invoke(entryIterator.next())) {
                        entryIterator.remove();
                    }
                }
                ArrayList keptCached = new ArrayList();
                for (Object value : cachedMatches.values()) {
                    AlvaLiaMatch cachedMatch = (AlvaLiaMatch) value;
                    // Cached matches missing from the fresh feed are kept if they pass the same
                    // start-time rule as the fallback above.
                    if (!currentIds.contains(cachedMatch.matchId) && LotteryCalc.isStartedNow(cachedMatch) && (!LotteryCalc.isStarted(cachedMatch, LotteryCalc.scopeTime) || savedKeys.contains(LotteryCalc.matchKey(cachedMatch)))) {
                        keptCached.add(value);
                    }
                }
                ArrayList keptCopies = new ArrayList(CollectionSizeKt.sizeOrDefault(keptCached));
                for (AlvaLiaMatch cachedMatch : (ArrayList<AlvaLiaMatch>) keptCached) {
                    // The kept entries are copied with the same arguments as the fallback copy,
                    // then appended after the fresh matches.
                    keptCopies.add(AlvaLiaMatch.copy(cachedMatch, null, null, 65535));
                }
                ArrayList combined = ListUtils.plus(mergedMatches, keptCopies);
                ArrayList visibleMatches = new ArrayList();
                for (Object candidate : combined) {
                    AlvaLiaMatch match = (AlvaLiaMatch) candidate;
                    // Matches without available odds are dropped here, whether they came from the
                    // feed or from the cache.
                    if (LotteryCalc.INSTANCE.hasAvailableOdds(match)) {
                        // North single matches need a play for the current bet type.
                        if (activity.sportType == LotteryType.NORTH_SINGLE) {
                            String registry = activity.betType.label;
                            // A north single match is dropped when it offers no plays, or when
                            // none of its plays matches the current bet type's label according to
                            // isSamePlay.
                            List plays = LotteryPlays.plansFor(match);
                            if (plays.isEmpty()) {
                                continue;
                            }
                            boolean playOffered = false;
                            for (Object play : plays) {
                                if (LotteryCalc.isSamePlay(((Market) play).play, registry)) {
                                    playOffered = true;
                                    break;
                                }
                            }
                            if (!playOffered) {
                                continue;
                            }
                        }
                        visibleMatches.add(candidate);
                    }
                }
                ArrayList tabSelections = LotteryCalc.selectionsForTab(activity.sportType);
                ArrayList tabKeyList = new ArrayList(CollectionSizeKt.sizeOrDefault(tabSelections));
                for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) tabSelections) {
                    tabKeyList.add(LotteryCalc.groupMatchKey(group));
                }
                // Keys of the selection groups on this tab; they keep started matches visible when
                // loadingPending is false.
                Set tabKeys = ListUtils.toSet(tabKeyList);
                Collection leagueNames = AlvaLiaHomeActivity.collectTeamNames(visibleMatches);
                String str = activity.lastSummaryKey;
                // A remembered league filter that no longer appears among the names collected from
                // the visible matches is cleared, and the list then shows every league.
                if (str != null && !leagueNames.contains(str)) {
                    activity.lastSummaryKey = null;
                }
                TextView textView = activity.getBinding().leagueFilter;
                String str2 = activity.lastSummaryKey;
                // With no league filter, the label falls back to a fixed text.
                textView.setText((CharSequence) (str2 == null ? "全部联赛" : str2));
                activity.getBinding().leagueFilter.setContentDescription("\u7b5b\u9009\u8054\u8d5b\uff0c" + activity.getBinding().leagueFilter.getText());
                ArrayList shownMatches = new ArrayList();
                for (Object candidate : visibleMatches) {
                    AlvaLiaMatch match = (AlvaLiaMatch) candidate;
                    // With loadingPending false, matches already started at scopeTime are hidden
                    // unless they have a selection group on this tab; with it true, all are kept.
                    if (!activity.loadingPending && LotteryCalc.isStarted(match, LotteryCalc.scopeTime) && !tabKeys.contains(LotteryCalc.matchKey(match))) {
                        continue;
                    }
                    shownMatches.add(candidate);
                }
                ArrayList leagueMatches = new ArrayList();
                for (Object candidate : shownMatches) {
                    String league = activity.lastSummaryKey;
                    if (league == null || Intrinsics.areEqual(((AlvaLiaMatch) candidate).leagueName, league)) {
                        leagueMatches.add(candidate);
                    }
                }
                // The league-filtered matches are ordered by two nested SortComparator instances,
                // the inner one built with the activity.
                Iterable sortedMatches = ListUtils.sortedWith(leagueMatches, new SortComparator(6, new SortComparator(5, activity)));
                ArrayList tabGroups = LotteryCalc.selectionsForTab(activity.sportType);
                // The map is presized from the group count with a floor of 16, and it maps each
                // group's match key to the group, so the lookup below costs one hash probe per
                // match.
                int capacity = MapUtils.mapCapacity(CollectionSizeKt.sizeOrDefault(tabGroups));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap groupsByKey = new LinkedHashMap(capacity);
                for (Object groupEntry : tabGroups) {
                    groupsByKey.put(LotteryCalc.groupMatchKey((MatchSelectionGroup) groupEntry), groupEntry);
                }
                ArrayList listItems = new ArrayList(CollectionSizeKt.sizeOrDefault(sortedMatches));
                for (AlvaLiaMatch match : (Iterable<AlvaLiaMatch>) sortedMatches) {
                    // A match with no selection group gets an empty option set, so every row
                    // carries a non-null set of selection keys.
                    MatchSelectionGroup group = (MatchSelectionGroup) groupsByKey.get(LotteryCalc.matchKey(match));
                    Iterable options = group != null ? group.selectedOptions : null;
                    if (options == null) {
                        options = EmptyList.INSTANCE;
                    }
                    // The bet type label is attached only on the north single tab; other tabs pass
                    // null.
                    String registry = activity.sportType == LotteryType.NORTH_SINGLE ? activity.betType.label : null;
                    ArrayList optionKeys = new ArrayList(CollectionSizeKt.sizeOrDefault(options));
                    for (SelectedOption selectedOption : (Iterable<SelectedOption>) options) {
                        optionKeys.add(LotteryCalc.selectionKey(selectedOption));
                    }
                    Set optionKeySet = ListUtils.toMutableSet(optionKeys);
                    listItems.add(new MatchListItem(match, registry, optionKeySet));
                }
                LinkedHashMap itemsByDay = new LinkedHashMap();
                for (MatchListItem matchListItem : (ArrayList<MatchListItem>) listItems) {
                    AlvaLiaMatch match = matchListItem.match;
                    long now = System.currentTimeMillis();
                    String kickoff = match.matchTime;
                    String trimmedKickoff = Texts.trim(kickoff).toString();
                    // Kickoff text is trimmed before parsing; if it cannot be parsed at all, it
                    // stays null and the match goes to the undated group.
                    Number timestamp = DateTimeParser.parseTimestamp(trimmedKickoff);
                    // Kickoff without a year: take the nearest of last, this and next year.
                    if (timestamp == null && DateTimeParser.shortDatePattern.d(trimmedKickoff)) {
                        Calendar calendar = Calendar.getInstance(DateTimeParser.timeZone, Locale.CHINA);
                        calendar.setTimeInMillis(now);
                        int year = calendar.get(1);
                        IntSteps years = new IntSteps(year - 1, year + 1, 1);
                        ArrayList candidates = new ArrayList();
                        Iterator yearIterator = years.iterator();
                        while (((IntStepIterator) yearIterator).hasNext) {
                            Long candidate = DateTimeParser.parseTimestamp(((IntStepIterator) yearIterator).nextInt() + "-" + trimmedKickoff);
                            if (candidate != null) {
                                candidates.add(candidate);
                            }
                        }
                        Iterator candidateIterator = candidates.iterator();
                        Object nearest;
                        if (!candidateIterator.hasNext()) {
                            nearest = null;
                        } else {
                            nearest = candidateIterator.next();
                            if (candidateIterator.hasNext()) {
                                long nearestDistance = Math.abs(((Number) nearest).longValue() - now);
                                do {
                                    Object next = candidateIterator.next();
                                    long distance = Math.abs(((Number) next).longValue() - now);
                                    if (nearestDistance > distance) {
                                        nearest = next;
                                        nearestDistance = distance;
                                    }
                                } while (candidateIterator.hasNext());
                            }
                        }
                        // If none of the prefixed forms parsed, nearest is null, and the match is
                        // placed under the undated key.
                        timestamp = (Long) nearest;
                    }
                    String dayKey;
                    if (timestamp != null) {
                        // Kickoffs before 06:00 are grouped with the previous day.
                        long shifted = timestamp.longValue() - 21600000L;
                        Object[] objArr = new Object[3];
                        Calendar calendar2 = Calendar.getInstance(DateTimeParser.timeZone, Locale.CHINA);
                        calendar2.setTimeInMillis(shifted);
                        objArr[0] = Integer.valueOf(calendar2.get(1));
                        // Calendar months are zero-based, hence the +1; fields 1 and 5 are YEAR
                        // and DAY_OF_MONTH.
                        objArr[1] = Integer.valueOf(calendar2.get(2) + 1);
                        objArr[2] = Integer.valueOf(calendar2.get(5));
                        // Locale.ROOT keeps the zero-padded key in ASCII digits, e.g. 2 March of
                        // year Y gives "Y-03-02" with a four-digit year.
                        dayKey = String.format(Locale.ROOT, "%04d-%02d-%02d", Arrays.copyOf(objArr, 3));
                    } else {
                        // Undated matches share one fixed key; the LinkedHashMap keeps days in the
                        // order first met, which follows the sorted match order.
                        dayKey = "近期";
                    }
                    Object dayItems = itemsByDay.get(dayKey);
                    if (dayItems == null) {
                        dayItems = new ArrayList();
                        itemsByDay.put(dayKey, dayItems);
                    }
                    ((List) dayItems).add(matchListItem);
                }
                ArrayList rows = new ArrayList();
                // The top header's key joins the sport code, bet type code and style id, so it
                // differs whenever any of the three changes.
                rows.add(new TopHeaderState(activity.sportType.code + ":" + activity.betType.code + ":" + activity.styleMode.id));
                for (Map.Entry entry : (Set<Map.Entry>) itemsByDay.entrySet()) {
                    String day = (String) entry.getKey();
                    List dayItems = (List) entry.getValue();
                    int size = dayItems.size();
                    // Every day gets a header with its match count, but when the day key is in
                    // activity.selectedKeys only the header is emitted, without its match rows.
                    rows.add(new DayHeader(day, size, AlvaLiaHomeActivity.formatMatchDate(day)));
                    if (!activity.selectedKeys.contains(day)) {
                        for (MatchListItem item : (List<MatchListItem>) dayItems) {
                            rows.add(new MatchItem(item));
                        }
                    }
                }
                // The empty row depends on listItems, so a tab whose days all show headers only
                // still gets no empty row.
                if (listItems.isEmpty()) {
                    String emptyText;
                    if (activity.sportType == LotteryType.NORTH_SINGLE) {
                        emptyText = "暂无北单场次";
                    } else {
                        String league = activity.lastSummaryKey;
                        // With a league filter, the message is built around the league name;
                        // otherwise a generic fixed text is used.
                        emptyText = league != null ? ViewHelper.join3Builder("暂无", league, "场次") : "暂无可展示场次";
                    }
                    rows.add(new EmptyItem(emptyText));
                }
                MatchListAdapter matchListAdapter = activity.matchAdapter;
                ArrayList adapterItems = matchListAdapter.items;
                // Equal rows mean nothing changed, so the diff, the adapter swap and the
                // background task restart are all skipped.
                if (!Intrinsics.areEqual(adapterItems, rows)) {
                    // A snapshot is taken because adapterItems is cleared and refilled below,
                    // while the diff still needs the old rows.
                    List previousItems = ListUtils.toList(adapterItems);
                    ArrayList previousMatchItems = new ArrayList();
                    for (Object obj : previousItems) {
                        if (obj instanceof MatchItem) {
                            previousMatchItems.add(obj);
                        }
                    }
                    int previousCapacity = MapUtils.mapCapacity(CollectionSizeKt.sizeOrDefault(previousMatchItems));
                    if (previousCapacity < 16) {
                        previousCapacity = 16;
                    }
                    // Old match rows are indexed by matchKey; if two rows share a key, the later
                    // one wins.
                    LinkedHashMap previousByKey = new LinkedHashMap(previousCapacity);
                    for (Object obj : previousMatchItems) {
                        MatchItem matchItem = (MatchItem) obj;
                        previousByKey.put(LotteryCalc.matchKey(matchItem.item.match), obj);
                    }
                    // Reuse the previous instance of a match row when it is equal to the new one.
                    ArrayList updatedItems = new ArrayList(CollectionSizeKt.sizeOrDefault(rows));
                    for (Object row : rows) {
                        if (row instanceof MatchItem) {
                            MatchItem matchItem = (MatchItem) row;
                            MatchItem previous = (MatchItem) previousByKey.get(LotteryCalc.matchKey(matchItem.item.match));
                            if (previous != null) {
                                // An equal previous row is reused as the same instance, so
                                // unchanged rows keep their identity; otherwise the new row is
                                // used.
                                row = previous.equals(row) ? previous : null;
                                if (row == null) {
                                    row = matchItem;
                                }
                            } else {
                                row = matchItem;
                            }
                        }
                        updatedItems.add(row);
                    }
                    // Moves are not detected; the callback compares the snapshot with the updated
                    // rows.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(previousItems, updatedItems, 1), false);
                    // The backing list is replaced before dispatching, so the adapter already
                    // holds the new rows when it is notified.
                    adapterItems.clear();
                    adapterItems.addAll(updatedItems);
                    diffResult.dispatchUpdatesTo(matchListAdapter);
                    AlvaLiaHomeActivity alvaLiaHomeActivity = matchListAdapter.activity;
                    Future future = alvaLiaHomeActivity.pendingFuture;
                    if (future != null) {
                        // Any earlier background task is cancelled with interruption whenever the
                        // rows change, on every tab.
                        future.cancel(true);
                    }
                    // Only on the north single tab, and only while the executor is not shut down,
                    // a new task is submitted over the list items of the rows now shown.
                    if (alvaLiaHomeActivity.sportType == LotteryType.NORTH_SINGLE) {
                        ExecutorService executorService = alvaLiaHomeActivity.networkExecutor;
                        if (!executorService.isShutdown()) {
                            ArrayList shownMatchItems = new ArrayList();
                            for (Object obj : updatedItems) {
                                if (obj instanceof MatchItem) {
                                    shownMatchItems.add(obj);
                                }
                            }
                            ArrayList shownListItems = new ArrayList(CollectionSizeKt.sizeOrDefault(shownMatchItems));
                            for (MatchItem matchItem : (ArrayList<MatchItem>) shownMatchItems) {
                                shownListItems.add(matchItem.item);
                            }
                            alvaLiaHomeActivity.pendingFuture = executorService.submit(new TaskRunner(7, shownListItems));
                        }
                    }
                }
                ArrayList flattened = new ArrayList();
                // The summary is built from every selection group on the tab, not only from
                // matches that are visible, filtered or on expanded days.
                for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) tabGroups) {
                    ListUtil.addAll(flattened, LotteryCalc.flattenSelection(group));
                }
                activity.refreshSummary(flattened);
                return;
        }
    }
}
