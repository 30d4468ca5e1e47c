/*
 * Keeps a sports-lottery bet slip per user scope. Selections are saved as JSON strings in the
 * in-memory storage map, then reloaded, merged per fixture, checked against the current match
 * lists and priced into bet counts and stakes. Match lists come from tabCache, which updateTabs
 * fills from a pushed JSON payload, or otherwise from fixed sample fixtures that matchesForTab
 * rebuilds once per calendar day. A typical edit runs toggleOption, then saveSelections, which
 * regroups and writes the slip, then refreshTabOf, which re-filters the stored dan ids through
 * buildConfig and selectDanIds. computeWinnings and computeSummary turn grouped selections plus an
 * AlvaLiaBetConfig into per-size bet counts, and every stored key embeds userScope, so
 * updateUserScope decides whose data all other calls read and write.
 */
package app.alvalia;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account.ViewUtil;
import app.builders.StringBuilderUtil;
import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;
import app.charrange.IntRange;
import app.check.Intrinsics;
import app.collections.CollectionsExt;
import kotlin.collections.EmptyList;
import app.collections.EmptyMap;
import kotlin.collections.EmptySet;
import app.collections.IterablesExt;
import app.collections.ListsExt;
import app.collections.MapsExt;
import app.collections.MutableCollectionsExt;
import app.collections.SetBuilders;
import app.lookup.TabLookup;
import app.math.LotteryHelpers;
import app.ordering.ChainedComparator;
import kotlin.Result.Failure;
import app.lang.Pair;
import app.result.ResultHelper;
import app.selectors.IndexSelector;
import app.sorting.ComparatorFactory;
import app.store.ValueMapper;
import app.store.ViewHelper;
import app.store2.EnumSwitchError;
import app.support.SupportUtils;
import app.text.DecimalParser;
import app.text.HandicapPattern;
import app.text.MatchGroupList;
import app.text.MatchResultWrapper;
import app.text.NumberParser;
import app.text.StringHelpers;
import app.text.StringMatching;
import app.util.PrefsStore;
import app.util.ToastUtil;

/**
 * Holds static state plus one INSTANCE. The instance methods matchesForTab and updateTabs both
 * lock that single object, so the daily sample cache and the tabCache swap are never updated at
 * the same time through INSTANCE.
 */
public final class LotteryCalc {
    /**
     * Current scope in the form binding:account. Every storage key built in this class contains
     * it. The default equals what updateUserScope builds from a blank binding and a blank stored
     * account.
     */
    public static String userScope = "unbound:guest";
    public static final LotteryCalc INSTANCE = new LotteryCalc();
    /**
     * String store keyed by scope-suffixed names. Values are JSON array text or plain numbers
     * written by the save methods. It is a plain LinkedHashMap with no locking of its own.
     */
    public static final LinkedHashMap storage = new LinkedHashMap<>();
    /**
     * Time of the last scope change; updateUserScope resets it together with scopeCache whenever
     * the scope string actually changes.
     */
    public static long scopeTime = System.currentTimeMillis();
    public static final LinkedHashMap scopeCache = new LinkedHashMap<>();
    /**
     * Matches optional whitespace, a sign, digits and an optional decimal part, such as " -0.5" or
     * "+1". buildOptionKey removes these from option names, so a handicap line appended to a name
     * does not change the outcome read from it.
     */
    public static final HandicapPattern signPattern = new HandicapPattern("\\s*[+-]\\d+(?:\\.\\d+)?");
    /**
     * Map from LotteryType to parsed match lists. updateTabs swaps it as a whole, and it is
     * volatile so the lock-free read in matchesForTab sees the newest map.
     */
    public static volatile Object tabCache;
    /**
     * String hash of the last normalized payload accepted by updateTabs. MIN_VALUE is the reset
     * value, set again whenever sourceKey has to be switched.
     */
    public static volatile int lastHash;
    /**
     * Source marker. matchesForTab uses tabCache only while this equals the fixed key that
     * updateTabs writes; at the empty initial value the sample fixtures are served.
     */
    public static volatile String sourceKey;
    /**
     * A single worker thread, so the PostJsonTask jobs queued by updateTabs run one at a time in
     * the order they were submitted.
     */
    public static final ExecutorService ioExecutor;
    /**
     * MM-dd of the day dailyCache was filled for. It stays empty until the first fallback in
     * matchesForTab sets it.
     */
    public static String lastDate;
    /**
     * Sample match lists per LotteryType for the day in lastDate; cleared when the day changes.
     */
    public static final LinkedHashMap dailyCache;

    static {
        SetBuilders.setOf(new String[]{"\u80dc\u5e73\u8d1f", "\u603b\u8fdb\u7403", "\u534a\u5168\u573a", "\u6bd4\u5206",
                "\u4e0a\u4e0b\u5355\u53cc", "\u80dc\u8d1f\u8fc7\u5173"});
        // Starts empty, so matchesForTab falls through to the sample fixtures until updateTabs
        // stores real lists.
        tabCache = EmptyMap.INSTANCE;
        lastHash = Integer.MIN_VALUE;
        sourceKey = "";
        ioExecutor = Executors.newSingleThreadExecutor();
        lastDate = "";
        dailyCache = new LinkedHashMap<>();
    }

    /**
     * Reads the dan ids saved for tab, or the global list when tab is null, since scopedKey leaves
     * the key unsuffixed then. A missing or blank entry gives the empty set, and any JSON parse
     * failure is caught and also yields the empty set. Blank array entries are skipped, and the
     * LinkedHashSet drops duplicates while keeping stored order.
     */
    public static Set loadDanMatchIds(LotteryType tab) {
        String key = scopedKey(tab, danIdsKey());
        String raw = (String) storage.get(key);
        if (raw == null) {
            raw = "";
        }
        // A missing key was already turned into an empty string, so this one blank test covers
        // both the absent and the empty case.
        boolean blank = StringHelpers.isBlank(raw);
        EmptySet empty = EmptySet.INSTANCE;
        Object fallback = empty;
        if (blank) {
            return empty;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(raw);
            LinkedHashSet ids = new LinkedHashSet<>();
            result = ids;
            int length = array.length();
            for (int index = 0; index < length; index++) {
                String id = array.optString(index);
                if (!StringHelpers.isBlank(id)) {
                    ids.add(id);
                }
            }
        } catch (Throwable e) {
            result = SupportUtils.createFailure(e);
        }
        // exceptionOrNull is non-null only when result holds the Failure made in the catch; in
        // that case the empty set is returned instead of a partly filled one.
        return (Set) (ResultHelper.exceptionOrNull(result) == null ? result : fallback);
    }

    /**
     * Keeps the validated groups whose tab, from lotteryTab or derived from lotteryType by tabOf,
     * equals tab.code. Groups whose tab cannot be resolved match no LotteryType and are never
     * returned here.
     */
    public static ArrayList selectionsForTab(LotteryType tab) {
        Iterable groups = allSelections();
        ArrayList result = new ArrayList<>();
        for (Object group : groups) {
            if (tabOf((MatchSelectionGroup) group).equals(tab.code)) {
                result.add(group);
            }
        }
        return result;
    }

    /**
     * Loads every stored group and re-validates each against the current matches with
     * pruneSelection, dropping groups that end up with no options. It then groups and sorts again.
     */
    public static List allSelections() {
        ArrayList grouped = groupMatches(loadSelections());
        ArrayList pruned = new ArrayList<>();
        for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) grouped) {
            MatchSelectionGroup prunedGroup = pruneSelection(group);
            if (prunedGroup != null) {
                pruned.add(prunedGroup);
            }
        }
        // The second groupMatches is needed because pruning gives a group the live match's tab,
        // number, time and teams. Two groups with different keys before may then share one key and
        // must be merged before sorting.
        return CollectionsExt.sortedWith(groupMatches(pruned), sortComparators());
    }

    /**
     * Flattens every validated group across all tabs into one Selection row per chosen option, in
     * the sorted group order of allSelections.
     */
    public static ArrayList allOptions() {
        Iterable groups = allSelections();
        ArrayList options = new ArrayList<>();
        for (MatchSelectionGroup group : (Iterable<MatchSelectionGroup>) groups) {
            MutableCollectionsExt.addAll(options, flattenSelection(group));
        }
        return options;
    }

    /**
     * Same flattening as allOptions, limited to the groups that selectionsForTab keeps for tab.
     */
    public static ArrayList optionsForTab(LotteryType tab) {
        ArrayList groups = selectionsForTab(tab);
        ArrayList options = new ArrayList<>();
        for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) groups) {
            MutableCollectionsExt.addAll(options, flattenSelection(group));
        }
        return options;
    }

    /**
     * Parses the scope's saved slip. Entries with selectedOptions are grouped records read by
     * parseSelection; any other JSON object is a flat legacy row read by parseOption. Entries that
     * are not objects are skipped. A blank value or any parse error gives an empty list.
     */
    public static List loadSelections() {
        // The same key saveSelections writes. It is scoped only by userScope and not by tab, so
        // all tabs share one stored slip.
        String key = ViewUtil.concatStrings("sports_lottery_local_selections:calculator:", userScope);
        String raw = (String) storage.get(key);
        if (raw == null) {
            raw = "";
        }
        boolean blank = StringHelpers.isBlank(raw);
        EmptyList empty = EmptyList.INSTANCE;
        Object fallback = empty;
        if (blank) {
            return empty;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(raw);
            ArrayList groups = new ArrayList<>();
            result = groups;
            ArrayList legacySelections = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject item = array.optJSONObject(index);
                if (item != null) {
                    if (item.has("selectedOptions")) {
                        groups.add(parseSelection(item));
                    } else {
                        legacySelections.add(parseOption(item));
                    }
                }
            }
            // Legacy rows are merged only after the whole array is read, so rows of one match
            // spread across the array still form one group, appended after the grouped records.
            if (!legacySelections.isEmpty()) {
                groups.addAll(mergeParlays(legacySelections));
            }
        } catch (Throwable e) {
            result = SupportUtils.createFailure(e);
        }
        return (List) (ResultHelper.exceptionOrNull(result) == null ? result : fallback);
    }

    /**
     * Returns MM-dd of today shifted by dayOffset days, followed by a space and time as given.
     * Field 6 is Calendar.DAY_OF_YEAR, and add rolls over month and year boundaries. The sample
     * fixtures use offsets 0 and 1 to place matches today and tomorrow.
     */
    public static String formatDate(int dayOffset, String time) {
        Locale locale = Locale.CHINA;
        Calendar calendar = Calendar.getInstance(locale);
        calendar.add(6, dayOffset);
        return ViewHelper.join3(new SimpleDateFormat("MM-dd", locale).format(calendar.getTime()), " ", time);
    }

    /**
     * Builds a match number from the weekday label of the shifted day plus number padded to three
     * digits. For example, number 1 gives the suffix "001", and 301 stays "301".
     */
    public static String weekdayMatchNo(int dayOffset, int number) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(6, dayOffset);
        String weekday;
        // Field 7 is Calendar.DAY_OF_WEEK. Values 2 to 7 are Monday to Saturday, and the default
        // branch covers Sunday, which is 1.
        switch (calendar.get(7)) {
            case 2:
                weekday = "\u5468\u4e00";
                break;
            case 3:
                weekday = "\u5468\u4e8c";
                break;
            case 4:
                weekday = "\u5468\u4e09";
                break;
            case 5:
                weekday = "\u5468\u56db";
                break;
            case 6:
                weekday = "\u5468\u4e94";
                break;
            case 7:
                weekday = "\u5468\u516d";
                break;
            default:
                weekday = "\u5468\u65e5";
                break;
        }
        // Locale.ROOT keeps the padded digits ASCII whatever the device locale is.
        return weekday.concat(String.format(Locale.ROOT, "%03d", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1)));
    }

    /**
     * Derives a tab code from free lottery-type text by substring tests, tried in this order, so
     * the first label found wins. Text containing none of the three labels gives an empty string,
     * which callers treat as an unresolved tab.
     */
    public static String tabForLotteryType(String lotteryType) {
        if (StringHelpers.contains(lotteryType, "\u7bee\u7403", false)) {
            return "BASKETBALL";
        }
        if (StringHelpers.contains(lotteryType, "\u5317\u5355", false)) {
            return "NORTH_SINGLE";
        }
        if (StringHelpers.contains(lotteryType, "\u8db3\u7403", false)) {
            return "FOOTBALL";
        }
        return "";
    }

    /**
     * Identity of a match within a tab, used for dan ids, flattened selection keys, summaries and
     * bet counting. The tab comes from lotteryTab, or from lotteryType when that is blank, and is
     * UNKNOWN if both fail. For example, ("football_001", "FOOTBALL", anything) gives
     * "FOOTBALL::football_001".
     */
    public static String groupKey(String matchId, String lotteryTab, String lotteryType) {
        if (StringHelpers.isBlank(lotteryTab)) {
            lotteryTab = tabForLotteryType(lotteryType);
        }
        return ViewHelper.join3(StringHelpers.isBlank(lotteryTab) ? "UNKNOWN" : lotteryTab, "::", matchId);
    }

    /**
     * Merges groups that describe the same fixture, keyed by groupMatchKey (tab plus number, date
     * and teams rather than the bare id). The LinkedHashMap keeps first-seen key order. Within a
     * bucket, options from all groups are unioned, and a bucket whose union is empty produces no
     * group.
     */
    public static ArrayList groupMatches(List groups) {
        LinkedHashMap byKey = new LinkedHashMap<>();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String key = groupMatchKey((MatchSelectionGroup) item);
            Object bucket = byKey.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                byKey.put(key, bucket);
            }
            ((List) bucket).add(item);
        }
        Iterable buckets = byKey.values();
        ArrayList merged = new ArrayList<>();
        for (List bucket : (Iterable<List>) buckets) {
            // The last group of a bucket is the template for the metadata, so the most recently
            // appended group wins. That is the one toggleOption or a legacy merge added after the
            // stored ones.
            MatchSelectionGroup template = (MatchSelectionGroup) CollectionsExt.lastOrNull(bucket);
            MatchSelectionGroup combined = null;
            if (template != null) {
                ArrayList collected = new ArrayList<>();
                Iterator bucketIterator = bucket.iterator();
                while (bucketIterator.hasNext()) {
                    MutableCollectionsExt.addAll(collected, ((MatchSelectionGroup) bucketIterator.next()).selectedOptions);
                }
                // Deduplicates by selectionKey and keeps the first occurrence. When two groups
                // hold the same choice, the copy from the earlier group keeps its odds and
                // timestamp.
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                for (Object option : collected) {
                    if (seen.add(selectionKey((SelectedOption) option))) {
                        unique.add(option);
                    }
                }
                // All groups of the bucket contribute their selectedAt; blank ones are filtered
                // out before taking the maximum.
                if (!unique.isEmpty()) {
                    ArrayList times = new ArrayList<>(IterablesExt.collectionSizeOrDefault(bucket));
                    Iterator timeIterator = bucket.iterator();
                    while (timeIterator.hasNext()) {
                        times.add(((MatchSelectionGroup) timeIterator.next()).selectedAt);
                    }
                    ArrayList nonBlankTimes = new ArrayList<>();
                    for (Object time : times) {
                        if (!StringHelpers.isBlank((String) time)) {
                            nonBlankTimes.add(time);
                        }
                    }
                    // Latest non-blank selectedAt by string order, which follows time order for
                    // the fixed-width yyyy-MM-dd HH:mm text toggleOption writes. If every value is
                    // blank, the template's own value is used.
                    String selectedAt = (String) CollectionsExt.maxOrNull(nonBlankTimes);
                    if (selectedAt == null) {
                        selectedAt = template.selectedAt;
                    }
                    // The live match serves only to order the options. When it is not found, a
                    // match is built from the template's fields with an empty option list, so
                    // sortOptionsByIndex still gets a match to work with.
                    AlvaLiaMatch match = findMatch(template.matchId, template.lotteryTab);
                    if (match == null) {
                        match = new AlvaLiaMatch(template.matchId, template.lotteryType, template.lotteryTab,
                                template.matchNo, template.leagueName, template.matchTime, template.stopTime,
                                template.homeTeam, template.awayTeam, "", template.updatedAt, EmptyList.INSTANCE,
                                template.single);
                    }
                    // The merged group carries the latest selectedAt and the deduplicated options
                    // ordered by the match's option order.
                    combined = MatchSelectionGroup.copy(template, null, null, null, null, null, null, null, null,
                            null, selectedAt, sortOptionsByIndex(match, unique), false, 5119);
                }
            }
            if (combined != null) {
                merged.add(combined);
            }
        }
        return merged;
    }

    // Number of legs needed by the given pass types; the largest one counts.
    public static int requiredLegs(String passTypes) {
        // Each comma-separated entry is trimmed and mapped to a count. Unknown entries get 0 and
        // are removed by the positive filter below, so a string with no known entry returns 0.
        Iterable parts = StringHelpers.split(passTypes, new String[]{","}, 6);
        ArrayList legs = new ArrayList<>(IterablesExt.collectionSizeOrDefault(parts));
        Iterator iterator = parts.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int count = 0;
            if (!hasNext) {
                break;
            }
            String passType = StringHelpers.trim((String) iterator.next()).toString();
            // Labelled breaks choose the count. break twoLegs ends with 2, a plain break out of
            // the switch ends with 1, and break resolved keeps the count already set (0 for the
            // default). Writing N/M for a label made of N, the separator character and M, each
            // count is the smallest combination size computeWinnings expands the label to: 4/5
            // expands to sizes 3 and 4 there and gives 3 here, and 3/7 expands to 1 to 3 and gives
            // 1.
            resolved: {
                twoLegs: {
                    switch (passType) {
                        case "2\u4e321":
                            break twoLegs;
                        case "2\u4e323":
                            break;
                        case "3\u4e321":
                            count = 3;
                            break resolved;
                        case "3\u4e324":
                            break twoLegs;
                        case "3\u4e327":
                            break;
                        case "4\u4e321":
                            count = 4;
                            break resolved;
                        case "4\u4e325":
                            count = 3;
                            break resolved;
                        case "5\u4e321":
                            count = 5;
                            break resolved;
                        case "5\u4e326":
                            count = 4;
                            break resolved;
                        case "6\u4e321":
                            count = 6;
                            break resolved;
                        case "6\u4e327":
                            count = 5;
                            break resolved;
                        case "7\u4e321":
                            count = 7;
                            break resolved;
                        case "8\u4e321":
                            count = 8;
                            break resolved;
                        case "9\u4e321":
                            count = 9;
                            break resolved;
                        case "\u5355\u5173":
                            break;
                        case "10\u4e321":
                            count = 10;
                            break resolved;
                        case "11\u4e321":
                            count = 11;
                            break resolved;
                        case "12\u4e321":
                            count = 12;
                            break resolved;
                        case "13\u4e321":
                            count = 13;
                            break resolved;
                        case "14\u4e321":
                            count = 14;
                            break resolved;
                        case "15\u4e321":
                            count = 15;
                            break resolved;
                        case "4\u4e3211":
                            break twoLegs;
                        case "4\u4e3215":
                            break;
                        case "5\u4e3216":
                            count = 3;
                            break resolved;
                        case "5\u4e3226":
                            break twoLegs;
                        case "5\u4e3231":
                            break;
                        case "6\u4e3222":
                            count = 4;
                            break resolved;
                        case "6\u4e3242":
                            count = 3;
                            break resolved;
                        case "6\u4e3257":
                            break twoLegs;
                        case "6\u4e3263":
                            break;
                        default:
                            break resolved;
                    }
                    count = 1;
                    break resolved;
                }
                count = 2;
            }
            // Each trimmed entry contributes exactly one count, including 0 for unknown labels.
            legs.add(Integer.valueOf(count));
        }
        ArrayList positive = new ArrayList<>();
        for (Object leg : legs) {
            if (((Number) leg).intValue() > 0) {
                positive.add(leg);
            }
        }
        // The largest positive count wins. For "3/1, 2/3" the counts are 3 and 1, so the result is
        // 3. A list with only unknown labels has no positive count and returns 0.
        Integer max = (Integer) CollectionsExt.maxOrNull(positive);
        if (max != null) {
            return max;
        }
        return 0;
    }

    /**
     * Turns each whitespace run into one space and trims the ends, so "  A   B " becomes "A B".
     * Option names are compared in this form so uneven spacing does not matter.
     */
    public static String collapseSpaces(String raw) {
        Pattern pattern = Pattern.compile("\\s+");
        String replaced = pattern.matcher(raw).replaceAll(" ");
        return StringHelpers.trim(replaced).toString();
    }

    /**
     * Twelve fixed sample fixtures for the NORTH_SINGLE tab, dated today or tomorrow through
     * formatDate. Each stop time is five minutes before the start, for example "23:30" with
     * "23:25". Options come from buildNorthSingleOptions with the given handicap and three result
     * odds. matchesForTab caches the list per day, so the relative dates stay correct.
     */
    public static List northSingleMatches() {
        AlvaLiaMatch[] matches = new AlvaLiaMatch[12];
        matches[0] = new AlvaLiaMatch("north_single_001", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355001",
                "\u745e\u5178\u8d85", formatDate(0, "23:30"), formatDate(0, "23:25"), "AIK\u7d22\u5c14\u7eb3",
                "\u8d6b\u6839", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(2.32), Double.valueOf(3.48),
                        Double.valueOf(2.54)})),
                true);
        AlvaLiaMatch match2 = new AlvaLiaMatch("north_single_002", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355002", "\u632a\u8d85", formatDate(1, "01:00"), formatDate(1, "00:55"),
                "\u7f57\u68ee\u535a\u683c", "\u83ab\u5c14\u5fb7", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("+0.5", ListsExt.listOf(new Double[]{Double.valueOf(1.86), Double.valueOf(3.6),
                        Double.valueOf(3.2)})),
                false);
        AlvaLiaMatch match3 = new AlvaLiaMatch("north_single_003", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355003", "\u82ac\u8d85", formatDate(0, "20:00"), formatDate(0, "19:55"),
                "\u8d6b\u5c14\u8f9b\u57fa", "\u53e4\u6bd4\u65af", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(2.05), Double.valueOf(3.28),
                        Double.valueOf(2.92)})),
                true);
        AlvaLiaMatch match4 = new AlvaLiaMatch("north_single_004", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355004", "\u7231\u8d85", formatDate(0, "21:45"), formatDate(0, "21:40"),
                "\u6c99\u59c6\u6d1b\u514b\u6d41\u6d6a", "\u5fb7\u91cc\u57ce", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("0", ListsExt.listOf(new Double[]{Double.valueOf(2.24), Double.valueOf(3.1),
                        Double.valueOf(2.72)})),
                false);
        AlvaLiaMatch match5 = new AlvaLiaMatch("north_single_005", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355005", "\u5df4\u7532", formatDate(0, "22:15"), formatDate(0, "22:10"),
                "\u5f17\u62c9\u95e8\u6208", "\u5e15\u5c14\u6885\u62c9\u65af", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(2.16), Double.valueOf(3.38),
                        Double.valueOf(2.74)})),
                true);
        AlvaLiaMatch match6 = new AlvaLiaMatch("north_single_006", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355006", "\u7f8e\u804c\u8054", formatDate(1, "08:30"), formatDate(1, "08:25"),
                "\u6d1b\u6749\u77f6FC", "\u897f\u96c5\u56fe\u6d77\u6e7e\u4eba", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(1.98), Double.valueOf(3.55),
                        Double.valueOf(2.86)})),
                false);
        AlvaLiaMatch match7 = new AlvaLiaMatch("north_single_007", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355007", "\u97e9\u804c", formatDate(1, "18:30"), formatDate(1, "18:25"), "\u851a\u5c71HD",
                "\u5168\u5317\u73b0\u4ee3", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("0", ListsExt.listOf(new Double[]{Double.valueOf(2.36), Double.valueOf(3.05),
                        Double.valueOf(2.58)})),
                true);
        AlvaLiaMatch match8 = new AlvaLiaMatch("north_single_008", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355008", "\u632a\u8d85", formatDate(1, "23:00"), formatDate(1, "22:55"),
                "\u535a\u5fb7\u95ea\u8000", "\u7ef4\u4eac", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-1", ListsExt.listOf(new Double[]{Double.valueOf(1.68), Double.valueOf(4.05),
                        Double.valueOf(3.72)})),
                false);
        AlvaLiaMatch match9 = new AlvaLiaMatch("north_single_009", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355009", "\u963f\u7532", formatDate(1, "06:00"), formatDate(1, "05:55"),
                "\u535a\u5361\u9752\u5e74", "\u7ade\u6280\u4ff1\u4e50\u90e8", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(2.08), Double.valueOf(3.02),
                        Double.valueOf(3.06)})),
                true);
        AlvaLiaMatch match10 = new AlvaLiaMatch("north_single_010", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355010", "\u667a\u5229\u7532", formatDate(1, "07:30"), formatDate(1, "07:25"),
                "\u79d1\u6d1b\u79d1\u6d1b", "\u5929\u4e3b\u5927\u5b66", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(1.94), Double.valueOf(3.26),
                        Double.valueOf(3.28)})),
                false);
        AlvaLiaMatch match11 = new AlvaLiaMatch("north_single_011", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355011", "\u65e5\u4e59", formatDate(1, "17:00"), formatDate(1, "16:55"),
                "\u78d0\u7530\u559c\u60a6", "\u5343\u53f6\u5e02\u539f", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("0", ListsExt.listOf(new Double[]{Double.valueOf(2.42), Double.valueOf(3.18),
                        Double.valueOf(2.48)})),
                true);
        AlvaLiaMatch match12 = new AlvaLiaMatch("north_single_012", "\u5317\u5355", "NORTH_SINGLE",
                "\u5317\u5355012", "\u5df4\u4e59", formatDate(1, "08:00"), formatDate(1, "07:55"),
                "\u6851\u6258\u65af", "\u7d2f\u897f\u8153\u4f53\u80b2", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildNorthSingleOptions("-0.5", ListsExt.listOf(new Double[]{Double.valueOf(1.82), Double.valueOf(3.24),
                        Double.valueOf(3.72)})),
                false);
        matches[1] = match2;
        matches[2] = match3;
        matches[3] = match4;
        matches[4] = match5;
        matches[5] = match6;
        matches[6] = match7;
        matches[7] = match8;
        matches[8] = match9;
        matches[9] = match10;
        matches[10] = match11;
        matches[11] = match12;
        return ListsExt.listOf(matches);
    }

    /**
     * Builds the full option list for one NORTH_SINGLE match in a fixed order. It holds three
     * result options named with the handicap, the goal options, four fixed-odds options with ids
     * bd_sxds_11, 10, 01 and 00, half/full options, score options and two pass options. Every id
     * carries the bd_ prefix forms that buildOptionKey looks for.
     */
    public static ArrayList buildNorthSingleOptions(String handicap, List odds) {
        String homeName = "\u4e3b\u80dc ".concat(handicap);
        int size = odds.size();
        Object defaultOdds = 2.0;
        // Missing odds entries fall back to defaults, so a shorter list still yields every option.
        // An empty list gives 2.00, 3.00 and 3.50 for the three result options.
        String homeOdds = formatOdds(((Number) (size > 0 ? odds.get(0) : defaultOdds)).doubleValue());
        LotteryOption home = new LotteryOption("bd_spf_3", "\u80dc\u5e73\u8d1f", homeName, homeOdds, null, false, null,
                240);
        String drawName = "\u5e73\u5c40 ".concat(handicap);
        String drawOdds = formatOdds(((Number) (1 < odds.size() ? odds.get(1) : Double.valueOf(3.0))).doubleValue());
        LotteryOption draw = new LotteryOption("bd_spf_1", "\u80dc\u5e73\u8d1f", drawName, drawOdds, null, false, null,
                240);
        String awayName = "\u5ba2\u80dc ".concat(handicap);
        Object awayValue = 2 < odds.size() ? odds.get(2) : Double.valueOf(3.5);
        LotteryOption[] resultOptions = new LotteryOption[3];
        resultOptions[0] = home;
        resultOptions[1] = draw;
        String awayOdds = formatOdds(((Number) awayValue).doubleValue());
        resultOptions[2] = new LotteryOption("bd_spf_0", "\u80dc\u5e73\u8d1f", awayName, awayOdds, null, false, null, 240);
        // The concatenation order fixes the position of each option in the match, which
        // sortOptionsByIndex later uses to order a group's selected options.
        ArrayList combined = CollectionsExt.plus(CollectionsExt.plus(CollectionsExt.plus(
                CollectionsExt.plus(ListsExt.listOf(resultOptions), buildGoalOptions("bd_jq")),
                ListsExt.listOf(new LotteryOption[]{new LotteryOption("bd_sxds_11", "\u4e0a\u4e0b\u5355\u53cc",
                        "\u4e0a\u5355", "2.18", null, false, null, 240),
                        new LotteryOption("bd_sxds_10", "\u4e0a\u4e0b\u5355\u53cc", "\u4e0a\u53cc", "3.05", null, false,
                                null, 240),
                        new LotteryOption("bd_sxds_01", "\u4e0a\u4e0b\u5355\u53cc", "\u4e0b\u5355", "2.65", null, false,
                                null, 240),
                        new LotteryOption("bd_sxds_00", "\u4e0a\u4e0b\u5355\u53cc", "\u4e0b\u53cc", "3.30", null, false,
                                null, 240)})),
                buildHalfFullOptions("bd_bqc")), buildScoreOptions("bd_bf"));
        String passHomeName = "\u4e3b\u80dc ".concat(handicap);
        // The pass options reuse the first and third result odds raised by 0.08, so 2.32 becomes
        // "2.40". No pass option is made for the middle result.
        String passHomeOdds = formatOdds(((Number) (odds.size() > 0 ? odds.get(0) : defaultOdds)).doubleValue() + 0.08);
        LotteryOption passHome = new LotteryOption("bd_sfgg_3", "\u80dc\u8d1f\u8fc7\u5173", passHomeName, passHomeOdds,
                null, false, null, 240);
        String passAwayName = "\u5ba2\u80dc ".concat(handicap);
        Object passAwayValue = 2 < odds.size() ? odds.get(2) : Double.valueOf(3.5);
        LotteryOption[] passOptions = new LotteryOption[2];
        passOptions[0] = passHome;
        String passAwayOdds = formatOdds(((Number) passAwayValue).doubleValue() + 0.08);
        passOptions[1] = new LotteryOption("bd_sfgg_0", "\u80dc\u8d1f\u8fc7\u5173", passAwayName, passAwayOdds, null,
                false, null, 240);
        return CollectionsExt.plus(combined, ListsExt.listOf(passOptions));
    }

    /**
     * Formats with two decimals under Locale.ROOT, so the separator is a dot on every device.
     * Formatter rounds half-up on the decimal value, so the binary sum 2.32 + 0.08, which is
     * 2.4000000000000004, prints as "2.40".
     */
    public static String formatOdds(double value) {
        return String.format(Locale.ROOT, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    /**
     * Builds the stable identity of an option as CODE::OUTCOME. selectionKey, pruneSelection and
     * toggleOption compare these keys to decide whether two options are the same choice. The
     * outcome is read from the option id when a known prefix is found, otherwise from the option
     * name. If either part is blank, the key falls back to normalized play name :: option name, or
     * :: the id when the name is blank.
     */
    public static String buildOptionKey(String playName, String optionId, String optionName) {
        String normalizedPlay = normalizePlayName(playName);
        String playCode;
        switch (normalizedPlay) {
            case "\u8ba9\u7403\u80dc\u5e73\u8d1f":
                playCode = "RQSPF";
                break;
            case "\u6bd4\u5206":
                playCode = "BF";
                break;
            case "\u80dc\u8d1f":
                playCode = "SF";
                break;
            case "\u534a\u5168\u573a":
                playCode = "BQC";
                break;
            case "\u5927\u5c0f\u5206":
                playCode = "DXF";
                break;
            case "\u603b\u8fdb\u7403":
                playCode = "JQ";
                break;
            case "\u80dc\u5206\u5dee":
                playCode = "SFC";
                break;
            case "\u80dc\u5e73\u8d1f":
                playCode = "SPF";
                break;
            case "\u4e0a\u4e0b\u5355\u53cc":
                playCode = "SXDS";
                break;
            case "\u80dc\u8d1f\u8fc7\u5173":
                playCode = "SFGG";
                break;
            case "\u8ba9\u5206\u80dc\u8d1f":
                playCode = "RFSF";
                break;
            // Unknown plays use the normalized play name itself as code. Their prefix list below
            // is empty, so the outcome always comes from the name.
            default:
                playCode = normalizePlayName(playName);
                break;
        }
        Locale locale = Locale.ROOT;
        // The id is turned into a slug: lower-cased, each run of characters outside a-z and 0-9
        // replaced by one underscore, and trailing underscores trimmed. So "BD-SPF 3" becomes
        // "bd_spf_3".
        String lowerId = optionId.toLowerCase(locale);
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        String slug = pattern.matcher(lowerId).replaceAll("_");
        String trimmedSlug = StringHelpers.trimEnd(slug, '_');
        boolean slugBlank = StringHelpers.isBlank(trimmedSlug);
        String fromName = "";
        String outcome;
        idFound: {
            idMissing: {
                if (!slugBlank) {
                    Iterable prefixes;
                    // Prefixes are tried in list order, each followed by an underscore, and
                    // searched with StringHelpers.indexOfDefault; a negative result moves on to
                    // the next prefix. For SPF, "bd_spf_3" matches "bd_spf_" at 0, while "spf_3"
                    // misses the first prefix and matches "spf_".
                    switch (playCode) {
                        case "BF":
                            prefixes = ListsExt.listOf(new String[]{"bd_bf", "bf"});
                            break;
                        case "JQ":
                            prefixes = ListsExt.listOf(new String[]{"bd_jq", "jq"});
                            break;
                        case "SF":
                            prefixes = com.bumptech.glide.e_2.I("sf");
                            break;
                        case "BQC":
                            prefixes = ListsExt.listOf(new String[]{"bd_bqc", "bqc"});
                            break;
                        case "DXF":
                            prefixes = com.bumptech.glide.e_2.I("dxf");
                            break;
                        case "SFC":
                            prefixes = com.bumptech.glide.e_2.I("sfc");
                            break;
                        case "SPF":
                            prefixes = ListsExt.listOf(new String[]{"bd_spf", "spf"});
                            break;
                        case "RFSF":
                            prefixes = com.bumptech.glide.e_2.I("rf");
                            break;
                        case "SFGG":
                            prefixes = com.bumptech.glide.e_2.I("bd_sfgg");
                            break;
                        case "SXDS":
                            prefixes = ListsExt.listOf(new String[]{"bd_sxds", "sxds"});
                            break;
                        case "RQSPF":
                            prefixes = com.bumptech.glide.e_2.I("rq");
                            break;
                        default:
                            prefixes = EmptyList.INSTANCE;
                            break;
                    }
                    Iterator iterator = prefixes.iterator();
                    String prefix;
                    int index;
                    do {
                        if (!iterator.hasNext()) {
                            break idMissing;
                        }
                        prefix = ViewHelper.join2((String) iterator.next(), "_");
                        index = StringHelpers.indexOfDefault(6, trimmedSlug, prefix);
                    } while (index < 0);
                    // Everything after the matched prefix becomes the outcome, upper-cased.
                    // "sfc_01" under SFC gives "01", so the key is "SFC::01", and "bf_12" under BF
                    // gives "BF::12".
                    String suffix = trimmedSlug.substring(prefix.length() + index);
                    outcome = suffix.toUpperCase(Locale.ROOT);
                    break idFound;
                }
            }
            outcome = "";
        }
        // No usable id, so the outcome is read from the option name after collapsing spaces and
        // removing signed numbers with signPattern. A handicap suffix such as " -1" therefore does
        // not alter the key.
        if (StringHelpers.isBlank(outcome)) {
            String cleanedName = collapseSpaces(optionName);
            String label = StringHelpers.trim(signPattern.removeMatches(cleanedName)).toString();
            // Inside resolved, break draw ends with "1", leaving a label switch by a plain break
            // ends with "0", and break resolved keeps fromName as set. For an unrecognised label
            // that is still the empty string, which sends the key to the name-based fallback.
            resolved: {
                if (!StringHelpers.isBlank(label)) {
                    draw: {
                        // SPF and RQSPF recognise win labels (giving "3"), three draw labels
                        // (giving "1") and loss labels (giving "0"). SF, RFSF and SFGG know only
                        // win and loss labels, and DXF has one label for "1" and one for "0".
                        if (!Intrinsics.areEqual(playCode, "SPF") && !Intrinsics.areEqual(playCode, "RQSPF")) {
                            if (!(playCode.equals("SF") || playCode.equals("RFSF") || playCode.equals("SFGG"))) {
                                if (!playCode.equals("DXF")) {
                                    // For JQ, a name made of digits plus an optional trailing
                                    // character (the suffix buildGoalOptions appends) keeps only
                                    // the digits, so the option for 2 goals gives "2". Other names
                                    // fall back to the whole label.
                                    if (playCode.equals("JQ")) {
                                        Pattern goalsPattern = Pattern.compile("^(\\d+)\u7403?$");
                                        Matcher matcher = goalsPattern.matcher(label);
                                        MatchResultWrapper match = SupportUtils.findMatch(matcher, 0, label);
                                        String goals;
                                        if (match != null) {
                                            goals = (String) CollectionsExt.getOrNull(match.getGroupValues(), 1);
                                        } else {
                                            goals = null;
                                        }
                                        if (goals != null) {
                                            fromName = goals;
                                        }
                                        if (!StringHelpers.isBlank(fromName)) {
                                            break resolved;
                                        }
                                    }
                                    // Every other play, such as BF, BQC, SFC, SXDS and unknown
                                    // plays, uses the cleaned label itself as the outcome.
                                    fromName = label;
                                    break resolved;
                                }
                                if (label.equals("\u5927")) {
                                    break draw;
                                }
                                if (!label.equals("\u5c0f")) {
                                    break resolved;
                                }
                            } else {
                                switch (label) {
                                    case "\u80dc":
                                        fromName = "3";
                                        break resolved;
                                    case "\u8d1f":
                                        break;
                                    case "\u4e3b\u80dc":
                                        fromName = "3";
                                        break resolved;
                                    case "\u5ba2\u80dc":
                                        break;
                                    case "\u8ba9\u5206\u4e3b\u80dc":
                                        fromName = "3";
                                        break resolved;
                                    case "\u8ba9\u5206\u5ba2\u80dc":
                                        break;
                                    default:
                                        break resolved;
                                }
                            }
                        } else {
                            switch (label) {
                                case "\u5e73":
                                    break draw;
                                case "\u80dc":
                                    fromName = "3";
                                    break resolved;
                                case "\u8d1f":
                                    break;
                                case "\u4e3b\u80dc":
                                    fromName = "3";
                                    break resolved;
                                case "\u5ba2\u80dc":
                                    break;
                                case "\u5e73\u5c40":
                                    break draw;
                                case "\u8ba9\u5e73":
                                    break draw;
                                case "\u8ba9\u80dc":
                                    fromName = "3";
                                    break resolved;
                                case "\u8ba9\u8d1f":
                                    break;
                                default:
                                    break resolved;
                            }
                        }
                        fromName = "0";
                        break resolved;
                    }
                    fromName = "1";
                }
            }
            outcome = fromName;
        }
        // Name used only by the fallback key. A blank name falls back to the raw option id.
        String displayName = collapseSpaces(optionName);
        if (StringHelpers.isBlank(displayName)) {
            displayName = optionId;
        }
        // Both parts must be non-blank for the coded form; for example playCode "SPF" with outcome
        // "3" gives "SPF::3".
        if (!StringHelpers.isBlank(playCode) && !StringHelpers.isBlank(outcome)) {
            return ViewHelper.join3(playCode, "::", outcome);
        }
        return ViewHelper.join3(normalizePlayName(playName), "::", displayName);
    }

    /**
     * Re-validates one stored group against the current match list. Each selected option is
     * matched to a live option, first by key and then by normalized play plus space-collapsed
     * name. Matched options take the live id, play and key but keep the stored name, odds, trend,
     * change flag, timestamp and single flag, falling back to live values only where stored ones
     * are blank or null. Returns null when no option remains after deduplication by key.
     */
    public static MatchSelectionGroup pruneSelection(MatchSelectionGroup group) {
        String matchId = group.matchId;
        String lotteryTab = group.lotteryTab;
        // When lotteryTab is blank the tab is derived from the lottery-type text. findMatch
        // searches every tab anyway if this first guess misses.
        AlvaLiaMatch match = findMatch(matchId,
                StringHelpers.isBlank(lotteryTab) ? tabForLotteryType(group.lotteryType) : lotteryTab);
        ArrayList refreshed = new ArrayList<>();
        Iterator iterator = group.selectedOptions.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            LotteryOption option = null;
            Object found = null;
            if (!hasNext) {
                break;
            }
            SelectedOption selected = (SelectedOption) iterator.next();
            lookup: {
                if (match != null) {
                    Iterable options = match.options;
                    if (options != null) {
                        Iterator optionIterator = options.iterator();
                        Object candidate;
                        LotteryOption candidateOption;
                        // First pass compares keys exactly, so an option whose live name or id
                        // changed still matches as long as it yields the same key.
                        do {
                            if (!optionIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = optionIterator.next();
                            candidateOption = (LotteryOption) candidate;
                        } while (!Intrinsics.areEqual(selectionKey(selected), buildOptionKey(candidateOption.playName,
                                candidateOption.optionId, candidateOption.optionName)));
                        LotteryOption byKey = (LotteryOption) candidate;
                        if (byKey != null) {
                            option = byKey;
                            found = option;
                            break lookup;
                        }
                    }
                }
                // Second pass runs only when the key search found nothing. It compares normalized
                // play names and space-collapsed option names, which catches stored options whose
                // key was built from different id text.
                if (match != null) {
                    Iterable options = match.options;
                    if (options != null) {
                        for (Object candidate : options) {
                            LotteryOption candidateOption = (LotteryOption) candidate;
                            if (Intrinsics.areEqual(normalizePlayName(candidateOption.playName),
                                    normalizePlayName(selected.playName))
                                    && Intrinsics.areEqual(collapseSpaces(candidateOption.optionName),
                                    collapseSpaces(selected.optionName))) {
                                found = candidate;
                                break;
                            }
                        }
                        option = (LotteryOption) found;
                        found = option;
                    }
                }
            }
            SelectedOption updated;
            // Stored odds are kept even when the live odds differ; the live value fills in only
            // when the stored one is blank.
            if (found != null) {
                String playName = option.playName;
                String normalizedPlay = normalizePlayName(playName);
                String optionName = selected.optionName;
                boolean nameBlank = StringHelpers.isBlank(optionName);
                String latestName = option.optionName;
                if (nameBlank) {
                    optionName = latestName;
                }
                String odds = selected.odds;
                if (StringHelpers.isBlank(odds)) {
                    odds = option.odds;
                }
                String key = buildOptionKey(playName, option.optionId, latestName);
                // A null stored single flag means unset and takes the live option's flag; an
                // explicit false is kept.
                Boolean singleAllowed = selected.singleAllowed;
                if (singleAllowed == null) {
                    singleAllowed = option.singleAllowed;
                }
                updated = new SelectedOption(option.optionId, normalizedPlay, optionName, odds, selected.trend,
                        selected.changed, selected.selectedAt, key, singleAllowed);
            } else {
                // With no live counterpart the option keeps its data; it gets a normalized play
                // name and its effective selection key.
                updated = SelectedOption.copy(selected, null, normalizePlayName(selected.playName), null, null,
                        false, selectionKey(selected), null, 381);
            }
            refreshed.add(updated);
        }
        // Two stored options that resolved to the same live option now share a key, and only the
        // first of them is kept.
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object item : refreshed) {
            if (seen.add(selectionKey((SelectedOption) item))) {
                unique.add(item);
            }
        }
        // This happens only when the group had no options to begin with. Every input option yields
        // one refreshed entry, and deduplication keeps at least one per key.
        if (unique.isEmpty()) {
            return null;
        }
        boolean single = group.single;
        // With a live match, copy is given the match's metadata and the options in the match's
        // order. Without one, only the option list and the single flag from
        // LotteryPlays.anyEnabled are replaced.
        if (match != null) {
            List sorted = sortOptionsByIndex(match, unique);
            boolean resolvedSingle = LotteryPlays.anyEnabled(unique, single);
            String awayTeam = match.awayTeam;
            return MatchSelectionGroup.copy(group, match.lotteryType, match.lotteryTab, match.matchNo,
                    match.leagueName, match.matchTime, match.stopTime, match.homeTeam, awayTeam, match.updatedAt, null,
                    sorted, resolvedSingle, 1025);
        }
        return MatchSelectionGroup.copy(group, null, null, null, null, null, null, null, null, null, null,
                unique, LotteryPlays.anyEnabled(unique, single), 2047);
    }

    /**
     * Keeps only options whose play isSamePlay treats as equal to playName, and filters only
     * NORTH_SINGLE groups; other tabs pass through unchanged. A NORTH_SINGLE group losing every
     * option is dropped, and one losing some is copied with the kept options. An untouched group
     * is returned as the same object, so callers can detect a no-op with equals.
     */
    public static ArrayList filterByPlay(String playName, List groups) {
        ArrayList result = new ArrayList<>();
        for (MatchSelectionGroup group : (List<MatchSelectionGroup>) groups) {
            if (tabOf(group).equals("NORTH_SINGLE")) {
                ArrayList kept = new ArrayList<>();
                List options = group.selectedOptions;
                Iterator iterator = options.iterator();
                while (iterator.hasNext()) {
                    Object option = iterator.next();
                    if (isSamePlay(((SelectedOption) option).playName, playName)) {
                        kept.add(option);
                    }
                }
                // A group whose option count did not change is kept as the original object rather
                // than a copy.
                if (kept.isEmpty()) {
                    group = null;
                } else if (kept.size() != options.size()) {
                    group = MatchSelectionGroup.copy(group, null, null, null, null, null, null, null, null,
                            null, null, kept, LotteryPlays.anyEnabled(kept, group.single), 2047);
                }
            }
            if (group != null) {
                result.add(group);
            }
        }
        return result;
    }

    /**
     * Two records are the same match when their resolved tabs agree and either the ids are equal
     * or the fixture keys (number, date, teams) agree. A match re-issued under a new id therefore
     * still finds its stored group.
     */
    public static boolean isSameMatch(MatchSelectionGroup group, AlvaLiaMatch match) {
        String groupTab = group.lotteryTab;
        String resolvedGroupTab = StringHelpers.isBlank(groupTab) ? tabForLotteryType(group.lotteryType) : groupTab;
        String matchTab = match.lotteryTab;
        return resolvedGroupTab.equals(StringHelpers.isBlank(matchTab) ? tabForLotteryType(match.lotteryType) : matchTab)
                && (Intrinsics.areEqual(group.matchId, match.matchId)
                || Intrinsics.areEqual(groupMatchKey(group), matchKey(match)));
    }

    /**
     * Equal strings match at once. If canonicalPlayName knows both names, their canonical forms
     * are compared, so an alias equals its main name. Otherwise both are normalized and stripped
     * of all whitespace, so "A B" and "AB" count as the same play.
     */
    public static boolean isSamePlay(String left, String right) {
        if (left.equals(right)) {
            return true;
        }
        String leftCanonical = canonicalPlayName(left);
        String rightCanonical = canonicalPlayName(right);
        if (leftCanonical != null && rightCanonical != null) {
            return leftCanonical.equals(rightCanonical);
        }
        return removeSpaces(normalizePlayName(left)).equals(removeSpaces(normalizePlayName(right)));
    }

    /**
     * Replaces the stored dan ids for tab, or the global entry when tab is null, with danIds after
     * filtering them through selectDanIds. Ids of matches no longer in the slip, and ids beyond
     * the allowed count, are never written.
     */
    public static void saveDanMatchIds(Set danIds, LotteryType tab) {
        ArrayList options;
        if (tab == null) {
            options = allOptions();
        } else {
            options = optionsForTab(tab);
        }
        // The pass type of the current config sets the cap on dan ids, so the config is rebuilt
        // from the same options first.
        Iterable kept = selectDanIds(options, buildConfig(options, tab).parlayType, danIds);
        JSONArray array = new JSONArray();
        for (String id : (Iterable<String>) kept) {
            array.put(id);
        }
        String key = scopedKey(tab, danIdsKey());
        storage.put(key, array.toString());
    }

    /**
     * Stores the multiple clamped by coerceInIntRange to 1..50000, under the tab-scoped fold key
     * that buildConfig reads back with the same bounds.
     */
    public static void saveMultiple(int multiple, LotteryType tab) {
        String key = scopedKey(tab, "sports_lottery_fold:calculator:" + userScope);
        Integer clamped = LotteryHelpers.coerceInIntRange(multiple, 1, 50000);
        storage.put(key, clamped.toString());
    }

    /**
     * Normalizes and writes the slip. Groups are merged, optionally pruned against live matches,
     * dropped when empty, then merged again and sorted before selectionToJson serializes them.
     * toggleOption passes prune = false, so the group it just built is written with its options as
     * given; applyNorthSingle passes true.
     */
    public static void saveSelections(ArrayList selections, boolean prune) {
        JSONArray array = new JSONArray();
        ArrayList grouped = groupMatches(selections);
        ArrayList kept = new ArrayList<>();
        for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) grouped) {
            // A group whose pruning gives null is kept only if it still has options; with prune
            // off, only empty groups are dropped.
            if (prune) {
                MatchSelectionGroup pruned = pruneSelection(group);
                if (pruned != null) {
                    group = pruned;
                } else if (group.selectedOptions.isEmpty()) {
                    group = null;
                }
            } else if (group.selectedOptions.isEmpty()) {
                group = null;
            }
            if (group != null) {
                kept.add(group);
            }
        }
        // The second merge has the same reason as in allSelections: pruning can rewrite the fields
        // that groupMatchKey is built from.
        Iterator iterator = CollectionsExt.sortedWith(groupMatches(kept), sortComparators()).iterator();
        while (iterator.hasNext()) {
            array.put(selectionToJson((MatchSelectionGroup) iterator.next()));
        }
        String key = ViewUtil.concatStrings("sports_lottery_local_selections:calculator:", userScope);
        storage.put(key, array.toString());
    }

    /**
     * Thirty-one score options in list order with ids prefix_0 to prefix_30. Odds start at 5.20
     * and rise by 0.38, so index 12 gives 5.2 + 4.56 = "9.76". buildOptionKey reads the outcome
     * from the id suffix, so a score key holds the index, as in "BF::12", not the score text.
     */
    public static ArrayList buildScoreOptions(String prefix) {
        Iterable scores = ListsExt.listOf(new String[]{"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2",
                "5:0", "5:1", "5:2", "\u80dc\u5176\u4ed6", "0:0", "1:1", "2:2", "3:3", "\u5e73\u5176\u4ed6", "0:1", "0:2",
                "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "\u8d1f\u5176\u4ed6"});
        ArrayList options = new ArrayList<>(IterablesExt.collectionSizeOrDefault(scores));
        int index = 0;
        for (Object score : scores) {
            options.add(new LotteryOption(prefix + "_" + index, "\u6bd4\u5206", (String) score,
                    formatOdds(index * 0.38 + 5.2), null, false, null, 240));
            index++;
        }
        return options;
    }

    /**
     * Ten fixed sample fixtures for the BASKETBALL tab, five today and five tomorrow, numbered 301
     * to 305 on each day through weekdayMatchNo. Each stop time is five minutes before the start.
     */
    public static List basketballMatches() {
        AlvaLiaMatch[] matches = new AlvaLiaMatch[10];
        matches[0] = new AlvaLiaMatch("basketball_001", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(0, 301), "NBA", formatDate(0, "08:30"), formatDate(0, "08:25"),
                "\u6d1b\u6749\u77f6\u6e56\u4eba", "\u91d1\u5dde\u52c7\u58eb", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.85, 1.95, "-3.5", "+3.5", 1.72, 1.78, "226.5", 1.9, 1.88, 4.2), false);
        AlvaLiaMatch match2 = new AlvaLiaMatch("basketball_002", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(0, 302), "CBA", formatDate(0, "19:35"), formatDate(0, "19:30"),
                "\u5e7f\u4e1c\u534e\u5357\u864e", "\u8fbd\u5b81\u98de\u8c79", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(2.05, 1.68, "+4.5", "-4.5", 1.76, 1.74, "203.5", 1.91, 1.87, 5.1), true);
        AlvaLiaMatch match3 = new AlvaLiaMatch("basketball_003", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(0, 303), "WNBA", formatDate(0, "21:00"), formatDate(0, "20:55"),
                "\u7ebd\u7ea6\u81ea\u7531\u4eba", "\u62c9\u65af\u7ef4\u52a0\u65af\u738b\u724c", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.92, 1.82, "-1.5", "+1.5", 1.8, 1.76, "171.5", 1.88, 1.9, 4.7), false);
        AlvaLiaMatch match4 = new AlvaLiaMatch("basketball_004", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(0, 304), "\u6b27\u7bee\u8054", formatDate(0, "23:00"), formatDate(0, "22:55"),
                "\u7687\u5bb6\u9a6c\u5fb7\u91cc", "\u5df4\u585e\u7f57\u90a3", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.76, 2.08, "-2.5", "+2.5", 1.78, 1.76, "166.5", 1.87, 1.91, 4.6), true);
        AlvaLiaMatch match5 = new AlvaLiaMatch("basketball_005", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(0, 305), "NBL", formatDate(0, "20:00"), formatDate(0, "19:55"),
                "\u957f\u6c99\u6e7e\u7530\u52c7\u80dc", "\u5b89\u5fbd\u6587\u4e00", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(2.18, 1.6, "+5.5", "-5.5", 1.79, 1.75, "207.5", 1.93, 1.85, 5.3), false);
        AlvaLiaMatch match6 = new AlvaLiaMatch("basketball_006", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(1, 301), "NBA", formatDate(1, "09:00"), formatDate(1, "08:55"),
                "\u6ce2\u58eb\u987f\u51ef\u5c14\u7279\u4eba", "\u8fbe\u62c9\u65af\u72ec\u884c\u4fa0",
                "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.58, 2.22, "-6.5", "+6.5", 1.75, 1.79, "219.5", 1.89, 1.89, 3.8), true);
        AlvaLiaMatch match7 = new AlvaLiaMatch("basketball_007", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(1, 302), "CBA", formatDate(1, "19:35"), formatDate(1, "19:30"),
                "\u6d59\u6c5f\u7a20\u5dde", "\u5317\u4eac\u5317\u6c7d", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.72, 2.02, "-2.5", "+2.5", 1.77, 1.77, "198.5", 1.86, 1.92, 4.35), false);
        AlvaLiaMatch match8 = new AlvaLiaMatch("basketball_008", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(1, 303), "NBA", formatDate(1, "10:00"), formatDate(1, "09:55"),
                "\u4e39\u4f5b\u6398\u91d1", "\u83f2\u5c3c\u514b\u65af\u592a\u9633", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.66, 2.1, "-4.5", "+4.5", 1.74, 1.8, "224.5", 1.92, 1.86, 4.05), true);
        AlvaLiaMatch match9 = new AlvaLiaMatch("basketball_009", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(1, 304), "WNBA", formatDate(1, "08:00"), formatDate(1, "07:55"),
                "\u5eb7\u6d85\u72c4\u683c\u592a\u9633", "\u897f\u96c5\u56fe\u98ce\u66b4", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.88, 1.86, "-1.5", "+1.5", 1.8, 1.76, "168.5", 1.89, 1.89, 4.8), false);
        AlvaLiaMatch match10 = new AlvaLiaMatch("basketball_010", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                weekdayMatchNo(1, 305), "\u4e9a\u6d32\u676f", formatDate(1, "21:30"), formatDate(1, "21:25"),
                "\u4e2d\u56fd\u7537\u7bee", "\u65e5\u672c\u7537\u7bee", "\u9500\u552e\u4e2d",
                "\u672c\u5730\u793a\u4f8b",
                buildBasketballOptions(1.7, 2.06, "-3.5", "+3.5", 1.76, 1.78, "159.5", 1.88, 1.9, 4.55), true);
        matches[1] = match2;
        matches[2] = match3;
        matches[3] = match4;
        matches[4] = match5;
        matches[5] = match6;
        matches[6] = match7;
        matches[7] = match8;
        matches[8] = match9;
        matches[9] = match10;
        return ListsExt.listOf(matches);
    }

    /**
     * Counts distinct matches among flattened option rows by groupKey; three options spread over
     * two matches give 2.
     */
    public static int countMatches(List options) {
        ArrayList keys = new ArrayList<>(IterablesExt.collectionSizeOrDefault(options));
        for (Selection selection : (List<Selection>) options) {
            keys.add(groupKey(selection.matchId, selection.lotteryTab, selection.lotteryType));
        }
        return CollectionsExt.distinct(keys).size();
    }

    /**
     * Builds a fixed eighteen-option layout. It has two SF options, two RFSF options whose names
     * end with the given lines, two DXF options around total, and twelve SFC bands whose odds are
     * baseSfc plus fixed steps. Ids use the sf_, rf_, dxf_ and sfc_ prefixes buildOptionKey
     * expects, giving keys such as "SFC::07".
     */
    public static List buildBasketballOptions(double homeWin, double awayWin, String rfHomeLine, String rfAwayLine,
            double rfHomeOdds, double rfAwayOdds, String total, double over, double under, double baseSfc) {
        // Only the first away band has a floor, max(3.2, baseSfc - 0.3). A base of 3.8 gives 3.50,
        // while a base of 3.4 would give 3.20.
        return ListsExt.listOf(new LotteryOption[]{
                new LotteryOption("sf_3", "\u80dc\u8d1f", "\u4e3b\u80dc", formatOdds(homeWin), null, false, null, 240),
                new LotteryOption("sf_0", "\u80dc\u8d1f", "\u5ba2\u80dc", formatOdds(awayWin), null, false, null, 240),
                new LotteryOption("rf_3", "\u8ba9\u5206\u80dc\u8d1f", "\u8ba9\u5206\u4e3b\u80dc ".concat(rfHomeLine),
                        formatOdds(rfHomeOdds), null, false, null, 240),
                new LotteryOption("rf_0", "\u8ba9\u5206\u80dc\u8d1f", "\u8ba9\u5206\u5ba2\u80dc ".concat(rfAwayLine),
                        formatOdds(rfAwayOdds), null, false, null, 240),
                new LotteryOption("dxf_1", "\u5927\u5c0f\u5206", "\u5927 ".concat(total), formatOdds(over), null, false,
                        null, 240),
                new LotteryOption("dxf_0", "\u5927\u5c0f\u5206", "\u5c0f ".concat(total), formatOdds(under), null, false,
                        null, 240),
                new LotteryOption("sfc_01", "\u80dc\u5206\u5dee", "\u4e3b\u80dc1-5", formatOdds(baseSfc), null, false,
                        null, 240),
                new LotteryOption("sfc_02", "\u80dc\u5206\u5dee", "\u4e3b\u80dc6-10", formatOdds(baseSfc + 1.0), null,
                        false, null, 240),
                new LotteryOption("sfc_03", "\u80dc\u5206\u5dee", "\u4e3b\u80dc11-15", formatOdds(baseSfc + 1.8), null,
                        false, null, 240),
                new LotteryOption("sfc_04", "\u80dc\u5206\u5dee", "\u4e3b\u80dc16-20", formatOdds(baseSfc + 2.8), null,
                        false, null, 240),
                new LotteryOption("sfc_05", "\u80dc\u5206\u5dee", "\u4e3b\u80dc21-25", formatOdds(baseSfc + 4.2), null,
                        false, null, 240),
                new LotteryOption("sfc_06", "\u80dc\u5206\u5dee", "\u4e3b\u80dc26+", formatOdds(baseSfc + 6.0), null,
                        false, null, 240),
                new LotteryOption("sfc_07", "\u80dc\u5206\u5dee", "\u5ba2\u80dc1-5",
                        formatOdds(Math.max(3.2, baseSfc - 0.3)), null, false, null, 240),
                new LotteryOption("sfc_08", "\u80dc\u5206\u5dee", "\u5ba2\u80dc6-10", formatOdds(baseSfc + 0.6), null,
                        false, null, 240),
                new LotteryOption("sfc_09", "\u80dc\u5206\u5dee", "\u5ba2\u80dc11-15", formatOdds(baseSfc + 1.5), null,
                        false, null, 240),
                new LotteryOption("sfc_10", "\u80dc\u5206\u5dee", "\u5ba2\u80dc16-20", formatOdds(baseSfc + 2.6), null,
                        false, null, 240),
                new LotteryOption("sfc_11", "\u80dc\u5206\u5dee", "\u5ba2\u80dc21-25", formatOdds(baseSfc + 4.0), null,
                        false, null, 240),
                new LotteryOption("sfc_12", "\u80dc\u5206\u5dee", "\u5ba2\u80dc26+", formatOdds(baseSfc + 5.8), null,
                        false, null, 240)});
    }

    /**
     * Builds one MatchSelectionSummary per distinct groupKey in first-seen order. Each summary
     * takes the match fields of its bucket's first row and counts the rows. The list is then
     * sorted with a comparator from ComparatorFactory.
     */
    public static List summarizeOptions(ArrayList options) {
        LinkedHashMap byKey = new LinkedHashMap<>();
        for (Object item : options) {
            Selection selection = (Selection) item;
            String key = groupKey(selection.matchId, selection.lotteryTab, selection.lotteryType);
            Object bucket = byKey.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                byKey.put(key, bucket);
            }
            ((List) bucket).add(item);
        }
        ArrayList summaries = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) byKey.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            Selection first = (Selection) CollectionsExt.firstOrNull(value);
            MatchSelectionSummary summary;
            if (first == null) {
                summary = null;
            } else {
                int size = value.size();
                summary = new MatchSelectionSummary(first.matchId, first.lotteryTab, key, first.matchNo,
                        first.leagueName, first.homeTeam, first.awayTeam, size);
            }
            if (summary != null) {
                summaries.add(summary);
            }
        }
        return CollectionsExt.sortedWith(summaries, ComparatorFactory.compareBy(new ValueMapper(13), new ValueMapper(14)));
    }

    /**
     * Counts bets per combination size for the chosen pass types. Each comma-separated pass type
     * expands to sizes, and sizes above the number of non-empty groups are dropped. For each size,
     * every dan group (found by group key or bare id) is in each bet, and the remaining legs are
     * picked from the other groups with one option per picked group. Counts for equal sizes add
     * up, and each breakdown carries the multiple, the count and a stake of 2 per bet times the
     * multiple.
     */
    public static List computeWinnings(List groups, AlvaLiaBetConfig config) {
        ArrayList activeGroups = new ArrayList<>();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Object group = iterator.next();
            // Groups with no options take no part in counting or in the size limit; with none left
            // an empty list is returned.
            if (!((MatchSelectionGroup) group).selectedOptions.isEmpty()) {
                activeGroups.add(group);
            }
        }
        boolean empty = activeGroups.isEmpty();
        EmptyList emptyList = EmptyList.INSTANCE;
        if (empty) {
            return emptyList;
        }
        // A multiple below 1 is treated as 1.
        int multiple = config.fold;
        if (multiple < 1) {
            multiple = 1;
        }
        LinkedHashMap countsBySize = new LinkedHashMap<>();
        Iterable passTypes = StringHelpers.split(config.parlayType, new String[]{","}, 6);
        ArrayList sizes = new ArrayList<>();
        for (String passType : (Iterable<String>) passTypes) {
            String trimmed = StringHelpers.trim(passType).toString();
            List legSizes;
            // Combined labels N/M expand to fixed size lists, for example 3/4 to sizes 2 and 3 and
            // 6/63 to sizes 1 through 6. The size-1 label expands to 1. Any other label is tried
            // against the N/1 pattern; a label that fails it adds nothing.
            switch (trimmed) {
                case "2\u4e323":
                    legSizes = ListsExt.listOf(new Integer[]{1, 2});
                    break;
                case "3\u4e324":
                    legSizes = ListsExt.listOf(new Integer[]{2, 3});
                    break;
                case "3\u4e327":
                    legSizes = ListsExt.listOf(new Integer[]{1, 2, 3});
                    break;
                case "4\u4e325":
                    legSizes = ListsExt.listOf(new Integer[]{3, 4});
                    break;
                case "5\u4e326":
                    legSizes = ListsExt.listOf(new Integer[]{4, 5});
                    break;
                case "6\u4e327":
                    legSizes = ListsExt.listOf(new Integer[]{5, 6});
                    break;
                case "\u5355\u5173":
                    legSizes = com.bumptech.glide.e_2.I(1);
                    break;
                case "4\u4e3211":
                    legSizes = ListsExt.listOf(new Integer[]{2, 3, 4});
                    break;
                case "4\u4e3215":
                    legSizes = ListsExt.listOf(new Integer[]{1, 2, 3, 4});
                    break;
                case "5\u4e3216":
                    legSizes = ListsExt.listOf(new Integer[]{3, 4, 5});
                    break;
                case "5\u4e3226":
                    legSizes = ListsExt.listOf(new Integer[]{2, 3, 4, 5});
                    break;
                case "5\u4e3231":
                    legSizes = ListsExt.listOf(new Integer[]{1, 2, 3, 4, 5});
                    break;
                case "6\u4e3222":
                    legSizes = ListsExt.listOf(new Integer[]{4, 5, 6});
                    break;
                case "6\u4e3242":
                    legSizes = ListsExt.listOf(new Integer[]{3, 4, 5, 6});
                    break;
                case "6\u4e3257":
                    legSizes = ListsExt.listOf(new Integer[]{2, 3, 4, 5, 6});
                    break;
                case "6\u4e3263":
                    legSizes = ListsExt.listOf(new Integer[]{1, 2, 3, 4, 5, 6});
                    break;
                // For a plain N/1 label, the digits before the separator are parsed, so 10/1 gives
                // size 10 without a case of its own.
                default: {
                    Pattern pattern = Pattern.compile("^(\\d+)\u4e321$");
                    String candidate = StringHelpers.trim(passType).toString();
                    Matcher matcher = pattern.matcher(candidate);
                    MatchResultWrapper match = SupportUtils.findMatch(matcher, 0, candidate);
                    if (match != null) {
                        String digits = (String) CollectionsExt.getOrNull(match.getGroupValues(), 1);
                        if (digits != null) {
                            Number parsed = NumberParser.toIntOrNull(digits);
                            if (parsed != null) {
                                legSizes = com.bumptech.glide.e_2.I(parsed.intValue());
                                break;
                            }
                        }
                    }
                    legSizes = emptyList;
                    break;
                }
            }
            MutableCollectionsExt.addAll(sizes, legSizes);
        }
        ArrayList validSizes = new ArrayList<>();
        for (Object size : sizes) {
            int value = ((Number) size).intValue();
            // Sizes above the number of active groups cannot be filled. With 3 groups, a 4/1 label
            // contributes nothing and its size never appears in the result.
            if (value > 0 && value <= activeGroups.size()) {
                validSizes.add(size);
            }
        }
        for (Number number : (ArrayList<Number>) validSizes) {
            int size = number.intValue();
            ArrayList danGroups = new ArrayList<>();
            Iterator groupIterator = activeGroups.iterator();
            Set danIds;
            while (true) {
                boolean hasNext = groupIterator.hasNext();
                danIds = config.danMatchIds;
                if (!hasNext) {
                    break;
                }
                Object item = groupIterator.next();
                MatchSelectionGroup group = (MatchSelectionGroup) item;
                // A group is a dan when the set holds either its group key or its bare match id,
                // the two forms selectDanIds can keep.
                if (!danIds.contains(groupKey(group.matchId, group.lotteryTab, group.lotteryType))
                        && !danIds.contains(group.matchId)) {
                    continue;
                }
                danGroups.add(item);
            }
            long betCount;
            // More dan groups than the size means no combination can hold them all, so the size
            // gets 0 bets.
            if (danGroups.size() > size) {
                betCount = 0L;
            } else {
                ArrayList otherGroups = new ArrayList<>();
                for (Object item : activeGroups) {
                    MatchSelectionGroup group = (MatchSelectionGroup) item;
                    if (!danIds.contains(groupKey(group.matchId, group.lotteryTab, group.lotteryType))
                            && !danIds.contains(group.matchId)) {
                        otherGroups.add(item);
                    }
                }
                // Every dan group is in every bet, so each multiplies the count by its number of
                // options.
                long danProduct = 1L;
                for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) danGroups) {
                    int optionCount = group.selectedOptions.size();
                    if (optionCount < 1) {
                        optionCount = 1;
                    }
                    danProduct *= (long) optionCount;
                }
                ArrayList optionCounts = new ArrayList<>(IterablesExt.collectionSizeOrDefault(otherGroups));
                for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) otherGroups) {
                    optionCounts.add(Integer.valueOf(group.selectedOptions.size()));
                }
                // Legs still to fill after the dans; the guard below covers a negative value even
                // though the branch above already excludes it.
                int remaining = size - danGroups.size();
                long combinations;
                if (remaining < 0) {
                    combinations = 0L;
                } else if (remaining == 0) {
                    combinations = 1L;
                } else {
                    // ways[k]: number of picks of k groups with one option from each
                    long[] ways = new long[remaining + 1];
                    ways[0] = 1L;
                    for (Number count : (ArrayList<Number>) optionCounts) {
                        int optionCount = count.intValue();
                        for (int k = remaining; k > 0; k--) {
                            long previous = ways[k];
                            // A take-or-skip update run from high k down, so each group is used at
                            // most once: ways[k] gains ways[k-1] times the group's option count.
                            // With remaining 1 and counts 3 and 1, ways[1] goes 0, then 3, then 4.
                            ways[k] = ways[k - 1] * optionCount + previous;
                        }
                    }
                    combinations = ways[remaining];
                }
                // For example, one dan group with 2 options, others with 3 and 1 options, and size
                // 2 give 2 × 4 = 8 bets.
                betCount = danProduct * combinations;
            }
            // The count is added onto any earlier value for the size. A size produced by two pass
            // types, such as 2 from both 2/1 and 2/3, is therefore counted twice in one breakdown.
            Integer key = size;
            Long previousCount = (Long) countsBySize.get(size);
            countsBySize.put(key, (previousCount != null ? previousCount.longValue() : 0L) + betCount);
        }
        ArrayList breakdowns = new ArrayList<>(countsBySize.size());
        for (Map.Entry entry : (Set<Map.Entry>) countsBySize.entrySet()) {
            int size = ((Number) entry.getKey()).intValue();
            long count = ((Number) entry.getValue()).longValue();
            // The stake is 2 per bet times the multiple, so 8 bets at multiple 3 give 48. Size 1
            // is labelled with the size-1 label; any other size is labelled N followed by the /1
            // suffix.
            breakdowns.add(new ParlayBreakdown(multiple, count, multiple * (2L * count),
                    size == 1 ? "\u5355\u5173" : ViewUtil.concatIntString(size, "\u4e321")));
        }
        return breakdowns;
    }

    public static ChainedComparator sortComparators() {
        return ComparatorFactory.compareBy(new ValueMapper(12), new ValueMapper(15), new ValueMapper(16));
    }

    /**
     * Sums the bet counts of computeWinnings and prices them the same way, 2 per bet times a
     * multiple of at least 1. The total therefore equals the sum of the breakdown stakes.
     */
    public static BetSummary computeSummary(List groups, AlvaLiaBetConfig config) {
        Iterator iterator = computeWinnings(groups, config).iterator();
        long betCount = 0L;
        while (iterator.hasNext()) {
            betCount += ((ParlayBreakdown) iterator.next()).betCount;
        }
        int multiple = config.fold;
        if (multiple < 1) {
            multiple = 1;
        }
        return new BetSummary(betCount, 2L * betCount * multiple, multiple);
    }

    /**
     * Key of a live option, built from its own play, id and name exactly as toggleOption builds it
     * when comparing.
     */
    public static String optionKey(LotteryOption option) {
        String optionName = option.optionName;
        return buildOptionKey(option.playName, option.optionId, optionName);
    }

    /**
     * Builds binding:account, using "unbound" for a blank binding and "guest" for a blank stored
     * ACCOUNT. Only a real change resets scopeTime and clears scopeCache. storage itself is kept,
     * and since its keys embed the scope, another account's entries stay in memory under their own
     * keys.
     */
    public static void updateUserScope(String bindingId) {
        String bound = StringHelpers.isBlank(bindingId) ? "unbound" : bindingId;
        String account = PrefsStore.getString("ACCOUNT");
        String accountName = StringHelpers.isBlank(account) ? "guest" : account;
        String scope = bound + ":" + accountName;
        // A repeated call with the same scope leaves scopeTime and scopeCache as they are.
        if (!Intrinsics.areEqual(userScope, scope)) {
            scopeTime = System.currentTimeMillis();
            scopeCache.clear();
        }
        userScope = scope;
    }

    /**
     * Deletes all whitespace, unlike collapseSpaces which keeps one space between words. Used
     * where play names must compare equal regardless of spacing.
     */
    public static String removeSpaces(String raw) {
        Pattern pattern = Pattern.compile("\\s+");
        return pattern.matcher(raw).replaceAll("");
    }

    /**
     * Maps each option id of the match to its position in match.options. It then sorts the
     * selected options with a comparator built from that map, the match and a further ValueMapper
     * key.
     */
    public static List sortOptionsByIndex(AlvaLiaMatch match, ArrayList selected) {
        Iterable options = match.options;
        ArrayList indexed = new ArrayList<>(IterablesExt.collectionSizeOrDefault(options));
        int index = 0;
        for (Object option : options) {
            String optionId = ((LotteryOption) option).optionId;
            Integer position = index;
            indexed.add(new Pair(optionId, position));
            index++;
        }
        Map positionById = MapsExt.toMap(indexed);
        return CollectionsExt.sortedWith(selected, ComparatorFactory.compareBy(new IndexSelector(6, positionById),
                new IndexSelector(7, match), new ValueMapper(17)));
    }

    /**
     * A null tab addresses the global entry. Otherwise the tab code is joined after the key, so
     * each tab keeps its own pass type, multiple and dan ids under the same base key.
     */
    public static String scopedKey(LotteryType tab, String key) {
        if (tab == null) {
            return key;
        }
        return ViewHelper.builder2(key, "_").append(tab.code).toString();
    }

    /**
     * Prefers the key saved with the option and rebuilds it through buildOptionKey only when
     * blank, so a stored key stays fixed even if option naming changes later.
     */
    public static String selectionKey(SelectedOption option) {
        String key = option.selectionKey;
        if (StringHelpers.isBlank(key)) {
            String optionId = option.optionId;
            String optionName = option.optionName;
            return buildOptionKey(option.playName, optionId, optionName);
        }
        return key;
    }

    /**
     * Searches the named tab's match list first, then every tab in LotteryType order, the named
     * one included again. It returns the first match with an equal id, or null. An unknown or
     * blank tab code goes straight to the full search.
     */
    public static AlvaLiaMatch findMatch(String matchId, String lotteryTab) {
        LotteryType tab = TabLookup.fromCode(lotteryTab);
        LotteryCalc calc = INSTANCE;
        if (tab != null) {
            Iterator iterator = calc.matchesForTab(tab).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((AlvaLiaMatch) candidate).matchId, matchId));
            AlvaLiaMatch found = (AlvaLiaMatch) candidate;
            if (found != null) {
                return found;
            }
        }
        // Fallback over all tabs, so a stored group with a wrong or missing tab still finds its
        // match by id.
        LotteryType[] tabs = LotteryType.values();
        for (LotteryType otherTab : tabs) {
            Iterator iterator = calc.matchesForTab(otherTab).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((AlvaLiaMatch) candidate).matchId, matchId));
            AlvaLiaMatch found = (AlvaLiaMatch) candidate;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same fixture key as groupMatchKey, built for a live match. Both must stay in step for
     * isSameMatch to compare a group with a match.
     */
    public static String matchKey(AlvaLiaMatch match) {
        String lotteryTab = match.lotteryTab;
        String tab = StringHelpers.isBlank(lotteryTab) ? tabForLotteryType(match.lotteryType) : lotteryTab;
        String matchTime = match.matchTime;
        // The stop time is used when the match time is blank, so the date part can still be found.
        String time = StringHelpers.isBlank(matchTime) ? match.stopTime : matchTime;
        return joinKey(tab, match.matchId, match.matchNo, time, match.homeTeam, match.awayTeam);
    }

    /**
     * After whitespace is removed, four play names are returned in a fixed form, one of them an
     * alias mapped to the JQ play name. Any other name is only trimmed, so its inner spaces
     * survive.
     */
    public static String normalizePlayName(String playName) {
        switch (removeSpaces(playName)) {
            case "\u603b\u8fdb\u7403":
                return "\u603b\u8fdb\u7403";
            case "\u8fdb\u7403\u6570":
                return "\u603b\u8fdb\u7403";
            case "\u4e0a\u4e0b\u5355\u53cc":
                return "\u4e0a\u4e0b\u5355\u53cc";
            case "\u80dc\u8d1f\u8fc7\u5173":
                return "\u80dc\u8d1f\u8fc7\u5173";
            default:
                break;
        }
        return StringHelpers.trim(playName).toString();
    }

    /**
     * Fixture key of a stored group: resolved tab plus number, date and teams. groupMatches merges
     * groups by it.
     */
    public static String groupMatchKey(MatchSelectionGroup group) {
        String lotteryTab = group.lotteryTab;
        String tab = StringHelpers.isBlank(lotteryTab) ? tabForLotteryType(group.lotteryType) : lotteryTab;
        String matchTime = group.matchTime;
        String time = StringHelpers.isBlank(matchTime) ? group.stopTime : matchTime;
        return joinKey(tab, group.matchId, group.matchNo, time, group.homeTeam, group.awayTeam);
    }

    /**
     * Takes the first H:MM or HH:MM time that does not touch other digits; the hour passes through
     * StringHelpers.padHour and the minutes are kept as written. Text without such a time gives
     * "--:--". The lookarounds stop a run such as "123:45" from yielding "23:45".
     */
    public static String extractTime(String value) {
        Pattern pattern = Pattern.compile("(?<!\\d)(\\d{1,2}):(\\d{2})(?!\\d)");
        String trimmed = StringHelpers.trim(value).toString();
        Matcher matcher = pattern.matcher(trimmed);
        MatchResultWrapper match = SupportUtils.findMatch(matcher, 0, trimmed);
        if (match == null) {
            return "--:--";
        }
        return StringHelpers.padHour((String) ((MatchGroupList) match.getGroupValues()).get(1)) + ":"
                + ((MatchGroupList) match.getGroupValues()).get(2);
    }

    /**
     * Builds tab::number::MM-dd::home::away and drops blank parts. The number and team names lose
     * all whitespace, and only the first two-digit-dash-two-digit run of the time is kept. If all
     * three parts are blank, the match id is used, giving tab::id. For example, tab FOOTBALL,
     * number "A 7", no date and teams "X Y" and "Z" give "FOOTBALL::A7::XY::Z".
     */
    public static String joinKey(String lotteryTab, String matchId, String matchNo, String matchTime, String homeTeam,
            String awayTeam) {
        Pattern spaces = Pattern.compile("\\s+");
        // Whitespace is removed, not collapsed, so numbers typed with or without spaces give the
        // same key.
        String compactNo = StringHelpers.trim(spaces.matcher(matchNo).replaceAll("")).toString();
        Pattern datePattern = Pattern.compile("\\d{2}-\\d{2}");
        Matcher matcher = datePattern.matcher(matchTime);
        MatchResultWrapper dateMatch = SupportUtils.findMatch(matcher, 0, matchTime);
        String date;
        if (dateMatch != null) {
            date = dateMatch.value();
        } else {
            date = null;
        }
        // A time without a date contributes nothing rather than an empty segment, because blank
        // parts are filtered below.
        String datePart = date == null ? "" : date;
        String[] parts = new String[3];
        parts[0] = compactNo;
        parts[1] = datePart;
        String teams = ViewHelper.join3(homeTeam, "::", awayTeam);
        Pattern teamSpaces = Pattern.compile("\\s+");
        parts[2] = StringHelpers.trim(teamSpaces.matcher(teams).replaceAll("")).toString();
        Iterable allParts = ListsExt.listOf(parts);
        ArrayList nonBlank = new ArrayList<>();
        for (Object part : allParts) {
            if (!StringHelpers.isBlank((String) part)) {
                nonBlank.add(part);
            }
        }
        String joined = CollectionsExt.joinToString(nonBlank, "::", null, null, null, 62);
        // Falling back to the id keeps fixtures without any descriptive data apart from each
        // other.
        return lotteryTab + "::" + (StringHelpers.isBlank(joined) ? matchId : joined);
    }

    /**
     * Removes the leading prefix label that northSingleMatches puts before its numbers, plus the
     * spaces after it. If nothing would remain, the trimmed input is returned, so a number made
     * only of that label is not blanked.
     */
    public static String stripNorthSinglePrefix(String matchNo) {
        String trimmed = StringHelpers.trim(matchNo).toString();
        Pattern pattern = Pattern.compile("^\u5317\u5355\\s*");
        String stripped = pattern.matcher(trimmed).replaceAll("");
        if (StringHelpers.isBlank(stripped)) {
            return trimmed;
        }
        return stripped;
    }

    /**
     * Writes the field names parseSelection reads back. It stores the effective selectionKey, so
     * the next load does not need to rebuild it.
     */
    public static JSONObject selectionToJson(MatchSelectionGroup group) {
        try {
            JSONObject object = new JSONObject();
            object.put("matchId", group.matchId);
            object.put("lotteryType", group.lotteryType);
            object.put("lotteryTab", group.lotteryTab);
            object.put("matchNo", group.matchNo);
            object.put("leagueName", group.leagueName);
            object.put("matchTime", group.matchTime);
            object.put("stopTime", group.stopTime);
            object.put("homeTeam", group.homeTeam);
            object.put("awayTeam", group.awayTeam);
            object.put("updatedAt", group.updatedAt);
            object.put("selectedAt", group.selectedAt);
            JSONArray array = new JSONArray();
            for (SelectedOption option : (List<SelectedOption>) group.selectedOptions) {
                JSONObject optionObject = new JSONObject();
                optionObject.put("optionId", option.optionId);
                optionObject.put("playName", option.playName);
                optionObject.put("optionName", option.optionName);
                optionObject.put("odds", option.odds);
                optionObject.put("trend", option.trend);
                optionObject.put("changed", option.changed);
                optionObject.put("selectedAt", option.selectedAt);
                optionObject.put("selectionKey", selectionKey(option));
                Object singleAllowed = option.singleAllowed;
                // A null flag is written as JSONObject.NULL. parseSelection's isNull test turns
                // that back into null, so unset stays apart from false across a save and load.
                if (singleAllowed == null) {
                    singleAllowed = JSONObject.NULL;
                }
                optionObject.put("singleAllowed", singleAllowed);
                array.put(optionObject);
            }
            object.put("selectedOptions", array);
            object.put("single", group.single);
            return object;
        } catch (Throwable undeclared$) {
            // JSON errors are rethrown unchanged through rethrow$, so callers see the original
            // exception although this method declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Twelve fixed FOOTBALL fixtures, six today and six tomorrow, numbered 1 to 6 on each day.
     * Each has three result odds and three handicap odds for buildFootballOptions, and each stop
     * time is five minutes before the start.
     */
    public static List footballMatches() {
        return ListsExt.listOf(new AlvaLiaMatch[]{new AlvaLiaMatch("football_001", "\u7ade\u5f69\u8db3\u7403",
                "FOOTBALL", weekdayMatchNo(0, 1), "\u82f1\u8d85", formatDate(0, "20:30"), formatDate(0, "20:25"),
                "\u5229\u7269\u6d66", "\u897f\u6c49\u59c6\u8054", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                buildFootballOptions("-1",
                        ListsExt.listOf(new Double[]{Double.valueOf(1.35), Double.valueOf(4.8), Double.valueOf(7.5)}),
                        ListsExt.listOf(new Double[]{Double.valueOf(2.1), Double.valueOf(3.5), Double.valueOf(2.8)})),
                true),
                new AlvaLiaMatch("football_002", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(0, 2),
                        "\u897f\u7532", formatDate(0, "22:00"), formatDate(0, "21:55"),
                        "\u6bd4\u5229\u4e9a\u96f7\u4e9a\u5c14", "\u9a6c\u5fb7\u91cc\u7ade\u6280", "\u9500\u552e\u4e2d",
                        "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("+1",
                                ListsExt.listOf(new Double[]{Double.valueOf(2.88), Double.valueOf(3.15),
                                        Double.valueOf(2.2)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(1.58), Double.valueOf(3.75),
                                        Double.valueOf(4.7)})),
                        false),
                new AlvaLiaMatch("football_003", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(0, 3),
                        "\u5fb7\u7532", formatDate(0, "21:00"), formatDate(0, "20:55"), "\u62dc\u4ec1\u6155\u5c3c\u9ed1",
                        "\u591a\u7279\u8499\u5fb7", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-1",
                                ListsExt.listOf(new Double[]{Double.valueOf(1.62), Double.valueOf(4.1),
                                        Double.valueOf(4.6)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(2.72), Double.valueOf(3.7),
                                        Double.valueOf(2.08)})),
                        true),
                new AlvaLiaMatch("football_004", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(0, 4),
                        "\u610f\u7532", formatDate(0, "23:15"), formatDate(0, "23:10"), "\u56fd\u9645\u7c73\u5170",
                        "\u7f57\u9a6c", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-1",
                                ListsExt.listOf(new Double[]{Double.valueOf(1.88), Double.valueOf(3.35),
                                        Double.valueOf(3.55)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(3.75), Double.valueOf(3.55),
                                        Double.valueOf(1.76)})),
                        false),
                new AlvaLiaMatch("football_005", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(0, 5),
                        "\u8461\u8d85", formatDate(0, "23:45"), formatDate(0, "23:40"), "\u672c\u83f2\u5361",
                        "\u6ce2\u5c14\u56fe", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("0",
                                ListsExt.listOf(new Double[]{Double.valueOf(2.18), Double.valueOf(3.2),
                                        Double.valueOf(2.86)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(2.18), Double.valueOf(3.2),
                                        Double.valueOf(2.86)})),
                        true),
                new AlvaLiaMatch("football_006", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(0, 6),
                        "\u745e\u5178\u8d85", formatDate(0, "19:00"), formatDate(0, "18:55"), "\u9a6c\u5c14\u9ed8",
                        "\u54e5\u5fb7\u5821", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-1",
                                ListsExt.listOf(new Double[]{Double.valueOf(1.78), Double.valueOf(3.45),
                                        Double.valueOf(3.92)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(3.2), Double.valueOf(3.58),
                                        Double.valueOf(1.88)})),
                        false),
                new AlvaLiaMatch("football_007", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(1, 1),
                        "\u65e5\u804c", formatDate(1, "18:00"), formatDate(1, "17:55"), "\u6a2a\u6ee8\u6c34\u624b",
                        "\u795e\u6237\u80dc\u5229\u8239", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-1",
                                ListsExt.listOf(new Double[]{Double.valueOf(2.05), Double.valueOf(3.45),
                                        Double.valueOf(2.95)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(4.05), Double.valueOf(3.8),
                                        Double.valueOf(1.62)})),
                        true),
                new AlvaLiaMatch("football_008", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(1, 2),
                        "\u6cd5\u7532", formatDate(1, "20:00"), formatDate(1, "19:55"),
                        "\u5df4\u9ece\u5723\u65e5\u8033\u66fc", "\u91cc\u6602", "\u9500\u552e\u4e2d",
                        "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-2",
                                ListsExt.listOf(new Double[]{Double.valueOf(1.42), Double.valueOf(4.55),
                                        Double.valueOf(6.2)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(2.42), Double.valueOf(4.05),
                                        Double.valueOf(2.26)})),
                        true),
                new AlvaLiaMatch("football_009", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(1, 3),
                        "\u8377\u7532", formatDate(1, "22:30"), formatDate(1, "22:25"), "\u963f\u8d3e\u514b\u65af",
                        "\u8d39\u8036\u8bfa\u5fb7", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("0",
                                ListsExt.listOf(new Double[]{Double.valueOf(2.28), Double.valueOf(3.55),
                                        Double.valueOf(2.55)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(2.28), Double.valueOf(3.55),
                                        Double.valueOf(2.55)})),
                        false),
                new AlvaLiaMatch("football_010", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(1, 4),
                        "\u6fb3\u8d85", formatDate(1, "16:30"), formatDate(1, "16:25"), "\u6089\u5c3cFC",
                        "\u58a8\u5c14\u672c\u57ce", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("+1",
                                ListsExt.listOf(new Double[]{Double.valueOf(2.72), Double.valueOf(3.4),
                                        Double.valueOf(2.18)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(1.52), Double.valueOf(3.88),
                                        Double.valueOf(4.95)})),
                        true),
                new AlvaLiaMatch("football_011", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(1, 5),
                        "\u7f8e\u804c\u8054", formatDate(1, "08:30"), formatDate(1, "08:25"),
                        "\u8fc8\u963f\u5bc6\u56fd\u9645", "\u7ebd\u7ea6\u7ea2\u725b", "\u9500\u552e\u4e2d",
                        "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-1",
                                ListsExt.listOf(new Double[]{Double.valueOf(1.72), Double.valueOf(3.82),
                                        Double.valueOf(3.78)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(2.98), Double.valueOf(3.65),
                                        Double.valueOf(1.96)})),
                        false),
                new AlvaLiaMatch("football_012", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", weekdayMatchNo(1, 6),
                        "\u97e9\u804c", formatDate(1, "18:30"), formatDate(1, "18:25"), "\u851a\u5c71HD",
                        "\u9996\u5c14FC", "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b",
                        buildFootballOptions("-1",
                                ListsExt.listOf(new Double[]{Double.valueOf(1.96), Double.valueOf(3.18),
                                        Double.valueOf(3.4)}),
                                ListsExt.listOf(new Double[]{Double.valueOf(3.82), Double.valueOf(3.42),
                                        Double.valueOf(1.72)})),
                        true)});
    }

    /**
     * Reads one match object from a tab payload. Missing strings become empty strings, trend
     * defaults to "SAME", source defaults to a fixed literal, and a missing options array is read
     * as empty. Non-object array entries are skipped.
     */
    public static AlvaLiaMatch parseMatch(JSONObject object) {
        ArrayList options = new ArrayList<>();
        JSONArray array = object.optJSONArray("options");
        if (array == null) {
            array = new JSONArray();
        }
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = array.optJSONObject(index);
            if (item != null) {
                String optionId = item.optString("optionId");
                String playName = ViewUtil.optStringChecked(optionId, "optString(...)", item, "playName",
                        "optString(...)");
                String optionName = item.optString("optionName");
                String odds = ViewUtil.optStringChecked(optionName, "optString(...)", item, "odds",
                        "optString(...)");
                String trend = item.optString("trend", "SAME");
                boolean changed = item.optBoolean("changed");
                // singleAllowed is null when the field is absent or JSON null, keeping unset apart
                // from an explicit false.
                Boolean singleAllowed = item.has("singleAllowed") && !item.isNull("singleAllowed")
                        ? Boolean.valueOf(item.optBoolean("singleAllowed")) : null;
                options.add(new LotteryOption(optionId, playName, optionName, odds, trend, changed, singleAllowed, 128));
            }
        }
        String matchId = object.optString("matchId");
        String lotteryType = ViewUtil.optStringChecked(matchId, "optString(...)", object, "lotteryType",
                "optString(...)");
        String lotteryTab = object.optString("lotteryTab");
        String matchNo = ViewUtil.optStringChecked(lotteryTab, "optString(...)", object, "matchNo",
                "optString(...)");
        String leagueName = object.optString("leagueName");
        String matchTime = ViewUtil.optStringChecked(leagueName, "optString(...)", object, "matchTime",
                "optString(...)");
        String stopTime = object.optString("stopTime");
        String homeTeam = ViewUtil.optStringChecked(stopTime, "optString(...)", object, "homeTeam",
                "optString(...)");
        String awayTeam = object.optString("awayTeam");
        String status = ViewUtil.optStringChecked(awayTeam, "optString(...)", object, "status", "optString(...)");
        String updatedAt = object.optString("updatedAt");
        boolean single = object.optBoolean("single");
        String source = object.optString("source", "nami_mock");
        String sellStatus = ViewUtil.optStringChecked(source, "optString(...)", object, "sellStatus",
                "optString(...)");
        boolean oddsChanged = object.optBoolean("oddsChanged");
        boolean stale = object.optBoolean("stale");
        return new AlvaLiaMatch(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime,
                homeTeam, awayTeam, status, updatedAt, single, options, source, sellStatus, oddsChanged, stale);
    }

    /**
     * Puts six result options first: three SPF options with ids spf_3, spf_1 and spf_0, and three
     * RQSPF options with ids rq_3, rq_1 and rq_0 whose names end with the handicap. Goal,
     * half/full and score options follow. Missing odds entries default to 2.0, 3.0 and 3.5 for
     * results and to 2.0, 3.5 and 2.8 for handicap.
     */
    public static ArrayList buildFootballOptions(String handicap, List odds, List handicapOdds) {
        int size = odds.size();
        Object defaultOdds = 2.0;
        String homeOdds = formatOdds(((Number) (size > 0 ? odds.get(0) : defaultOdds)).doubleValue());
        LotteryOption home = new LotteryOption("spf_3", "\u80dc\u5e73\u8d1f", "\u4e3b\u80dc", homeOdds, null, false,
                null, 240);
        String drawOdds = formatOdds(((Number) (1 < odds.size() ? odds.get(1) : Double.valueOf(3.0))).doubleValue());
        LotteryOption draw = new LotteryOption("spf_1", "\u80dc\u5e73\u8d1f", "\u5e73\u5c40", drawOdds, null, false,
                null, 240);
        String awayOdds = formatOdds(((Number) (2 < odds.size() ? odds.get(2) : Double.valueOf(3.5))).doubleValue());
        LotteryOption away = new LotteryOption("spf_0", "\u80dc\u5e73\u8d1f", "\u5ba2\u80dc", awayOdds, null, false,
                null, 240);
        String handicapWinName = "\u8ba9\u80dc ".concat(handicap);
        String handicapWinOdds = formatOdds(
                ((Number) (handicapOdds.size() > 0 ? handicapOdds.get(0) : defaultOdds)).doubleValue());
        LotteryOption handicapWin = new LotteryOption("rq_3", "\u8ba9\u7403\u80dc\u5e73\u8d1f", handicapWinName,
                handicapWinOdds, null, false, null, 240);
        String handicapDrawName = "\u8ba9\u5e73 ".concat(handicap);
        String handicapDrawOdds = formatOdds(
                ((Number) (1 < handicapOdds.size() ? handicapOdds.get(1) : Double.valueOf(3.5))).doubleValue());
        LotteryOption handicapDraw = new LotteryOption("rq_1", "\u8ba9\u7403\u80dc\u5e73\u8d1f", handicapDrawName,
                handicapDrawOdds, null, false, null, 240);
        String handicapLoseName = "\u8ba9\u8d1f ".concat(handicap);
        Object handicapLoseValue = 2 < handicapOdds.size() ? handicapOdds.get(2) : Double.valueOf(2.8);
        LotteryOption[] resultOptions = new LotteryOption[6];
        resultOptions[0] = home;
        String handicapLoseOdds = formatOdds(((Number) handicapLoseValue).doubleValue());
        LotteryOption handicapLose = new LotteryOption("rq_0", "\u8ba9\u7403\u80dc\u5e73\u8d1f", handicapLoseName,
                handicapLoseOdds, null, false, null, 240);
        resultOptions[1] = draw;
        resultOptions[2] = away;
        resultOptions[3] = handicapWin;
        resultOptions[4] = handicapDraw;
        resultOptions[5] = handicapLose;
        return CollectionsExt.plus(CollectionsExt.plus(CollectionsExt.plus(ListsExt.listOf(resultOptions),
                buildGoalOptions("jq")), buildHalfFullOptions("bqc")), buildScoreOptions("bf"));
    }

    /**
     * Reads a group in the format selectionToJson writes. The stored selectionKey is taken as
     * read, and a blank one is later rebuilt by selectionKey. single defaults to false.
     */
    public static MatchSelectionGroup parseSelection(JSONObject object) {
        ArrayList options = new ArrayList<>();
        JSONArray array = object.optJSONArray("selectedOptions");
        if (array == null) {
            array = new JSONArray();
        }
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = array.optJSONObject(index);
            if (item != null) {
                String optionId = item.optString("optionId");
                String playName = item.optString("playName");
                // Play names are normalized on load, so spacing variants saved earlier compare
                // equal from the start.
                String normalizedPlay = normalizePlayName(playName);
                String optionName = item.optString("optionName");
                String odds = ViewUtil.optStringChecked(optionName, "optString(...)", item, "odds",
                        "optString(...)");
                String trend = item.optString("trend", "SAME");
                boolean changed = item.optBoolean("changed");
                String selectedAt = item.optString("selectedAt");
                String storedKey = ViewUtil.optStringChecked(selectedAt, "optString(...)", item, "selectionKey",
                        "optString(...)");
                Boolean singleAllowed = item.has("singleAllowed") && !item.isNull("singleAllowed")
                        ? Boolean.valueOf(item.optBoolean("singleAllowed")) : null;
                options.add(new SelectedOption(optionId, normalizedPlay, optionName, odds, trend, changed, selectedAt,
                        storedKey, singleAllowed));
            }
        }
        String matchId = object.optString("matchId");
        String lotteryType = ViewUtil.optStringChecked(matchId, "optString(...)", object, "lotteryType",
                "optString(...)");
        String lotteryTab = object.optString("lotteryTab");
        String matchNo = ViewUtil.optStringChecked(lotteryTab, "optString(...)", object, "matchNo",
                "optString(...)");
        String leagueName = object.optString("leagueName");
        String matchTime = ViewUtil.optStringChecked(leagueName, "optString(...)", object, "matchTime",
                "optString(...)");
        String stopTime = object.optString("stopTime");
        String homeTeam = ViewUtil.optStringChecked(stopTime, "optString(...)", object, "homeTeam",
                "optString(...)");
        String awayTeam = object.optString("awayTeam");
        String updatedAt = ViewUtil.optStringChecked(awayTeam, "optString(...)", object, "updatedAt",
                "optString(...)");
        String selectedAt = object.optString("selectedAt");
        // Groups without the flag are read as not single.
        boolean single = object.optBoolean("single", false);
        return new MatchSelectionGroup(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime,
                homeTeam, awayTeam, updatedAt, selectedAt, options, single);
    }

    /**
     * Base key for dan ids in the current scope; callers add the tab through scopedKey.
     */
    public static String danIdsKey() {
        return ViewUtil.concatStrings("sports_lottery_dan_match_ids:calculator:", userScope);
    }

    /**
     * Reads a flat legacy row into a Selection, one row per chosen option. mergeParlays later
     * folds the rows of one match into a group.
     */
    public static Selection parseOption(JSONObject object) {
        String key = object.optString("key");
        String matchId = ViewUtil.optStringChecked(key, "optString(...)", object, "matchId", "optString(...)");
        String lotteryType = object.optString("lotteryType");
        String lotteryTab = ViewUtil.optStringChecked(lotteryType, "optString(...)", object, "lotteryTab",
                "optString(...)");
        String matchNo = object.optString("matchNo");
        String leagueName = ViewUtil.optStringChecked(matchNo, "optString(...)", object, "leagueName",
                "optString(...)");
        String matchTime = object.optString("matchTime");
        String homeTeam = ViewUtil.optStringChecked(matchTime, "optString(...)", object, "homeTeam",
                "optString(...)");
        String awayTeam = object.optString("awayTeam");
        String playName = ViewUtil.optStringChecked(awayTeam, "optString(...)", object, "playName",
                "optString(...)");
        String optionName = object.optString("optionName");
        String odds = ViewUtil.optStringChecked(optionName, "optString(...)", object, "odds", "optString(...)");
        String updatedAt = object.optString("updatedAt");
        String selectedAt = ViewUtil.optStringChecked(updatedAt, "optString(...)", object, "selectedAt",
                "optString(...)");
        String storedKey = object.optString("selectionKey");
        return new Selection(key, matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, homeTeam, awayTeam,
                playName, optionName, odds, updatedAt, selectedAt, storedKey);
    }

    /**
     * Makes one option per goal count in the range, with id prefix_goals and a name made of the
     * count plus a suffix character. Odds are 3.10 plus 0.22 per goal, so 2 goals give "3.54".
     */
    public static ArrayList buildGoalOptions(String prefix) {
        IntProgression range = new IntRange(0, 7, 1);
        ArrayList options = new ArrayList<>(IterablesExt.collectionSizeOrDefault(range));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            int goals = ((IntProgressionIterator) iterator).nextInt();
            options.add(new LotteryOption(prefix + "_" + goals, "\u603b\u8fdb\u7403",
                    ViewUtil.concatIntString(goals, "\u7403"), formatOdds(goals * 0.22 + 3.1), null, false, null, 240));
        }
        return options;
    }

    /**
     * Turns a group into Selection rows keyed groupKey|selectionKey, such as
     * "FOOTBALL::football_001|SPF::3". This key is unique per match and option across the whole
     * slip, and each row also keeps the option's effective selection key.
     */
    public static ArrayList flattenSelection(MatchSelectionGroup group) {
        Iterable options = group.selectedOptions;
        ArrayList selections = new ArrayList<>(IterablesExt.collectionSizeOrDefault(options));
        for (SelectedOption option : (Iterable<SelectedOption>) options) {
            String key = ViewHelper.join3(groupKey(group.matchId, group.lotteryTab, group.lotteryType), "|",
                    selectionKey(option));
            String playName = normalizePlayName(option.playName);
            String storedKey = selectionKey(option);
            selections.add(new Selection(key, group.matchId, group.lotteryType, group.lotteryTab, group.matchNo,
                    group.leagueName, group.matchTime, group.homeTeam, group.awayTeam, playName, option.optionName,
                    option.odds, group.updatedAt, option.selectedAt, storedKey));
        }
        return selections;
    }

    /**
     * Returns lotteryTab when set and otherwise the tab derived from the lottery-type text, which
     * may be empty.
     */
    public static String tabOf(MatchSelectionGroup group) {
        String lotteryTab = group.lotteryTab;
        if (StringHelpers.isBlank(lotteryTab)) {
            return tabForLotteryType(group.lotteryType);
        }
        return lotteryTab;
    }

    /**
     * Nine options in list order with ids prefix_0 to prefix_8. Odds are 2.80 plus 1.15 per index,
     * so index 4 gives "7.40".
     */
    public static ArrayList buildHalfFullOptions(String prefix) {
        Iterable outcomes = ListsExt.listOf(new String[]{"\u80dc\u80dc", "\u80dc\u5e73", "\u80dc\u8d1f",
                "\u5e73\u80dc", "\u5e73\u5e73", "\u5e73\u8d1f", "\u8d1f\u80dc", "\u8d1f\u5e73", "\u8d1f\u8d1f"});
        ArrayList options = new ArrayList<>(IterablesExt.collectionSizeOrDefault(outcomes));
        int index = 0;
        for (Object outcome : outcomes) {
            options.add(new LotteryOption(prefix + "_" + index, "\u534a\u5168\u573a", (String) outcome,
                    formatOdds(index * 1.15 + 2.8), null, false, null, 240));
            index++;
        }
        return options;
    }

    /**
     * Returns true only when the match time parses and is not after now. A blank or unparsable
     * time returns false. Patterns with a year are tried first; month-day patterns come second and
     * take their year from now.
     */
    public static boolean isStarted(AlvaLiaMatch match, long now) {
        String time = StringHelpers.trim(match.matchTime).toString();
        int length = time.length();
        boolean started = true;
        boolean unknown = false;
        Number startMillis = null;
        if (length != 0) {
            // Each pattern with seconds comes before its minute-only form.
            // DateFormat.parse(String) accepts trailing text, so the shorter pattern would parse a
            // value with seconds and silently drop them.
            Iterator formats = ListsExt.listOf(new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"}).iterator();
            Number parsed;
            do {
                if (!formats.hasNext()) {
                    parsed = null;
                    break;
                }
                String pattern = (String) formats.next();
                Object value;
                try {
                    // Lenient parsing is off, so invalid fields such as month 13 throw instead of
                    // rolling into the next year.
                    DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                    format.setLenient(false);
                    Date date = format.parse(time);
                    if (date != null) {
                        value = date.getTime();
                    } else {
                        value = null;
                    }
                } catch (Throwable e) {
                    value = SupportUtils.createFailure(e);
                }
                // A failed parse becomes a Failure and then null, so the loop moves on to the next
                // pattern.
                if (value instanceof Failure) {
                    value = null;
                }
                parsed = (Long) value;
            } while (parsed == null);
            found: {
                if (parsed == null) {
                    // Without a year, the parsed month, day and time are placed into now's year.
                    // The field numbers are Calendar.MONTH (2), DAY_OF_MONTH (5), HOUR_OF_DAY
                    // (11), MINUTE (12), SECOND (13) and MILLISECOND (14).
                    Iterator shortFormats = ListsExt.listOf(new String[]{"MM-dd HH:mm:ss", "MM-dd HH:mm"}).iterator();
                    do {
                        if (!shortFormats.hasNext()) {
                            break found;
                        }
                        String pattern = (String) shortFormats.next();
                        Object value;
                        try {
                            DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                            format.setLenient(false);
                            Date date = format.parse(time);
                            if (date == null) {
                                value = null;
                            } else {
                                Calendar parsedCalendar = Calendar.getInstance();
                                parsedCalendar.setTime(date);
                                Calendar start = Calendar.getInstance();
                                start.setTimeInMillis(now);
                                start.set(2, parsedCalendar.get(2));
                                start.set(5, parsedCalendar.get(5));
                                start.set(11, parsedCalendar.get(11));
                                start.set(12, parsedCalendar.get(12));
                                start.set(13, parsedCalendar.get(13));
                                start.set(14, 0);
                                // no year given: pick the year that puts the date within 183 days of now
                                if (start.getTimeInMillis() - now > 15811200000L) {
                                    // Field 1 is Calendar.YEAR. A late-December time read in early
                                    // January first lands about 350 days ahead, so it is moved
                                    // back one year and counts as started.
                                    start.add(1, -1);
                                } else if (now - start.getTimeInMillis() > 15811200000L) {
                                    start.add(1, 1);
                                }
                                value = start.getTimeInMillis();
                            }
                        } catch (Throwable e) {
                            value = SupportUtils.createFailure(e);
                        }
                        if (value instanceof Failure) {
                            value = null;
                        }
                        parsed = (Long) value;
                    } while (parsed == null);
                }
                startMillis = parsed;
            }
        }
        // A parsed start after now gives false, a start at or before now gives true, and nothing
        // parsed gives false.
        return startMillis != null ? startMillis.longValue() > now ? false : started : unknown;
    }

    /**
     * Re-filters the stored dan ids of tab against options and passType through selectDanIds and
     * writes the result back. Ids whose match left the slip are dropped, and the set is cut to the
     * allowed count.
     */
    public static void storeDanMatchIds(ArrayList options, LotteryType tab, String passType) {
        Iterable kept = selectDanIds(options, passType, loadDanMatchIds(tab));
        JSONArray array = new JSONArray();
        for (String id : (Iterable<String>) kept) {
            array.put(id);
        }
        String key = scopedKey(tab, danIdsKey());
        storage.put(key, array.toString());
    }

    public static boolean isStartedNow(AlvaLiaMatch match) {
        return isStarted(match, System.currentTimeMillis());
    }

    /**
     * Bit 2 of mask forces the global scope. refreshAllSelections passes 6, which has the bit set,
     * so tab becomes null; per-tab callers pass 4, which leaves tab as given. The pass type from
     * buildConfig then decides how many dan ids may stay.
     */
    public static void saveSelectionsWith(LotteryCalc calc, ArrayList options, LotteryType tab, int mask) {
        if ((mask & 2) != 0) {
            tab = null;
        }
        String passType = buildConfig(options, tab).parlayType;
        storeDanMatchIds(options, tab, passType);
    }

    /** True when no option of match that is not yet selected has valid odds. */
    public static boolean hasNoAvailableOdds(LotteryCalc calc, AlvaLiaMatch match) {
        System.currentTimeMillis();
        List options = match.options;
        // An empty option list skips the loop and reports no odds. Placeholder options, and
        // options whose play LotteryPlays.isOptionSelected flags, do not count.
        if (options == null || !options.isEmpty()) {
            for (LotteryOption option : (List<LotteryOption>) options) {
                if (!option.placeholder) {
                    if (!LotteryPlays.isOptionSelected(match, option.playName) && isValidOdds(option.odds)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Known play names are returned unchanged, and the one alias maps to the JQ play name.
     * Anything else, including a known name with extra spaces, returns null, which sends
     * isSamePlay to its space-insensitive comparison.
     */
    public static String canonicalPlayName(String playName) {
        switch (playName) {
            case "\u8ba9\u7403\u80dc\u5e73\u8d1f":
            case "\u6bd4\u5206":
            case "\u80dc\u8d1f":
            case "\u534a\u5168\u573a":
            case "\u5927\u5c0f\u5206":
            case "\u603b\u8fdb\u7403":
            case "\u80dc\u5206\u5dee":
            case "\u80dc\u5e73\u8d1f":
            case "\u4e0a\u4e0b\u5355\u53cc":
            case "\u80dc\u8d1f\u8fc7\u5173":
            case "\u8ba9\u5206\u80dc\u8d1f":
                return playName;
            case "\u8fdb\u7403\u6570":
                return "\u603b\u8fdb\u7403";
            default:
                break;
        }
        return null;
    }

    /**
     * Applies a payload through the shared instance and asks updateTabs to persist it.
     */
    public static boolean updateFromJson(String json) {
        return INSTANCE.updateTabs(json, true);
    }

    /**
     * Groups legacy flat rows by groupKey into MatchSelectionGroups in first-seen order. A group's
     * selectedAt is the smallest row selectedAt by string comparison. The stop time is left empty
     * and single is false. Each row becomes a SelectedOption with trend "SAME", changed false and
     * singleAllowed null.
     */
    public static ArrayList mergeParlays(ArrayList selections) {
        LinkedHashMap byKey = new LinkedHashMap<>();
        for (Object item : selections) {
            Selection selection = (Selection) item;
            String key = groupKey(selection.matchId, selection.lotteryTab, selection.lotteryType);
            Object bucket = byKey.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                byKey.put(key, bucket);
            }
            ((List) bucket).add(item);
        }
        ArrayList groups = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) byKey.entrySet()) {
            List value = (List) entry.getValue();
            Selection first = (Selection) CollectionsExt.firstOrNull(value);
            Object group = null;
            if (first != null) {
                Object earliest = null;
                Iterator iterator = value.iterator();
                if (iterator.hasNext()) {
                    earliest = iterator.next();
                    if (iterator.hasNext()) {
                        String earliestAt = ((Selection) earliest).selectedAt;
                        do {
                            Object next = iterator.next();
                            String nextAt = ((Selection) next).selectedAt;
                            // compareTo on the selectedAt strings keeps the smaller one; on ties
                            // the earlier row stays.
                            if (((Comparable) earliestAt).compareTo((Object) nextAt) > 0) {
                                earliest = next;
                                earliestAt = nextAt;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Selection earliestSelection = (Selection) earliest;
                String selectedAt;
                if (earliestSelection != null) {
                    selectedAt = earliestSelection.selectedAt;
                } else {
                    Locale locale = Locale.CHINA;
                    selectedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(new Date());
                }
                ArrayList options = new ArrayList<>(IterablesExt.collectionSizeOrDefault(value));
                for (Selection selection : (List<Selection>) value) {
                    String key = selection.key;
                    // The option id is the text after "matchId:" in the row key, so key
                    // "football_001:spf_3" for match football_001 yields "spf_3". If that prefix
                    // is absent, the text after the first colon or the whole key is used.
                    String prefix = StringBuilderUtil.appendAll(new StringBuilder(), selection.matchId, ":");
                    String rawKey = selection.key;
                    String optionId = StringHelpers.substringAfter(key, prefix,
                            StringHelpers.substringAfter(rawKey, ":", rawKey));
                    String storedKey = selection.selectionKey;
                    // When no key was saved, the part of the row key after the first colon is
                    // handed to buildOptionKey as the option id; a key without a colon is used
                    // whole.
                    if (StringHelpers.isBlank(storedKey)) {
                        int colon = StringHelpers.indexOfDefault(6, rawKey, ":");
                        if (colon != -1) {
                            rawKey = rawKey.substring(1 + colon, rawKey.length());
                        }
                        storedKey = buildOptionKey(selection.playName, rawKey, selection.optionName);
                    }
                    options.add(new SelectedOption(optionId, selection.playName, selection.optionName, selection.odds,
                            "SAME", false, selection.selectedAt, storedKey, null));
                }
                group = new MatchSelectionGroup(first.matchId, first.lotteryType, first.lotteryTab, first.matchNo,
                        first.leagueName, first.matchTime, "", first.homeTeam, first.awayTeam, first.updatedAt,
                        selectedAt, options, false);
            }
            if (group != null) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * Keeps the dan ids that still refer to a match among options and caps their number. The cap
     * is one less than the pass type's minimum legs and one less than the number of distinct
     * matches, so at least one leg stays free; a 4/1 pass over 3 matches allows min(3, 2) = 2. Ids
     * may be group keys or bare match ids. Bare ids are translated to group keys, unknown ones are
     * dropped, and the first ids in set order win.
     */
    public static Set selectDanIds(List options, String passType, Set danIds) {
        ArrayList keys = new ArrayList<>(IterablesExt.collectionSizeOrDefault(options));
        for (Selection selection : (List<Selection>) options) {
            keys.add(groupKey(selection.matchId, selection.lotteryTab, selection.lotteryType));
        }
        Set groupKeys = CollectionsExt.toSet(keys);
        int legs = requiredLegs(passType);
        int limit;
        // Single bets and unknown pass types, where legs is 0 or 1, allow no dan at all.
        if (legs <= 1) {
            limit = 0;
        } else {
            limit = Math.min(legs - 1, groupKeys.size() - 1);
        }
        if (limit <= 0) {
            return EmptySet.INSTANCE;
        }
        int capacity = MapsExt.mapCapacity(IterablesExt.collectionSizeOrDefault(options));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // If one match id appears under two tabs, the group key of the later row wins in this map.
        LinkedHashMap keyByMatchId = new LinkedHashMap<>(initialCapacity);
        for (Selection selection : (List<Selection>) options) {
            String matchId = selection.matchId;
            keyByMatchId.put(matchId, groupKey(matchId, selection.lotteryTab, selection.lotteryType));
        }
        ArrayList resolved = new ArrayList<>();
        // A stored group key is kept as is; a bare match id is replaced by its group key, so both
        // stored forms end up as group keys.
        for (String id : (Set<String>) danIds) {
            if (!groupKeys.contains(id)) {
                if (keyByMatchId.containsKey(id)) {
                    id = (String) keyByMatchId.get(id);
                } else {
                    id = null;
                }
            }
            if (id != null) {
                resolved.add(id);
            }
        }
        // distinct then take keeps the first limit ids in set order before building the result
        // set.
        return CollectionsExt.toSet(CollectionsExt.take(CollectionsExt.distinct(resolved), limit));
    }

    /**
     * Collects options tab by tab in LotteryType order. Unlike allOptions, it leaves out groups
     * whose tab matches no LotteryType code.
     */
    public static ArrayList optionsForAllTabs() {
        LotteryType[] tabs = LotteryType.values();
        ArrayList options = new ArrayList<>();
        for (LotteryType tab : tabs) {
            MutableCollectionsExt.addAll(options, optionsForTab(tab));
        }
        return options;
    }

    /**
     * Odds must parse as a decimal strictly above 0 and at most 100000. "0" and "-1.5" fail,
     * "100000" passes, and text the parser rejects fails.
     */
    public static boolean isValidOdds(String raw) {
        BigDecimal decimal = DecimalParser.toBigDecimalOrNull(raw);
        return decimal != null && decimal.signum() > 0 && decimal.compareTo(new BigDecimal("100000")) <= 0;
    }

    /**
     * Configuration for one tab, built from that tab's own flattened options.
     */
    public static AlvaLiaBetConfig configFor(LotteryType tab) {
        return buildConfig(optionsForTab(tab), tab);
    }

    /**
     * Assembles the bet configuration for tab, or for every tab when tab is null: the pass type,
     * the multiple and the dan ids. The pass types on offer come from
     * OptimizeCalculator.availablePassTypes over the current groups. The stored pass type is kept
     * only if every entry is on offer and it is either a single entry or holds no combined type on
     * offer; otherwise the last size-1 or N/1 type on offer is chosen.
     */
    public static AlvaLiaBetConfig buildConfig(List options, LotteryType tab) {
        countMatches(options);
        List passTypes = OptimizeCalculator.availablePassTypes(tab != null ? selectionsForTab(tab) : allSelections());
        String typeKey = scopedKey(tab, "sports_lottery_parlay_type:calculator:" + userScope);
        LinkedHashMap store = LotteryCalc.storage;
        String passType = (String) store.get(typeKey);
        String empty = "";
        if (passType == null) {
            passType = "";
        }
        boolean blank = StringHelpers.isBlank(passType);
        int minMultiple = 1;
        keepStored: {
            chooseDefault: {
                // A blank stored value or an empty offer list goes straight to the fallback
                // choice.
                if (!blank && !passTypes.isEmpty()) {
                    Iterable parts = StringHelpers.split(passType, new String[]{","}, 6);
                    ArrayList trimmed = new ArrayList<>(IterablesExt.collectionSizeOrDefault(parts));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringHelpers.trim(part).toString());
                    }
                    ArrayList chosen = new ArrayList<>();
                    for (Object part : trimmed) {
                        if (((String) part).length() > 0) {
                            chosen.add(part);
                        }
                    }
                    if (!chosen.isEmpty()) {
                        Set combinedTypes = SetBuilders.setOf(new String[]{"2\u4e323", "3\u4e324", "3\u4e327",
                                "4\u4e325", "4\u4e3211", "4\u4e3215", "5\u4e326", "5\u4e3216", "5\u4e3226", "5\u4e3231",
                                "6\u4e327", "6\u4e3222", "6\u4e3242", "6\u4e3257", "6\u4e3263"});
                        Set availableCombined = CollectionsExt.toMutableSet(passTypes);
                        // availableCombined holds the combined types actually on offer, and
                        // hasCombined records whether any chosen entry is one of them.
                        availableCombined.retainAll(combinedTypes);
                        boolean hasCombined;
                        combinedCheck: {
                            noneCombined: {
                                if (!chosen.isEmpty()) {
                                    Iterator iterator = chosen.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noneCombined;
                                        }
                                    } while (!availableCombined.contains((String) iterator.next()));
                                    hasCombined = true;
                                    break combinedCheck;
                                }
                            }
                            hasCombined = false;
                        }
                        // Any chosen entry not on offer breaks to the fallback. With offer
                        // [size-1, 2/1, 3/1, 3/4], the stored value "2/1,3/4" is fully on offer
                        // but mixes a combined type with another entry, so the fallback picks 3/1.
                        // The stored value "3/4" alone is kept.
                        allAvailable: {
                            if (!chosen.isEmpty()) {
                                Iterator iterator = chosen.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break allAvailable;
                                    }
                                } while (passTypes.contains((String) iterator.next()));
                                break chooseDefault;
                            }
                        }
                        // A kept value stays as the raw stored string, entries and spacing
                        // included.
                        if (!hasCombined || chosen.size() == 1) {
                            break keepStored;
                        }
                    }
                }
            }
            // fall back to the last single or N-by-1 pass type on offer
            ArrayList simpleTypes = new ArrayList<>();
            Iterator iterator = passTypes.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                String type = (String) item;
                if (!Intrinsics.areEqual(type, "\u5355\u5173") && !StringMatching.endsWith(type, "\u4e321", false)) {
                    continue;
                }
                simpleTypes.add(item);
            }
            // The last simple type is chosen, so the result depends on the order
            // OptimizeCalculator returns.
            passType = (String) CollectionsExt.lastOrNull(simpleTypes);
            if (passType == null) {
                // With no simple type on offer, a fixed label is used that requiredLegs and
                // computeWinnings both treat as unknown, so there are no dan ids and no bets.
                passType = "\u672a\u9009\u62e9";
            }
        }
        String foldValue = (String) store.get(scopedKey(tab, "sports_lottery_fold:calculator:" + userScope));
        Integer parsed = NumberParser.toIntOrNull(foldValue != null ? foldValue : empty);
        int value;
        if (parsed != null) {
            value = parsed;
        } else {
            value = -1;
        }
        // Unparsable or non-positive values give 1, and values above 50000 give 50000; "0" gives 1
        // and "8" gives 8.
        int multiple = value > 0 ? value > 50000 ? 50000 : value : minMultiple;
        // Dan ids are filtered for the pass type chosen above, not for the stored one, so a
        // fallback can also shrink the dan set.
        Set danIds = selectDanIds(options, passType, loadDanMatchIds(tab));
        return new AlvaLiaBetConfig(passType, multiple, danIds);
    }

    /**
     * Returns the pushed list for tab without locking when tabCache has one and sourceKey holds
     * the fixed key. Otherwise, under the instance lock, it serves sample fixtures chosen by
     * ordinal: 0 footballMatches, 1 basketballMatches, 2 northSingleMatches. These are cached for
     * the current MM-dd. Any other ordinal throws EnumSwitchError.
     */
    public final List matchesForTab(LotteryType tab) {
        List cached = (List) ((Map) tabCache).get(tab);
        if (cached != null && Intrinsics.areEqual(sourceKey, "public-sports-v1:https://api.sports.example/")) {
            return cached;
        }
        List result;
        synchronized (this) {
            // The sample fixtures embed today's and tomorrow's dates, so the cache is cleared when
            // the day changes and their dates move with the calendar.
            String today = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
            if (!Intrinsics.areEqual(lastDate, today)) {
                lastDate = today;
                LotteryCalc.dailyCache.clear();
            }
            LinkedHashMap cache = LotteryCalc.dailyCache;
            result = (List) cache.get(tab);
            // Built once per day and tab; later calls that day return the same list object.
            if (result == null) {
                int ordinal = tab.ordinal();
                List matches;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new EnumSwitchError(7);
                        }
                        matches = northSingleMatches();
                    } else {
                        matches = basketballMatches();
                    }
                } else {
                    matches = footballMatches();
                }
                cache.put(tab, matches);
                return matches;
            }
        }
        return result;
    }

    /**
     * Restricts the stored NORTH_SINGLE groups to one play. If there are no groups, or filtering
     * changes nothing, it returns false without writing. Otherwise it saves with pruning,
     * refreshes the NORTH_SINGLE dan ids with mask 4 so the tab is kept, and returns true.
     */
    public final boolean applyNorthSingle(String playName) {
        LotteryType tab = LotteryType.NORTH_SINGLE;
        List selections = loadSelections();
        ArrayList filtered = filterByPlay(playName, selections);
        // A size change already proves a change, so groups are compared pairwise only when the
        // sizes match.
        if (filtered.size() == selections.size()) {
            ArrayList pairs = CollectionsExt.zip(filtered, selections);
            if (pairs.isEmpty()) {
                return false;
            }
            Iterator iterator = pairs.iterator();
            Pair pair;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                pair = (Pair) iterator.next();
            } while (Intrinsics.areEqual(pair.first, pair.second));
        }
        saveSelections(filtered, true);
        // Dan ids are re-filtered after the write, because dropping options can remove matches
        // that were dans.
        saveSelectionsWith(this, optionsForTab(tab), tab, 4);
        return true;
    }

    /**
     * Adds the option to the slip, or removes it if already chosen, and returns true only when it
     * ends up selected. The option must not be a placeholder, its play must not be flagged by
     * LotteryPlays.isOptionSelected, the match must have usable odds, and the option's odds must
     * be valid. Otherwise a toast is shown and false is returned. After every write, refreshTabOf
     * re-filters the dan ids of the match's tab.
     */
    public final boolean toggleOption(AlvaLiaMatch match, LotteryOption option) {
        if (!option.placeholder) {
            String playName = option.playName;
            if (!LotteryPlays.isOptionSelected(match, playName) && !hasNoAvailableOdds(this, match)) {
                String odds = option.odds;
                if (isValidOdds(odds)) {
                    ArrayList groups = CollectionsExt.toMutableList(groupMatches(loadSelections()));
                    String lotteryTab = match.lotteryTab;
                    // NORTH_SINGLE slips hold one play only. Picking an option of another play
                    // first drops the other plays' options, with a toast naming the new play.
                    if (Intrinsics.areEqual(lotteryTab, "NORTH_SINGLE")
                            || StringHelpers.contains(match.lotteryType, "\u5317\u5355", false)) {
                        ArrayList filtered = filterByPlay(playName, groups);
                        if (!filtered.equals(groups)) {
                            groups = CollectionsExt.toMutableList(filtered);
                            ToastUtil.showToast("\u5317\u5355\u4e0d\u80fd\u6df7\u5408\uff0c\u5df2\u5207\u6362\u4e3a"
                                    + normalizePlayName(playName));
                        }
                    }
                    // The existing group is found with isSameMatch, so the tab together with the
                    // id or the fixture key decides.
                    Iterator iterator = groups.iterator();
                    int groupIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            groupIndex = -1;
                            break;
                        }
                        if (isSameMatch((MatchSelectionGroup) iterator.next(), match)) {
                            break;
                        }
                        groupIndex++;
                    }
                    Locale locale = Locale.CHINA;
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(new Date());
                    String trend = option.trend;
                    String optionId = option.optionId;
                    if (groupIndex >= 0) {
                        MatchSelectionGroup group = (MatchSelectionGroup) groups.get(groupIndex);
                        ArrayList selected = CollectionsExt.toMutableList(group.selectedOptions);
                        Iterator selectedIterator = selected.iterator();
                        int optionIndex = 0;
                        // Looks for the option among the group's selections by selection key,
                        // against a key rebuilt from the option's play, id and name.
                        while (true) {
                            if (!selectedIterator.hasNext()) {
                                optionIndex = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(selectionKey((SelectedOption) selectedIterator.next()),
                                    buildOptionKey(playName, optionId, option.optionName))) {
                                break;
                            }
                            optionIndex++;
                        }
                        if (optionIndex >= 0) {
                            // Removing the last option removes the whole group; otherwise the
                            // group is copied with the match's current fields passed in.
                            selected.remove(optionIndex);
                            if (selected.isEmpty()) {
                                groups.remove(groupIndex);
                            } else {
                                groups.set(groupIndex,
                                        MatchSelectionGroup.copy(group, match.lotteryType, match.lotteryTab,
                                                match.matchNo, match.leagueName, match.matchTime, match.stopTime,
                                                match.homeTeam, match.awayTeam, match.updatedAt, null, selected, false,
                                                5121));
                            }
                            // Removal saves without pruning and returns false, meaning the option
                            // is no longer selected.
                            saveSelections(groups, false);
                            refreshTabOf(match);
                            return false;
                        }
                        String normalizedPlay = normalizePlayName(playName);
                        String optionName = option.optionName;
                        String key = buildOptionKey(playName, optionId, optionName);
                        selected.add(new SelectedOption(option.optionId, normalizedPlay, optionName, odds, trend,
                                option.changed, now, key, option.singleAllowed));
                        List sorted = sortOptionsByIndex(match, selected);
                        groups.set(groupIndex,
                                MatchSelectionGroup.copy(group, match.lotteryType, match.lotteryTab,
                                        match.matchNo, match.leagueName, match.matchTime, match.stopTime,
                                        match.homeTeam, match.awayTeam, match.updatedAt, null, sorted, false, 5121));
                        saveSelections(groups, false);
                        refreshTabOf(match);
                        return true;
                    }
                    // A new match is limited per tab: 8 groups for FOOTBALL and BASKETBALL, 15 for
                    // any other tab. The count compares tabOf of each stored group with the
                    // match's raw lotteryTab.
                    int maxMatches;
                    if (SetBuilders.setOf(new String[]{"FOOTBALL", "BASKETBALL"}).contains(lotteryTab)) {
                        maxMatches = 8;
                    } else {
                        maxMatches = 15;
                    }
                    int sameTabCount;
                    if (groups.isEmpty()) {
                        sameTabCount = 0;
                    } else {
                        Iterator countIterator = groups.iterator();
                        sameTabCount = 0;
                        while (countIterator.hasNext()) {
                            if (tabOf((MatchSelectionGroup) countIterator.next()).equals(lotteryTab)) {
                                sameTabCount++;
                            }
                        }
                    }
                    // With 8 FOOTBALL groups already stored, a ninth FOOTBALL match is refused
                    // with a toast, and nothing is saved.
                    if (sameTabCount >= maxMatches) {
                        ToastUtil.showToast("\u6700\u591a\u9009" + maxMatches + "\u573a\u6bd4\u8d5b\uff01");
                        return false;
                    }
                    String normalizedPlay = normalizePlayName(playName);
                    String optionName = option.optionName;
                    String key = buildOptionKey(playName, optionId, optionName);
                    List selected = com.bumptech.glide.e_2.I(new SelectedOption(option.optionId, normalizedPlay,
                            optionName, odds, trend, option.changed, now, key, option.singleAllowed));
                    // The new group starts with the match's fields, this single option and the
                    // match's single flag. Its selectedAt is the current time as yyyy-MM-dd HH:mm.
                    groups.add(new MatchSelectionGroup(match.matchId, match.lotteryType, match.lotteryTab,
                            match.matchNo, match.leagueName, match.matchTime, match.stopTime, match.homeTeam,
                            match.awayTeam, match.updatedAt, now, selected, match.single));
                    saveSelections(groups, false);
                    refreshTabOf(match);
                    return true;
                }
            }
        }
        ToastUtil.showToast("\u5f53\u524d\u8d54\u7387\u4e0d\u53ef\u7528\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5");
        return false;
    }

    /**
     * Re-filters dan ids first for the global scope, where mask 6 forces tab to null and all
     * options are used. It then does the same for each tab with that tab's options.
     */
    public final void refreshAllSelections() {
        saveSelectionsWith(this, allOptions(), null, 6);
        for (LotteryType tab : LotteryType.values()) {
            saveSelectionsWith(INSTANCE, optionsForTab(tab), tab, 4);
        }
    }

    /**
     * Returns true when some non-placeholder option, whose play LotteryPlays.isOptionSelected does
     * not flag, has valid odds. The leading hasNoAvailableOdds call applies the same test, so the
     * loop repeats it to produce the result.
     */
    public final boolean hasAvailableOdds(AlvaLiaMatch match) {
        if (!hasNoAvailableOdds(this, match)) {
            List options = match.options;
            if (options == null || !options.isEmpty()) {
                for (LotteryOption option : (List<LotteryOption>) options) {
                    if (!option.placeholder) {
                        if (!LotteryPlays.isOptionSelected(match, option.playName) && isValidOdds(option.odds)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Re-filters dan ids only for the match's tab, derived from lotteryType when lotteryTab is
     * blank. When no LotteryType matches that code, every scope is refreshed instead.
     */
    public final void refreshTabOf(AlvaLiaMatch match) {
        String lotteryTab = match.lotteryTab;
        boolean blank = StringHelpers.isBlank(lotteryTab);
        LotteryCalc calc = INSTANCE;
        String code = blank ? tabForLotteryType(match.lotteryType) : lotteryTab;
        LotteryType tab = TabLookup.fromCode(code);
        if (tab != null) {
            saveSelectionsWith(calc, optionsForTab(tab), tab, 4);
            return;
        }
        refreshAllSelections();
    }

    /**
     * Applies a match payload to tabCache under the instance lock and returns true only when the
     * cache was replaced. The payload may be wrapped in code and data. A non-zero code, a
     * connected message without tabs, or a missing tabs array changes nothing. Any exception is
     * caught and reported as false.
     */
    public final synchronized boolean updateTabs(String json, boolean persist) {
        Object result;
        try {
            // Switching to the fixed source key clears the cache and resets lastHash, so lists
            // from an earlier source are not mixed with the new data.
            if (!Intrinsics.areEqual(sourceKey, "public-sports-v1:https://api.sports.example/")) {
                tabCache = EmptyMap.INSTANCE;
                lastHash = Integer.MIN_VALUE;
                sourceKey = "public-sports-v1:https://api.sports.example/";
            }
            JSONObject root = new JSONObject(json);
            boolean hasCode = root.has("code");
            boolean changed = false;
            // A payload without code is taken as is; one with code is accepted only when the code
            // is 0.
            if (!hasCode || root.optInt("code", -1) == 0) {
                JSONObject data = root.optJSONObject("data");
                if (data != null) {
                    root = data;
                }
                // A message whose type is connected is ignored unless it also carries tabs.
                if (!Intrinsics.areEqual(root.optString("type"), "connected") || root.has("tabs")) {
                    JSONArray tabs = root.optJSONArray("tabs");
                    if (tabs != null) {
                        // The normalized form keeps only tabs and the stale flag, so differences
                        // in the wrapper do not count as changes. Its String.hashCode is what gets
                        // compared with lastHash.
                        String normalized = new JSONObject().put("code", 0)
                                .put("data",
                                        new JSONObject().put("tabs", tabs).put("stale", root.optBoolean("stale")))
                                .toString();
                        int hashCode = normalized.hashCode();
                        // An equal hash leaves the cache untouched and changed false; only the
                        // persist task is queued again when persist is set.
                        if (hashCode == lastHash) {
                            if (persist) {
                                ioExecutor.execute(new PostJsonTask(normalized, 0));
                            }
                        } else {
                            Map byTab = new LinkedHashMap<>();
                            int length = tabs.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject tabObject = tabs.optJSONObject(index);
                                if (tabObject != null) {
                                    String code = tabObject.optString("tab");
                                    // Tab objects whose code matches no LotteryType are skipped.
                                    LotteryType tab = TabLookup.fromCode(code);
                                    if (tab != null) {
                                        ArrayList parsed = new ArrayList<>();
                                        JSONArray matches = tabObject.optJSONArray("matches");
                                        if (matches == null) {
                                            matches = new JSONArray();
                                        }
                                        int matchCount = matches.length();
                                        for (int matchIndex = 0; matchIndex < matchCount; matchIndex++) {
                                            JSONObject matchObject = matches.optJSONObject(matchIndex);
                                            if (matchObject != null) {
                                                parsed.add(parseMatch(matchObject));
                                            }
                                        }
                                        Iterable previous = (List) ((Map) tabCache).get(tab);
                                        if (previous == null) {
                                            previous = EmptyList.INSTANCE;
                                        }
                                        ArrayList merged;
                                        // A stale payload with no matches for a tab keeps copies
                                        // of the previous list for that tab instead of emptying
                                        // it.
                                        if (root.optBoolean("stale") && parsed.isEmpty()) {
                                            merged = new ArrayList<>(IterablesExt.collectionSizeOrDefault(previous));
                                            for (AlvaLiaMatch old : (Iterable<AlvaLiaMatch>) previous) {
                                                merged.add(AlvaLiaMatch.copy(old, null, null, 65535));
                                            }
                                        } else {
                                            merged = new ArrayList<>(IterablesExt.collectionSizeOrDefault(parsed));
                                            for (AlvaLiaMatch incoming : (ArrayList<AlvaLiaMatch>) parsed) {
                                                Iterator previousIterator = previous.iterator();
                                                Object candidate;
                                                do {
                                                    if (!previousIterator.hasNext()) {
                                                        candidate = null;
                                                        break;
                                                    }
                                                    candidate = previousIterator.next();
                                                } while (!Intrinsics.areEqual(((AlvaLiaMatch) candidate).matchId,
                                                        incoming.matchId));
                                                AlvaLiaMatch existing = (AlvaLiaMatch) candidate;
                                                keep: {
                                                    // For a stale payload or a stale match, an incoming
                                                    // match with no usable option (valid odds and not a
                                                    // placeholder) takes the options and sell status of
                                                    // the previous match with the same id, if that one
                                                    // had a usable option. Otherwise the incoming match
                                                    // is kept as it arrived.
                                                    if (root.optBoolean("stale") || incoming.stale) {
                                                        List options = incoming.options;
                                                        noneUsable: {
                                                            if (options == null || !options.isEmpty()) {
                                                                Iterator optionIterator = options.iterator();
                                                                LotteryOption option;
                                                                do {
                                                                    if (!optionIterator.hasNext()) {
                                                                        break noneUsable;
                                                                    }
                                                                    option = (LotteryOption) optionIterator.next();
                                                                } while (!isValidOdds(option.odds) || option.placeholder);
                                                                break keep;
                                                            }
                                                        }
                                                        // keep the previous odds when the stale update has none usable
                                                        if (existing != null) {
                                                            List previousOptions = existing.options;
                                                            if (previousOptions == null || !previousOptions.isEmpty()) {
                                                                Iterator optionIterator = previousOptions.iterator();
                                                                LotteryOption option;
                                                                do {
                                                                    if (!optionIterator.hasNext()) {
                                                                        break keep;
                                                                    }
                                                                    option = (LotteryOption) optionIterator.next();
                                                                } while (!isValidOdds(option.odds) || option.placeholder);
                                                                incoming = AlvaLiaMatch.copy(incoming,
                                                                        existing.options, existing.sellStatus, 45055);
                                                            }
                                                        }
                                                    }
                                                }
                                                merged.add(incoming);
                                            }
                                        }
                                        byTab.put(tab, merged);
                                    }
                                }
                            }
                            // The whole map is replaced. Tabs missing from this payload lose their
                            // cached list, and matchesForTab serves sample fixtures for them
                            // again.
                            if (!byTab.isEmpty()) {
                                lastHash = hashCode;
                                tabCache = byTab;
                                if (persist) {
                                    ioExecutor.execute(new PostJsonTask(normalized, 1));
                                }
                                changed = true;
                            } else {
                                changed = false;
                            }
                        }
                    }
                }
            }
            result = changed;
        } catch (Throwable e) {
            result = SupportUtils.createFailure(e);
        }
        // A caught failure is reported as false, the same result as a payload that changed
        // nothing.
        return (Boolean) (ResultHelper.exceptionOrNull(result) != null ? Boolean.FALSE : result);
    }

    /**
     * Throws any Throwable without a throws clause. The cast to T is unchecked under erasure, so a
     * checked exception passes through as itself. The return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
