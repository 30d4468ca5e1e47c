/*
 * Computes bet counts, stake amounts, per-line bonuses and a best-case total payout for a set of
 * match selections, and spreads stake multiples across lines. calculateBonus validates the
 * selection and turns the chosen pass types into leg counts through parseCombinations and
 * comboTable. It then checks those types against availablePassTypes and hands over to
 * calculateLines. calculateLines counts bets, builds every line through enumerateCombinations and
 * collectBetGroups, and prices each line with computeDefaultBonus or computeFixedBonus.
 * findMaxPayout then searches match results for the highest total. optimizeStakes takes those
 * lines and returns a multiple per line id whose sum equals the original stake.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;
import app.charrange.IntRange;
import app.check.Intrinsics;
import app.check.PayoutHolder;
import app.store.MediaSizeComparator;
import app.collections.ArrayUtils;
import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtil;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.collections.UnitValue;
import app.lang.Pair;
import regex.MatcherHelper;
import sequences.GeneratedSequence;
import sequences.GeneratedSequenceIterator;
import sets.SetHelpers;
import text.BigDecimalExtKt;
import text.GroupValuesList;
import text.IntConversions;
import text.MatchResult;
import text.Regex;
import app.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OptimizeCalculator {
    public static final OptimizeCalculator INSTANCE = new OptimizeCalculator();

    /** Pass type "N串M" mapped to the leg counts it combines. */
    public static final Object comboTable;

    static {
        comboTable = MapUtils.mapOf(new Pair[]{
                new Pair("2串3", CollectionUtils.listOf(new Integer[]{1, 2})),
                new Pair("3串4", CollectionUtils.listOf(new Integer[]{2, 3})),
                new Pair("3串7", CollectionUtils.listOf(new Integer[]{1, 2, 3})),
                new Pair("4串5", CollectionUtils.listOf(new Integer[]{3, 4})),
                new Pair("4串11", CollectionUtils.listOf(new Integer[]{2, 3, 4})),
                new Pair("4串15", CollectionUtils.listOf(new Integer[]{1, 2, 3, 4})),
                new Pair("5串6", CollectionUtils.listOf(new Integer[]{4, 5})),
                new Pair("5串16", CollectionUtils.listOf(new Integer[]{3, 4, 5})),
                new Pair("5串26", CollectionUtils.listOf(new Integer[]{2, 3, 4, 5})),
                new Pair("5串31", ListUtils.toList(new IntRange(1, 5, 1))),
                new Pair("6串7", CollectionUtils.listOf(new Integer[]{5, 6})),
                new Pair("6串22", CollectionUtils.listOf(new Integer[]{4, 5, 6})),
                new Pair("6串42", CollectionUtils.listOf(new Integer[]{3, 4, 5, 6})),
                new Pair("6串57", ListUtils.toList(new IntRange(2, 6, 1))),
                new Pair("6串63", ListUtils.toList(new IntRange(1, 6, 1)))
        });
    }

    /**
     * Builds the pass types offered for the given groups: plain leg counts from 1 up to max,
     * labelled 单关 for 1 and through ViewUtil.concatIntString with 串1 otherwise, followed by the
     * comboTable keys that fit. Example: three football groups with no BF, BQC, SFC or JQ code,
     * one of which fails isGroupAllowed, give max 3 and counts [2, 3]. Among the 3-match combos,
     * 3串4 (legs 2, 3) is kept and 3串7 is dropped because it needs leg count 1, so the result is
     * the two count labels plus 3串4.
     */
    public static List availablePassTypes(List all) {
        // Returning early also protects the ListUtils.first calls below, which need at least one
        // group.
        if (all.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // Codes here come from playTypeCode alone, so 上下单双 and 胜负过关 stay as their play names
        // rather than SXDS or SFGG.
        ArrayList codes = new ArrayList<>();
        for (Object item : all) {
            Iterable options = ((MatchSelectionGroup) item).selectedOptions;
            ArrayList groupCodes = new ArrayList<>(CollectionSizeKt.sizeOrDefault(options));
            for (Object option : options) {
                groupCodes.add(playTypeCode((SelectedOption) option));
            }
            ListUtil.addAll(codes, groupCodes);
        }
        int size = all.size();
        int cap;
        // Cap rules: 15 in the NORTH_SINGLE branch; otherwise 4 if any option has code BF, BQC or
        // SFC, else 6 if any has JQ, else 8. Example: five football matches with one BF option
        // give max = min(5, 4) = 4.
        if (Intrinsics.a(((MatchSelectionGroup) ListUtils.first(all)).lotteryType, "NORTH_SINGLE")) {
            cap = 15;
        } else {
            boolean hasLimitedPlay = false;
            for (Object code : codes) {
                if (ArrayUtils.setOf(new String[]{"BF", "BQC", "SFC"}).contains((String) code)) {
                    hasLimitedPlay = true;
                    break;
                }
            }
            if (hasLimitedPlay) {
                cap = 4;
            } else {
                cap = codes.contains("JQ") ? 6 : 8;
            }
        }
        int max = Math.min(size, cap);
        int minCount = 1;
        // In the NORTH_SINGLE branch, a single option whose playName is 胜负过关 lifts minCount to 3,
        // removing 单关 and 2串1 for the whole selection. The labelled break stops at the first hit.
        if (Intrinsics.a(((MatchSelectionGroup) ListUtils.first(all)).lotteryType, "NORTH_SINGLE") && !all.isEmpty()) {
            search:
            for (Object item : all) {
                for (Object option : ((MatchSelectionGroup) item).selectedOptions) {
                    if (Intrinsics.a(((SelectedOption) option).playName, "胜负过关")) {
                        minCount = 3;
                        break search;
                    }
                }
            }
        }
        // One group failing isGroupAllowed is enough to bar leg count 1, both as 单关 and inside any
        // combo.
        boolean singleAllowed = true;
        for (Object item : all) {
            if (!isGroupAllowed((MatchSelectionGroup) item)) {
                singleAllowed = false;
                break;
            }
        }
        // max is at least 1 here, because all is non-empty and every cap is at least 4, so the
        // range always has at least one value before filtering.
        IntProgression range = new IntRange(1, max, 1);
        ArrayList counts = new ArrayList<>();
        IntProgressionIterator rangeIterator = (IntProgressionIterator) range.iterator();
        while (rangeIterator.hasNext) {
            Object count = rangeIterator.next();
            int value = ((Number) count).intValue();
            if (value >= minCount && (value != 1 || singleAllowed)) {
                counts.add(count);
            }
        }
        ArrayList labels = new ArrayList<>(CollectionSizeKt.sizeOrDefault(counts));
        for (Object count : counts) {
            int value = ((Number) count).intValue();
            labels.add(value == 1 ? "单关" : ViewUtil.concatIntString(value, "串1"));
        }
        LinkedHashMap matching = new LinkedHashMap<>();
        // A combo is offered only when the number before 串 in its key, read through G0 and
        // parseInt, equals all.size() exactly. For example, 4串11 appears only for a four-match
        // selection.
        combos:
        for (Object item : ((Map) comboTable).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            if (Integer.parseInt(StringsKt.G0(key, '串')) == all.size()) {
                if (value == null || !value.isEmpty()) {
                    // If any leg count of the combo falls below minCount, exceeds max, or is 1
                    // while singles are barred, the labelled continue skips the whole combo.
                    // Example: with a BF cap of 4 and six matches, 6串7 is rejected because it
                    // needs legs 5 and 6.
                    for (Object legCount : value) {
                        int count = ((Number) legCount).intValue();
                        if (count < minCount || count > max || count == 1 && !singleAllowed) {
                            continue combos;
                        }
                    }
                }
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        // Plain count labels come first, then the accepted combo keys in the iteration order of
        // comboTable's entry set.
        return ListUtils.plus(labels, matching.keySet());
    }

    /**
     * Validates the selection step by step and returns a LotteryResult that carries either a message
     * or the computed lines. The order of checks sets which message the user sees: empty
     * selection, mixed lottery types, duplicate matches, NORTH_SINGLE play rules, pass types,
     * multiple, then bankers.
     */
    public static LotteryResult calculateBonus(List all, AlvaLiaBetConfig draft, Map overrides, boolean isSingle) {
        // Groups with no selected option are dropped before any check. They count neither as
        // matches nor toward duplicates, bankers or pass types.
        ArrayList groups = new ArrayList<>();
        for (Object item : all) {
            if (!((MatchSelectionGroup) item).selectedOptions.isEmpty()) {
                groups.add(item);
            }
        }
        if (groups.isEmpty()) {
            return new LotteryResult(0L, 0L, null, "请先选择比赛", 47);
        }
        ArrayList types = new ArrayList<>(CollectionSizeKt.sizeOrDefault(groups));
        for (Object item : groups) {
            types.add(((MatchSelectionGroup) item).lotteryType);
        }
        // Every remaining group must share one lotteryType. Mixing two types returns the 分别计算
        // message before anything else is examined.
        if (ListUtils.distinct(types).size() != 1) {
            return new LotteryResult(0L, 0L, null, "足球、篮球与北单请分别计算", 47);
        }
        ArrayList keys = new ArrayList<>(CollectionSizeKt.sizeOrDefault(groups));
        for (Object item : groups) {
            keys.add(matchKey((MatchSelectionGroup) item));
        }
        // Two groups with the same matchKey, meaning the same lotteryType and matchId, make the
        // distinct count smaller than the group count.
        if (ListUtils.distinct(keys).size() != groups.size()) {
            return new LotteryResult(0L, 0L, null, "存在重复比赛，请重新选择", 47);
        }
        // Because the types are uniform by this point, the first group's lotteryType holds for
        // every group. The bonus path therefore needs isSingle plus a NORTH_SINGLE selection.
        boolean northSingleBonus = isSingle
                && Intrinsics.a(((MatchSelectionGroup) ListUtils.first(groups)).lotteryType, "NORTH_SINGLE");
        ArrayList codes = new ArrayList<>();
        for (Object item : groups) {
            Iterable options = ((MatchSelectionGroup) item).selectedOptions;
            ArrayList groupCodes = new ArrayList<>(CollectionSizeKt.sizeOrDefault(options));
            for (Object optionItem : options) {
                SelectedOption option = (SelectedOption) optionItem;
                String playName = option.playName;
                // This mapping differs from availablePassTypes: 上下单双 becomes SXDS and 胜负过关 becomes
                // SFGG, names that playTypeCode would otherwise return unchanged.
                groupCodes.add(Intrinsics.a(playName, "上下单双") ? "SXDS"
                        : Intrinsics.a(playName, "胜负过关") ? "SFGG" : playTypeCode(option));
            }
            ListUtil.addAll(codes, groupCodes);
        }
        // With the bonus path, every option across all groups must share one code, and that code
        // must be in the six-code set. Mixing SPF with BF, or using a single unlisted code,
        // returns the 同一玩法 message.
        if (northSingleBonus) {
            boolean sameSupportedPlay = false;
            if (ListUtils.distinct(codes).size() == 1) {
                sameSupportedPlay = true;
                for (Object code : codes) {
                    if (!ArrayUtils.setOf(new String[]{"SPF", "BF", "JQ", "BQC", "SXDS", "SFGG"}).contains((String) code)) {
                        sameSupportedPlay = false;
                        break;
                    }
                }
            }
            if (!sameSupportedPlay) {
                return new LotteryResult(0L, 0L, null, "北单理论奖金仅支持同一玩法，请重新选择", 47);
            }
        }
        String passTypes = draft.parlayType;
        // sizes holds the sorted distinct leg counts, and selectedTypes holds the raw tokens B0
        // yields from parlayType. An empty sizes list, meaning no token was recognised, makes the
        // choice unsupported at once.
        List sizes = parseCombinations(passTypes);
        List selectedTypes = StringsKt.B0(passTypes, new char[]{','});
        List available = availablePassTypes(groups);
        boolean passTypesSupported = !sizes.isEmpty();
        if (passTypesSupported) {
            // Each token must be among availablePassTypes(groups). That list already applies the
            // single-match rule and the 胜负过关 minimum of three matches, so those cases fail here
            // and are explained later by validationError.
            for (Object type : selectedTypes) {
                if (!available.contains((String) type)) {
                    passTypesSupported = false;
                    break;
                }
            }
        }
        if (passTypesSupported && selectedTypes.size() > 1 && !selectedTypes.isEmpty()) {
            // M串N pass types cannot be combined with other pass types
            for (Object type : selectedTypes) {
                if (((Map) comboTable).containsKey((String) type)) {
                    passTypesSupported = false;
                    break;
                }
            }
        }
        if (passTypesSupported) {
            // The draft multiple must lie in 1..50000. Per-line overrides checked later in
            // collectBetGroups may be 0, but the draft fold may not.
            int multiple = draft.fold;
            if (1 <= multiple && multiple < 50001) {
                Set bankers = draft.danMatchIds;
                boolean bankersSelected = true;
                // Every banker id must equal the matchKey of some non-empty group. A banker left
                // on a match whose options were all cleared sends the 设胆 message.
                for (Object banker : bankers) {
                    if (groups.isEmpty()) {
                        bankersSelected = false;
                        break;
                    }
                    boolean found = false;
                    for (Object item : groups) {
                        if (Intrinsics.a(matchKey((MatchSelectionGroup) item), (String) banker)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        bankersSelected = false;
                        break;
                    }
                }
                if (bankersSelected) {
                    int bankerCount = bankers.size();
                    Iterator sizeIterator = sizes.iterator();
                    if (!sizeIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Linear scan for the smallest leg count. sizes is known to be non-empty here,
                    // because passTypesSupported started as !sizes.isEmpty(), so the
                    // NoSuchElementException branch is not reached.
                    Comparable smallest = (Comparable) sizeIterator.next();
                    while (sizeIterator.hasNext()) {
                        Comparable next = (Comparable) sizeIterator.next();
                        if (smallest.compareTo(next) > 0) {
                            smallest = next;
                        }
                    }
                    // Bankers must be fewer than the smallest leg count, so every line also holds
                    // at least one non-banker leg. Example: two bankers fail with 2串1 among the
                    // choices but pass with 3串1 alone.
                    if (bankerCount < ((Number) smallest).intValue()) {
                        return calculateLines(groups, draft, overrides, northSingleBonus, sizes, bankers, multiple);
                    }
                }
                return new LotteryResult(0L, 0L, null, "当前过关方式不支持这些设胆，请调整", 47);
            }
            return new LotteryResult(0L, 0L, null, "倍数须为1至50000的整数（方案计算倍数）", 47);
        }
        // When the pass types are rejected, validationError reruns the checks to pick a specific
        // message. When s0 holds for its result, the generic pass-type text is shown instead.
        String message = validationError(groups, draft);
        String shown = StringsKt.s0(message) ? "当前玩法不支持所选过关方式，请重新选择" : message;
        return new LotteryResult(0L, 0L, null, shown, 47);
    }

    /**
     * Counts the bets, builds every line, prices the lines and tries to find the best total
     * payout. It returns with a message and no payout when the count exceeds 10000, when a line
     * multiple is rejected, when NORTH_SINGLE lines carry no bonus, when any bonus is missing, or
     * when outcome sets are unknown or too many.
     */
    private static LotteryResult calculateLines(ArrayList groups, AlvaLiaBetConfig draft, Map overrides,
            boolean northSingleBonus, List sizes, Set bankers, int multiple) {
        // Banker groups are in every line of a given size, and only the other groups are chosen
        // among. The two lists partition groups by membership of matchKey in bankers.
        ArrayList bankerGroups = new ArrayList<>();
        for (Object item : groups) {
            if (bankers.contains(matchKey((MatchSelectionGroup) item))) {
                bankerGroups.add(item);
            }
        }
        ArrayList otherGroups = new ArrayList<>();
        for (Object item : groups) {
            if (!bankers.contains(matchKey((MatchSelectionGroup) item))) {
                otherGroups.add(item);
            }
        }
        // ways[k]: number of ways to pick k of the non-banker matches, one option each
        long betCount = 0L;
        // For each leg count, the banker legs are fixed, so only size minus bankerGroups.size()
        // free legs are picked from otherGroups. A negative free count adds no bets for that size.
        for (Object sizeItem : sizes) {
            int free = ((Number) sizeItem).intValue() - bankerGroups.size();
            if (free >= 0) {
                long[] ways = new long[free + 1];
                long bankerWays = 1L;
                ways[0] = 1L;
                for (Object item : otherGroups) {
                    MatchSelectionGroup group = (MatchSelectionGroup) item;
                    // k runs downward so that ways[k-1] still holds its value from before this
                    // group, and each group is used at most once. Example: option counts 2, 3, 1
                    // with free 2 go [1,0,0] → [1,2,0] → [1,5,6] → [1,6,11], and 11 = 2·3 + 2·1 +
                    // 3·1.
                    for (int k = free; k > 0; k--) {
                        long current = ways[k];
                        ways[k] = ways[k - 1] * group.selectedOptions.size() + current;
                    }
                }
                // Each banker multiplies the count by its option count. The bets for one size are
                // bankerWays × ways[free], summed over all sizes.
                for (Object item : bankerGroups) {
                    bankerWays *= (long) ((MatchSelectionGroup) item).selectedOptions.size();
                }
                betCount = bankerWays * ways[free] + betCount;
            }
        }
        // Over 10000 bets no lines are built. The amount is estimated from the draft multiple
        // only, so 12000 bets at multiple 2 report 200 × 12000 × 2 = 4800000.
        if (betCount > 10000L) {
            return new LotteryResult(betCount, 200 * betCount * multiple, null,
                    "共" + betCount + "注，超过10000注详细计算上限；请缩小方案后计算奖金或拆单", 44);
        }
        ArrayList lines = new ArrayList<>();
        boolean northSingle = Intrinsics.a(((MatchSelectionGroup) ListUtils.first(groups)).lotteryType, "NORTH_SINGLE");
        try {
            // Lines are enumerated size by size in ascending order. An override multiple out of
            // range throws IllegalArgumentException inside collectBetGroups, and the catch turns
            // it into a result that carries the exception message.
            for (Object sizeItem : sizes) {
                enumerateCombinations(bankers, groups, overrides, draft, lines, northSingle, northSingleBonus, 0,
                        ((Number) sizeItem).intValue(), EmptyList.INSTANCE);
            }
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            return new LotteryResult(0L, 0L, null, message == null ? "" : message, 47);
        }
        List none = EmptyList.INSTANCE;
        long amount = 0L;
        // The total amount sums each line's amountFen, so it reflects override multiples, unlike
        // the estimate in the early return above.
        for (Object item : lines) {
            amount += ((Line) item).amountFen;
        }
        LotteryResult result = new LotteryResult(betCount, amount, lines, null, 56);
        // For NORTH_SINGLE without northSingleBonus, collectBetGroups left every bonus null, so
        // only the count and amount are kept, along with the message.
        if (northSingle && !northSingleBonus) {
            return LotteryResult.copy(result, 0L, null, null,
                    "北单奖金须按独立规则及最终SP计算，本版仅计算注数和金额", 31);
        }
        // A single null bonus, caused by missing or malformed odds or odds out of range, stops the
        // payout search for the whole selection.
        for (Object item : lines) {
            if (((Line) item).bonusFen == null) {
                return LotteryResult.copy(result, 0L, null, null, "赔率缺失或格式异常，暂不计算奖金", 31);
            }
        }
        // For every match, the sets of option indices that can win together under one real result
        ArrayList outcomeSetsPerGroup = new ArrayList<>(CollectionSizeKt.sizeOrDefault(groups));
        for (Object item : groups) {
            MatchSelectionGroup group = (MatchSelectionGroup) item;
            List outcomeSets;
            // On the bonus path the first option's code decides the method. For codes other than
            // SPF and SFGG, each option becomes its own singleton set, so at most one option per
            // match can win.
            if (northSingleBonus) {
                List options = group.selectedOptions;
                Set handicapPlays = ArrayUtils.setOf(new String[]{"SPF", "SFGG"});
                SelectedOption firstOption = (SelectedOption) ListUtils.first(options);
                String playName = firstOption.playName;
                if (!handicapPlays.contains(Intrinsics.a(playName, "上下单双") ? "SXDS"
                        : Intrinsics.a(playName, "胜负过关") ? "SFGG" : playTypeCode(firstOption))) {
                    IntProgression indices = CollectionUtils.indices(options);
                    ArrayList perOption = new ArrayList<>(CollectionSizeKt.sizeOrDefault(indices));
                    outcomeSets = perOption;
                    IntProgressionIterator indexIterator = (IntProgressionIterator) indices.iterator();
                    while (indexIterator.hasNext) {
                        perOption.add(SetHelpers.singletonSet(Integer.valueOf(indexIterator.nextInt())));
                    }
                } else {
                    ArrayList handicaps = new ArrayList<>(CollectionSizeKt.sizeOrDefault(options));
                    for (Object optionItem : options) {
                        SelectedOption option = (SelectedOption) optionItem;
                        // The handicap is the signed number at the end of the option label,
                        // optionally followed by whitespace. A label with no such number, or one
                        // isValidDouble or parseDouble rejects, records null.
                        Pattern pattern = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?)\\s*$");
                        String label = option.optionName;
                        Matcher matcher = pattern.matcher(label);
                        MatchResult match = MatcherHelper.findNext(matcher, 0, label);
                        Double handicap;
                        if (match != null) {
                            String number = (String) ((GroupValuesList) match.a()).get(1);
                            if (number != null) {
                                try {
                                    if (BigDecimalExtKt.isValidDouble(number)) {
                                        handicap = Double.parseDouble(number);
                                    } else {
                                        handicap = null;
                                    }
                                } catch (NumberFormatException e) {
                                    handicap = null;
                                }
                            } else {
                                handicap = null;
                            }
                        } else {
                            handicap = null;
                        }
                        handicaps.add(handicap);
                    }
                    // Equal handicaps, including the case where every handicap is null, put all
                    // options on one line, so they exclude one another and each gets a singleton
                    // set.
                    if (ListUtils.distinct(handicaps).size() == 1) {
                        IntProgression indices = CollectionUtils.indices(options);
                        ArrayList perOption = new ArrayList<>(CollectionSizeKt.sizeOrDefault(indices));
                        outcomeSets = perOption;
                        IntProgressionIterator indexIterator = (IntProgressionIterator) indices.iterator();
                        while (indexIterator.hasNext) {
                            perOption.add(SetHelpers.singletonSet(Integer.valueOf(indexIterator.nextInt())));
                        }
                    } else {
                        boolean handicapsUsable = true;
                        for (Object handicapItem : handicaps) {
                            Double handicap = (Double) handicapItem;
                            // With differing handicaps, any null or any magnitude above 100 leaves
                            // this match's outcome sets empty. An empty list later disables the
                            // maximum-payout search.
                            if (handicap == null || Math.abs(handicap.doubleValue()) > 100.0) {
                                handicapsUsable = false;
                                break;
                            }
                        }
                        if (!handicapsUsable) {
                            outcomeSets = none;
                        } else {
                            LinkedHashSet outcomes = new LinkedHashSet<>();
                            Iterator valueIterator = ListUtils.filterNotNull(handicaps).iterator();
                            if (!valueIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            double highest = ((Number) valueIterator.next()).doubleValue();
                            while (valueIterator.hasNext()) {
                                highest = Math.max(highest, ((Number) valueIterator.next()).doubleValue());
                            }
                            // Goal differences are tried from floor(-highest) - 1 to ceil(-lowest)
                            // + 1, which covers every point where some option's adjusted sign can
                            // change, plus one step beyond each end. Example: handicaps +1 and -1
                            // give shift from -2 to 2.
                            int shift = (int) Math.floor(-highest) - 1;
                            Iterator lowIterator = ListUtils.filterNotNull(handicaps).iterator();
                            if (!lowIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            double lowest = ((Number) lowIterator.next()).doubleValue();
                            while (lowIterator.hasNext()) {
                                lowest = Math.min(lowest, ((Number) lowIterator.next()).doubleValue());
                            }
                            int lastShift = (int) Math.ceil(-lowest) + 1;
                            // Try every goal difference that can change the handicapped result
                            if (shift <= lastShift) {
                                while (true) {
                                    IntProgression indices = CollectionUtils.indices(options);
                                    ArrayList matched = new ArrayList<>();
                                    IntProgressionIterator indexIterator = (IntProgressionIterator) indices.iterator();
                                    while (indexIterator.hasNext) {
                                        Object index = indexIterator.next();
                                        int position = ((Number) index).intValue();
                                        String label = ((SelectedOption) options.get(position)).optionName;
                                        int expected = 0;
                                        // expected is -1 when k0 flags 客胜 or 负, 0 for 平, 1 for 胜,
                                        // and 2 otherwise. The value 2 never equals a sign, so
                                        // such an option never matches. 客胜 is tested before 胜, so
                                        // it is not taken as a home win.
                                        if (!StringsKt.k0(label, "客胜", false) && !StringsKt.k0(label, "负", false)) {
                                            if (!StringsKt.k0(label, "平", false)) {
                                                expected = StringsKt.k0(label, "胜", false) ? 1 : 2;
                                            }
                                        } else {
                                            expected = -1;
                                        }
                                        double difference = shift;
                                        Object handicap = handicaps.get(position);
                                        Intrinsics.b(handicap);
                                        double adjusted = ((Number) handicap).doubleValue() + difference;
                                        // Continuing the example, option 0 has handicap +1 and
                                        // expects 1, and option 1 has -1 and expects -1.
                                        // Differences -2 and -1 give {1}, 0 gives {0, 1}, and 1
                                        // and 2 give {0}. The LinkedHashSet keeps each distinct
                                        // set once, and empty sets are skipped.
                                        if (expected == (adjusted > 0.0 ? 1 : adjusted < 0.0 ? -1 : 0)) {
                                            matched.add(index);
                                        }
                                    }
                                    Collection outcome = ListUtils.toSet(matched);
                                    if (!outcome.isEmpty()) {
                                        outcomes.add(outcome);
                                    }
                                    if (shift == lastShift) {
                                        break;
                                    }
                                    shift++;
                                }
                            }
                            outcomeSets = ListUtils.toList(outcomes);
                        }
                    }
                }
            } else {
                // Outside the bonus path, outcome sets start as the empty list, meaning unknown.
                // They are filled only in the cases below.
                List options = group.selectedOptions;
                ArrayList optionCodes = new ArrayList<>(CollectionSizeKt.sizeOrDefault(options));
                Iterator optionIterator = options.iterator();
                while (optionIterator.hasNext()) {
                    optionCodes.add(playTypeCode((SelectedOption) optionIterator.next()));
                }
                outcomeSets = none;
                // When every option shares one code other than RQSPF, the options are treated as
                // excluding one another, each with a singleton set, unless the line check below
                // rejects them.
                if (ListUtils.distinct(optionCodes).size() == 1
                        && !Intrinsics.a(ListUtils.first(optionCodes), "RQSPF")) {
                    boolean separateOutcomes = true;
                    // For RFSF and DXF, the first number in every label must be the same. A label
                    // with no number adds the literal "", so one numbered label and one bare label
                    // also count as differing and leave the sets empty.
                    if (ArrayUtils.setOf(new String[]{"RFSF", "DXF"}).contains(ListUtils.first(optionCodes))) {
                        ArrayList lineValues = new ArrayList<>(CollectionSizeKt.sizeOrDefault(options));
                        for (Object optionItem : options) {
                            SelectedOption option = (SelectedOption) optionItem;
                            Pattern pattern = Pattern.compile("[+-]?\\d+(?:\\.\\d+)?");
                            String label = option.optionName;
                            Matcher matcher = pattern.matcher(label);
                            MatchResult match = MatcherHelper.findNext(matcher, 0, label);
                            String lineValue;
                            if (match != null) {
                                lineValue = match.b();
                            } else {
                                lineValue = null;
                            }
                            if (lineValue == null) {
                                lineValue = "";
                            }
                            lineValues.add(lineValue);
                        }
                        if (ListUtils.distinct(lineValues).size() > 1) {
                            separateOutcomes = false;
                        }
                    }
                    if (separateOutcomes) {
                        IntProgression indices = CollectionUtils.indices(options);
                        ArrayList perOption = new ArrayList<>(CollectionSizeKt.sizeOrDefault(indices));
                        outcomeSets = perOption;
                        IntProgressionIterator indexIterator = (IntProgressionIterator) indices.iterator();
                        while (indexIterator.hasNext) {
                            perOption.add(SetHelpers.singletonSet(Integer.valueOf(indexIterator.nextInt())));
                        }
                    }
                } else if (Intrinsics.a(group.lotteryType, "FOOTBALL")) {
                    boolean handicapsReadable = true;
                    for (Object optionItem : options) {
                        SelectedOption option = (SelectedOption) optionItem;
                        if (playTypeCode(option).equals("RQSPF")) {
                            // Every RQSPF option needs a signed integer in its label; one label
                            // without it leaves the sets unknown.
                            Pattern pattern = Pattern.compile("[+-]\\d+");
                            if (!pattern.matcher(option.optionName).find()) {
                                handicapsReadable = false;
                                break;
                            }
                        }
                    }
                    if (handicapsReadable) {
                        // maxGoals starts at 9 and rises to ceil(|n| + 3) for any number in any
                        // label. A JQ label 7 gives 10, while a handicap of +2 gives 5 and leaves
                        // 9. Above 40 the enumeration is skipped and the sets stay unknown.
                        int maxGoals = 9;
                        for (Object optionItem : options) {
                            SelectedOption option = (SelectedOption) optionItem;
                            GeneratedSequence numbers = Regex.b(new Regex("-?\\d+(?:\\.\\d+)?"), option.optionName);
                            GeneratedSequenceIterator numberIterator = new GeneratedSequenceIterator(numbers);
                            while (numberIterator.hasNext()) {
                                maxGoals = Math.max(maxGoals, (int) Math.ceil(
                                        Math.abs(Double.parseDouble(((MatchResult) numberIterator.next()).b())) + 3));
                            }
                        }
                        if (maxGoals <= 40) {
                            boolean supportedPlays = true;
                            for (Object code : optionCodes) {
                                // Only the five football codes are modelled by
                                // footballOutcomeSets; any other code leaves the sets empty.
                                if (!ArrayUtils.setOf(new String[]{"SPF", "RQSPF", "BF", "JQ", "BQC"}).contains((String) code)) {
                                    supportedPlays = false;
                                    break;
                                }
                            }
                            if (supportedPlays) {
                                outcomeSets = footballOutcomeSets(options, maxGoals, none);
                            }
                        }
                    }
                }
            }
            outcomeSetsPerGroup.add(outcomeSets);
        }
        // The search size is estimated as lines × product of set counts, each count at least 1.
        // Example: 50 lines and three groups with 3 sets each give 1350. Above 2E06, or with any
        // empty list, the search is skipped.
        double combinations = lines.size();
        for (Object sets : outcomeSetsPerGroup) {
            combinations *= (double) Math.max(1, ((List) sets).size());
        }
        boolean anyUnknown = false;
        for (Object sets : outcomeSetsPerGroup) {
            if (((List) sets).isEmpty()) {
                anyUnknown = true;
                break;
            }
        }
        if (!anyUnknown && !(combinations > 2E06)) {
            // indexByKey maps each matchKey to the group's position, which is the position of its
            // outcome sets in outcomeSetsPerGroup and in findMaxPayout's choice list.
            ArrayList indexPairs = new ArrayList<>(CollectionSizeKt.sizeOrDefault(groups));
            int position = 0;
            for (Object item : groups) {
                String key = matchKey((MatchSelectionGroup) item);
                Integer index = position;
                indexPairs.add(new Pair(key, index));
                position++;
            }
            Map indexByKey = MapUtils.toMap(indexPairs);
            PayoutHolder best = new PayoutHolder();
            findMaxPayout(groups, lines, best, outcomeSetsPerGroup, indexByKey, 0, none);
            // Only the payout field changes; the bet count, amount and lines of result are kept.
            return LotteryResult.copy(result, 0L, null, best.maxPayout, null, 55);
        }
        return LotteryResult.copy(result, 0L, null, null,
                "赛果组合较多或条件不完整，暂不展示整单最高奖金；单注奖金仍可查看", 31);
    }

    // Enumerates full-time scores (and half-time leads) and keeps the largest sets of options that win together
    private static List footballOutcomeSets(List options, int maxGoals, List none) {
        // The LinkedHashSet drops duplicate index sets produced by different scores that win the
        // same options.
        LinkedHashSet candidates = new LinkedHashSet<>();
        if (maxGoals >= 0) {
            // Every full-time score from 0:0 up to maxGoals:maxGoals is visited, which is
            // (maxGoals + 1)² scores, each tried with its possible half-time signs.
            int home = 0;
            while (true) {
                if (maxGoals >= 0) {
                    int away = 0;
                    while (true) {
                        // The half-time signs tried are 0, plus 1 when home > 0, plus -1 when away
                        // > 0, because a side can lead at half time only if it scores in the
                        // match.
                        List draw = com.bumptech.glide.e_2.I(0);
                        Iterable homeLead;
                        if (home > 0) {
                            homeLead = com.bumptech.glide.e_2.I(1);
                        } else {
                            homeLead = none;
                        }
                        List halfTimeSigns = ListUtils.plus(ListUtils.plus(draw, homeLead),
                                away > 0 ? com.bumptech.glide.e_2.I(Integer.valueOf(-1)) : none);
                        for (Object signItem : halfTimeSigns) {
                            int halfTimeSign = ((Number) signItem).intValue();
                            IntProgression indices = CollectionUtils.indices(options);
                            ArrayList matched = new ArrayList<>();
                            IntProgressionIterator indexIterator = (IntProgressionIterator) indices.iterator();
                            while (indexIterator.hasNext) {
                                Object index = indexIterator.next();
                                SelectedOption option = (SelectedOption) options.get(((Number) index).intValue());
                                String label = option.optionName;
                                Pattern whitespace = Pattern.compile("\\s+");
                                // Whitespace is removed first, so label tests and the BF pattern
                                // see text such as 2:1 even when it was written with spaces.
                                String compact = whitespace.matcher(label).replaceAll("");
                                String code = playTypeCode(option);
                                boolean hit;
                                switch (code) {
                                    // RQSPF: the first signed number in the label is added to home
                                    // - away, and the label is tested with k0 for the outcomeLabel
                                    // of that sum. Example: 1:2 with +1 gives 0, so the 平 option
                                    // hits.
                                    case "RQSPF": {
                                        Pattern handicapPattern = Pattern.compile("[+-]\\d+(?:\\.\\d+)?");
                                        Matcher matcher = handicapPattern.matcher(compact);
                                        MatchResult match = MatcherHelper.findNext(matcher, 0, compact);
                                        if (match != null) {
                                            String number = match.b();
                                            Double handicap;
                                            try {
                                                if (BigDecimalExtKt.isValidDouble(number)) {
                                                    handicap = Double.parseDouble(number);
                                                } else {
                                                    handicap = null;
                                                }
                                            } catch (NumberFormatException e) {
                                                handicap = null;
                                            }
                                            if (handicap != null) {
                                                hit = StringsKt.k0(compact, outcomeLabel(home - away + handicap), false);
                                            } else {
                                                hit = false;
                                            }
                                        } else {
                                            hit = false;
                                        }
                                        break;
                                    }
                                    case "SPF":
                                        hit = StringsKt.k0(compact, outcomeLabel(home - away), false);
                                        break;
                                    case "BQC": {
                                        // BQC: only the 胜, 平 and 负 characters are kept, and they
                                        // must equal the half-time label followed by the full-time
                                        // label. Example: 2:1 with half-time sign 0 needs 平胜.
                                        Pattern outcomeChars = Pattern.compile("[^胜平负]");
                                        String outcomes = outcomeChars.matcher(compact).replaceAll("");
                                        hit = outcomes.equals(outcomeLabel(halfTimeSign).concat(outcomeLabel(home - away)));
                                        break;
                                    }
                                    case "JQ": {
                                        Pattern digits = Pattern.compile("\\d+");
                                        Matcher matcher = digits.matcher(compact);
                                        MatchResult match = MatcherHelper.findNext(matcher, 0, compact);
                                        Integer goals;
                                        if (match != null) {
                                            goals = IntConversions.toIntOrNull(match.b());
                                        } else {
                                            goals = null;
                                        }
                                        // "7" stands for seven or more goals
                                        if (goals == null || goals.intValue() != 7) {
                                            // A JQ label with no digits, or digits that
                                            // toIntOrNull rejects, never hits; other values must
                                            // equal the total goals exactly.
                                            hit = goals != null && home + away == goals.intValue();
                                        } else {
                                            hit = home + away >= 7;
                                        }
                                        break;
                                    }
                                    case "BF": {
                                        // A BF label matches only when it is exactly two digit
                                        // groups joined by an ASCII or full-width colon. Anything
                                        // else goes to the 其他/其它 test.
                                        Pattern scorePattern = Pattern.compile("^(\\d+)[:：](\\d+)$");
                                        Matcher matcher = scorePattern.matcher(compact);
                                        MatchResult match = MatcherHelper.findNext(matcher, 0, compact);
                                        if (match == null) {
                                            // "other" score options cover every score without its own option
                                            boolean listedScore = home > away ? home <= 5 && away <= 2
                                                    : away > home ? away <= 5 && home <= 2 : home <= 3;
                                            // listedScore covers home wins up to 5:2, away wins up
                                            // to 2:5 and draws up to 3:3. An 其他 or 其它 option hits
                                            // only for an unlisted score with its own result, so
                                            // 6:0 hits the win variant and 4:4 the draw variant.
                                            Pattern otherPattern = Pattern.compile("其[他它]");
                                            hit = otherPattern.matcher(compact).find()
                                                    && StringsKt.k0(compact, outcomeLabel(home - away), false)
                                                    && !listedScore;
                                        } else {
                                            hit = home == Integer.parseInt((String) ((GroupValuesList) match.a()).get(1))
                                                    && away == Integer.parseInt((String) ((GroupValuesList) match.a()).get(2));
                                        }
                                        break;
                                    }
                                    default:
                                        hit = false;
                                        break;
                                }
                                if (hit) {
                                    matched.add(index);
                                }
                            }
                            Collection outcome = ListUtils.toSet(matched);
                            if (!outcome.isEmpty()) {
                                candidates.add(outcome);
                            }
                        }
                        if (away == maxGoals) {
                            break;
                        }
                        away++;
                    }
                }
                if (home == maxGoals) {
                    break;
                }
                home++;
            }
        }
        // Sets strictly inside a larger candidate are dropped. A result that wins a superset of
        // options wins every line the subset wins, so with non-negative bonuses the subset cannot
        // raise findMaxPayout's maximum. The check compares every pair, which is quadratic in
        // candidates.
        ArrayList maximal = new ArrayList<>();
        for (Object candidate : candidates) {
            Set candidateSet = (Set) candidate;
            boolean covered = false;
            for (Object other : candidates) {
                Set otherSet = (Set) other;
                if (otherSet.size() > candidateSet.size() && otherSet.containsAll(candidateSet)) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                maximal.add(candidate);
            }
        }
        return maximal;
    }

    /**
     * Picks remaining groups in increasing index order from start and appends them to chosen.
     * Example: four groups with remaining 2 give {0,1}, {0,2}, {0,3}, {1,2}, {1,3} and {2,3}. Only
     * complete picks holding every banker reach collectBetGroups.
     */
    public static final void enumerateCombinations(Set bankers, ArrayList groups, Map overrides,
            AlvaLiaBetConfig draft, ArrayList lines, boolean northSingle, boolean northSingleBonus,
            int start, int remaining, List chosen) {
        // A complete pick must contain the matchKey of each banker. A pick missing one is dropped
        // here, so line counts agree with the banker-aware count in calculateLines.
        if (remaining == 0) {
            for (Object banker : bankers) {
                if (chosen.isEmpty()) {
                    return;
                }
                boolean found = false;
                for (Object item : chosen) {
                    if (Intrinsics.a(matchKey((MatchSelectionGroup) item), (String) banker)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return;
                }
            }
            collectBetGroups(overrides, draft, lines, northSingle, northSingleBonus, chosen, 0, EmptyList.INSTANCE);
            return;
        }
        // last is the highest start index that still leaves enough groups for the remaining picks.
        // When start exceeds it, the branch yields nothing.
        int last = groups.size() - remaining;
        if (start <= last) {
            while (true) {
                int next = start + 1;
                enumerateCombinations(bankers, groups, overrides, draft, lines, northSingle, northSingleBonus, next,
                        remaining - 1, ListUtils.plusElement(chosen, groups.get(start)));
                if (start == last) {
                    return;
                }
                start = next;
            }
        }
    }

    /**
     * Bit 4 of mask replaces overrides with UnitValue.INSTANCE, and bit 8 forces isSingle to
     * false. The other arguments pass through to calculateBonus unchanged.
     */
    public static LotteryResult calculateBonus$default(List all, AlvaLiaBetConfig draft, Map overrides,
            boolean isSingle, int mask) {
        return calculateBonus(all, draft, (mask & 4) != 0 ? UnitValue.INSTANCE : overrides,
                (mask & 8) != 0 ? false : isSingle);
    }

    /**
     * Expands one combination of groups into a line for every way of choosing one option per
     * group, each line a list of Leg objects. The number of lines is the product of the groups'
     * option counts.
     */
    public static final void collectBetGroups(Map overrides, AlvaLiaBetConfig draft, ArrayList lines,
            boolean northSingle, boolean northSingleBonus, List groups, int matchIndex, List chosen) {
        int size = groups.size();
        Long bonus = null;
        // At the leaf every group has a leg, so the line key, multiple, amount and bonus can be
        // built from chosen.
        if (matchIndex == size) {
            ArrayList parts = new ArrayList<>(CollectionSizeKt.sizeOrDefault(chosen));
            for (Object item : chosen) {
                Leg leg = (Leg) item;
                String key = matchKey(leg.group);
                SelectedOption option = leg.option;
                String code = playTypeCode(option);
                String optionCode = option.optionId;
                // When s0 holds for optionId, the label is used as the option code in the key, so
                // options without ids still produce distinct parts.
                boolean blank = StringsKt.s0(optionCode);
                String label = option.optionName;
                if (blank) {
                    optionCode = label;
                }
                parts.add(key + "|" + code + "|" + optionCode + "|" + label);
            }
            // The parts are sorted before being joined with "~", so the key does not depend on
            // group order. The overrides map is looked up by this exact key.
            String lineKey = ListUtils.joinToString(ListUtils.sorted(parts), "~", null, null, null, 62);
            Integer override = (Integer) overrides.get(lineKey);
            int multiple;
            if (override != null) {
                multiple = override;
            } else {
                multiple = draft.fold;
            }
            // A line multiple outside 0..50000 throws instead of returning. calculateLines catches
            // the exception and shows its message.
            if (multiple < 0 || multiple >= 50001) {
                throw new IllegalArgumentException("单组倍数须为0至50000的整数");
            }
            long amount = multiple * 200L;
            // NORTH_SINGLE lines get computeFixedBonus only on the bonus path and keep a null
            // bonus otherwise. All other lines use computeDefaultBonus.
            if (northSingle) {
                if (northSingleBonus) {
                    bonus = computeFixedBonus(chosen, multiple);
                }
            } else {
                bonus = computeDefaultBonus(chosen, multiple);
            }
            lines.add(new Line(lineKey, chosen, multiple, amount, bonus));
            return;
        }
        // index is the option's position in selectedOptions and is stored in the Leg.
        // findMaxPayout compares it with the option indices in the outcome sets.
        int index = 0;
        for (Object item : ((MatchSelectionGroup) groups.get(matchIndex)).selectedOptions) {
            SelectedOption option = (SelectedOption) item;
            MatchSelectionGroup group = (MatchSelectionGroup) groups.get(matchIndex);
            collectBetGroups(overrides, draft, lines, northSingle, northSingleBonus, groups, matchIndex + 1,
                    ListUtils.plusElement(chosen, new Leg(group, option, index)));
            index++;
        }
    }

    /** Walks every combination of per-match results and keeps the highest total bonus of the winning lines. */
    public static final void findMaxPayout(ArrayList groups, ArrayList lines, PayoutHolder best,
            ArrayList outcomeSets, Map indexByKey, int depth, List choice) {
        // At the leaf, choice holds one outcome set per group. A line wins when every leg's option
        // index is in the set chosen for that leg's group, and a line with no legs counts as
        // winning.
        if (depth == groups.size()) {
            ArrayList winning = new ArrayList<>();
            lineLoop:
            for (Object item : lines) {
                Object legs = ((Line) item).legs;
                if (!((Collection) legs).isEmpty()) {
                    for (Object legItem : (Iterable) legs) {
                        Leg leg = (Leg) legItem;
                        // Each leg's group is located through indexByKey by matchKey, so the order
                        // of legs in a line does not matter.
                        int groupIndex = ((Number) MapUtils.getValue(indexByKey, matchKey(leg.group))).intValue();
                        if (!((Set) choice.get(groupIndex)).contains(leg.index)) {
                            continue lineLoop;
                        }
                    }
                }
                winning.add(item);
            }
            long total = 0L;
            for (Object item : winning) {
                Long bonus = ((Line) item).bonusFen;
                total += bonus != null ? bonus.longValue() : 0L;
            }
            // best.maxPayout keeps the largest total over all leaves visited so far.
            best.maxPayout = Math.max(best.maxPayout, total);
            return;
        }
        // One branch per outcome set of this group. A group with an empty list yields no leaf at
        // all, which is why calculateLines skips the search in that case.
        for (Object sets : (Iterable) outcomeSets.get(depth)) {
            findMaxPayout(groups, lines, best, outcomeSets, indexByKey, depth + 1,
                    ListUtils.plus(choice, com.bumptech.glide.e_2.I((Set) sets)));
        }
    }

    /**
     * Joins lotteryType and matchId with "::", so the same match id under two lottery types gives
     * two different keys.
     */
    public static String matchKey(MatchSelectionGroup g) {
        return g.lotteryType + "::" + g.matchId;
    }

    /**
     * Returns null for no legs, for any leg outside NORTH_SINGLE, for a multiple outside 0..50000,
     * or for odds that are malformed, not positive or above 100000. Otherwise it takes 130 × the
     * product of odds, rounds HALF_UP, clamps to 200..500000000 and multiplies by the multiple.
     * Example: odds 1.5 and 2.0 give 390; a single leg at 1.2 gives 156, raised to 200.
     */
    public static Long computeFixedBonus(List legs, int multiple) {
        if (!legs.isEmpty()) {
            for (Object item : legs) {
                if (!Intrinsics.a(((Leg) item).group.lotteryType, "NORTH_SINGLE")) {
                    return null;
                }
            }
            if (multiple >= 0 && multiple < 50001) {
                BigDecimal bonus = new BigDecimal(130);
                for (Object item : legs) {
                    Leg leg = (Leg) item;
                    // After K0, the odds string must be digits with at most six decimals. A sign,
                    // an exponent or a bare dot fails the pattern and returns null.
                    String odds = StringsKt.K0(leg.option.odds).toString();
                    Pattern pattern = Pattern.compile("\\d+(\\.\\d{1,6})?");
                    if (!pattern.matcher(odds).matches()) {
                        return null;
                    }
                    BigDecimal value = BigDecimalExtKt.toBigDecimalOrNull(odds);
                    if (value == null || value.compareTo(BigDecimal.ZERO) <= 0
                            || value.compareTo(new BigDecimal(100000)) > 0) {
                        return null;
                    }
                    bonus = bonus.multiply(value);
                }
                return bonus.setScale(0, RoundingMode.HALF_UP).max(new BigDecimal(200))
                        .min(new BigDecimal(500000000)).longValue() * multiple;
            }
        }
        return null;
    }

    /**
     * Returns a multiple per line id whose sum equals lines.size() × baseMultiple and whose every
     * value is in 1..50000. AVERAGE aims for equal payouts, and the other strategies give extra
     * stake tier by tier in the order the comparator sets. Each rejected input throws
     * IllegalArgumentException with a user message.
     */
    public static Map optimizeStakes(List lines, int baseMultiple, OptimizationMode strategy, boolean allowNorthSingle) {
        int count = lines.size();
        // Between 1 and 120 lines are accepted; an empty list or more than 120 lines throws.
        if (1 > count || count >= 121) {
            throw new IllegalArgumentException("奖金优化支持1至120注，请调整选项后重试");
        }
        if (1 > baseMultiple || baseMultiple >= 50001) {
            throw new IllegalArgumentException("原方案倍数须为1至50000的整数");
        }
        // Unless allowNorthSingle is set, a single NORTH_SINGLE leg in any line rejects the whole
        // plan.
        if (!allowNorthSingle && !lines.isEmpty()) {
            for (Object item : lines) {
                Object legs = ((Line) item).legs;
                if (((Collection) legs).isEmpty()) {
                    continue;
                }
                for (Object legItem : (Iterable) legs) {
                    if (Intrinsics.a(((Leg) legItem).group.lotteryType, "NORTH_SINGLE")) {
                        throw new IllegalArgumentException("北单理论奖金尚未启用");
                    }
                }
            }
        }
        // Unit bonuses are priced at multiple 1. The pricing method is chosen from the first leg's
        // lotteryType; a line with no legs gets computeDefaultBonus, which returns null for it.
        ArrayList unitBonuses = new ArrayList<>(CollectionSizeKt.sizeOrDefault(lines));
        for (Object item : lines) {
            Line line = (Line) item;
            Leg firstLeg = (Leg) ListUtils.firstOrNull((List) line.legs);
            MatchSelectionGroup group;
            String lotteryType;
            if (firstLeg != null && (group = firstLeg.group) != null) {
                lotteryType = group.lotteryType;
            } else {
                lotteryType = null;
            }
            boolean northSingle = Intrinsics.a(lotteryType, "NORTH_SINGLE");
            Object legs = line.legs;
            unitBonuses.add(northSingle ? computeFixedBonus((List) legs, 1) : computeDefaultBonus((List) legs, 1));
        }
        // Every unit bonus must be positive, because both strategies divide by it or rank lines by
        // it.
        for (Object item : unitBonuses) {
            Long bonus = (Long) item;
            if (bonus == null || bonus <= 0L) {
                throw new IllegalArgumentException("当前选项暂不能计算优化结果");
            }
        }
        // Line ids must be non-empty and distinct, because they become the keys of the returned
        // map. Otherwise the final exception is thrown.
        boolean keysPresent = true;
        for (Object item : lines) {
            if (((Line) item).id.length() <= 0) {
                keysPresent = false;
                break;
            }
        }
        if (keysPresent) {
            ArrayList keys = new ArrayList<>(CollectionSizeKt.sizeOrDefault(lines));
            for (Object item : lines) {
                keys.add(((Line) item).id);
            }
            if (ListUtils.distinct(keys).size() == lines.size()) {
                int total = lines.size() * baseMultiple;
                // The stake is total × 200 and may not exceed 100000000. Example: 120 lines at
                // multiple 5000 give 600000 × 200 = 120000000, which is rejected.
                if (total * 200L > 100000000L) {
                    throw new IllegalArgumentException("原方案金额超过100万元，请减少选项或倍数");
                }
                int size = lines.size();
                int[] multiples = new int[size];
                if (strategy == OptimizationMode.AVERAGE) {
                    Iterator bonusIterator = ListUtils.filterNotNull(unitBonuses).iterator();
                    if (!bonusIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Comparable largest = (Comparable) bonusIterator.next();
                    while (bonusIterator.hasNext()) {
                        Comparable next = (Comparable) bonusIterator.next();
                        if (largest.compareTo(next) < 0) {
                            largest = next;
                        }
                    }
                    // Binary search the common payout whose clamped multiples add up to the original stake
                    double high = (double) ((Number) largest).longValue() * 50000;
                    double low = 0.0;
                    for (int step = 0; step < 80; step++) {
                        double mid = (low + high) / 2;
                        IntProgressionIterator indexIterator = (IntProgressionIterator) CollectionUtils.indices(lines).iterator();
                        double sum = 0.0;
                        while (indexIterator.hasNext) {
                            Object bonus = unitBonuses.get(indexIterator.nextInt());
                            Intrinsics.b(bonus);
                            double share = mid / ((Number) bonus).doubleValue();
                            if (share < 1.0) {
                                share = 1.0;
                            } else if (share > 50000.0) {
                                share = 50000.0;
                            }
                            sum = share + sum;
                        }
                        if (sum <= total) {
                            low = mid;
                        } else {
                            high = mid;
                        }
                    }
                    IntProgression indices = CollectionUtils.indices(lines);
                    ArrayList shares = new ArrayList<>(CollectionSizeKt.sizeOrDefault(indices));
                    IntProgressionIterator shareIterator = (IntProgressionIterator) indices.iterator();
                    while (shareIterator.hasNext) {
                        Object bonus = unitBonuses.get(shareIterator.nextInt());
                        Intrinsics.b(bonus);
                        double share = low / ((Number) bonus).doubleValue();
                        if (share < 1.0) {
                            share = 1.0;
                        } else if (share > 50000.0) {
                            share = 50000.0;
                        }
                        shares.add(Double.valueOf(share));
                    }
                    // Floors can only lower the sum, so remainder is normally non-negative.
                    // Example: unit bonuses 400 and 800 with base 3 give total 6 and a payout near
                    // 1600, shares just under 4 and 2, floors 3 and 1, and remainder 2.
                    int position = 0;
                    for (Object share : shares) {
                        multiples[position] = (int) Math.floor(((Number) share).doubleValue());
                        position++;
                    }
                    int assigned = 0;
                    for (int i = 0; i < size; i++) {
                        assigned += multiples[i];
                    }
                    int remainder = total - assigned;
                    IntProgression candidateIndices = CollectionUtils.indices(lines);
                    // Only lines still below 50000 can receive one more unit, and each receives at
                    // most one, so remainder may not exceed their count.
                    ArrayList candidates = new ArrayList<>();
                    IntProgressionIterator candidateIterator = (IntProgressionIterator) candidateIndices.iterator();
                    while (candidateIterator.hasNext) {
                        Object index = candidateIterator.next();
                        if (multiples[((Number) index).intValue()] < 50000) {
                            candidates.add(index);
                        }
                    }
                    MediaSizeComparator byShare = new MediaSizeComparator(shares, 2, multiples);
                    List order = ListUtils.sortedWith(candidates, new MediaSizeComparator(byShare, 3, lines));
                    if (remainder < 0 || remainder > order.size()) {
                        throw new IllegalArgumentException("当前方案暂无法分配，请调整选项后重试");
                    }
                    for (int i = 0; i < remainder; i++) {
                        multiples[((Number) order.get(i)).intValue()]++;
                    }
                } else {
                    // Every line starts at 1, and the remaining total - n units are handed out in
                    // the comparator's order.
                    Arrays.fill(multiples, 0, size, 1);
                    int remaining = total - lines.size();
                    IntRange indices = CollectionUtils.indices(lines);
                    MediaSizeComparator byBonus = new MediaSizeComparator(strategy, 1, unitBonuses);
                    List order = ListUtils.sortedWith(indices, new MediaSizeComparator(byBonus, 4, lines));
                    // Hand out the extra stake tier by tier, lines with equal bonus share evenly
                    int start = 0;
                    int end;
                    int chunk;
                    // A tier is a run of consecutive entries in order with the same unit bonus.
                    // Tiers are served in order until remaining reaches 0, and later tiers may get
                    // nothing.
                    for (; start < order.size() && remaining > 0; remaining -= chunk, start = end) {
                        for (end = start + 1; end < order.size()
                                && Intrinsics.a(unitBonuses.get(((Number) order.get(end)).intValue()),
                                        unitBonuses.get(((Number) order.get(start)).intValue())); end++) {
                        }
                        List tier = order.subList(start, end);
                        // Each line already holds 1, so at most 49999 more keeps it within 50000.
                        // Example: a tier of 3 with remaining 10 gives chunk 10, each 3 and extra
                        // 1, so the multiples become 5, 4 and 4.
                        chunk = Math.min(remaining, tier.size() * 49999);
                        int each = chunk / tier.size();
                        int extra = chunk % tier.size();
                        int position = 0;
                        for (Object item : tier) {
                            int index = ((Number) item).intValue();
                            multiples[index] = (position < extra ? 1 : 0) + each + multiples[index];
                            position++;
                        }
                    }
                }
                // Both strategies are checked the same way: any multiple outside 1..50000, or a
                // sum different from total, throws the 不一致 message.
                for (int i = 0; i < size; i++) {
                    int multiple = multiples[i];
                    if (multiple < 1 || multiple >= 50001) {
                        throw new IllegalArgumentException("优化金额与原方案不一致，请重新选择");
                    }
                }
                int sum = 0;
                for (int i = 0; i < size; i++) {
                    sum += multiples[i];
                }
                if (sum == total) {
                    ArrayList entries = new ArrayList<>(CollectionSizeKt.sizeOrDefault(lines));
                    int position = 0;
                    for (Object item : lines) {
                        String key = ((Line) item).id;
                        Integer multiple = multiples[position];
                        entries.add(new Pair(key, multiple));
                        position++;
                    }
                    // The map pairs each line id with its multiple in line order; distinct ids
                    // guarantee that no entry overwrites another.
                    return MapUtils.toMap(entries);
                }
                throw new IllegalArgumentException("优化金额与原方案不一致，请重新选择");
            }
        }
        // Reached when some line id is empty or two lines share an id.
        throw new IllegalArgumentException("方案包含重复或无效组合，请重新选择");
    }

    /**
     * Maps known play names to short codes, with 总进球 and 进球数 both giving JQ. Any other name, such
     * as 上下单双 or 胜负过关, is returned unchanged, which is why calculateBonus maps those two names
     * itself.
     */
    public static String playTypeCode(SelectedOption o) {
        String playName = o.playName;
        switch (playName) {
            case "让球胜平负":
                return "RQSPF";
            case "比分":
                return "BF";
            case "胜负":
                return "SF";
            case "半全场":
                return "BQC";
            case "大小分":
                return "DXF";
            case "总进球":
                return "JQ";
            case "胜分差":
                return "SFC";
            case "胜平负":
                return "SPF";
            case "进球数":
                return "JQ";
            case "让分胜负":
                return "RFSF";
            default:
                return playName;
        }
    }

    /**
     * Returns null for no legs, for a multiple outside 0..50000, or for odds that are malformed,
     * not positive or above 100000. Otherwise it takes 200 × the product of odds, rounds on the
     * first decimal, caps by leg count and multiplies by the multiple. Example: odds 1.85 and 2.10
     * give 777.0, so 777 per unit.
     */
    public static Long computeDefaultBonus(List legs, int multiple) {
        if (!legs.isEmpty() && multiple >= 0 && multiple < 50001) {
            BigDecimal bonus = new BigDecimal(200);
            for (Object item : legs) {
                Leg leg = (Leg) item;
                String odds = StringsKt.K0(leg.option.odds).toString();
                Pattern pattern = Pattern.compile("\\d+(\\.\\d{1,6})?");
                if (!pattern.matcher(odds).matches()) {
                    return null;
                }
                BigDecimal value = BigDecimalExtKt.toBigDecimalOrNull(odds);
                if (value == null || value.compareTo(BigDecimal.ZERO) <= 0
                        || value.compareTo(new BigDecimal(100000)) > 0) {
                    return null;
                }
                bonus = bonus.multiply(value);
            }
            int size = legs.size();
            // The cap is 10000000 for one leg, 20000000 for two or three, 50000000 for four or
            // five, and 100000000 for more.
            long cap = size != 1 ? size != 2 && size != 3 ? size != 4 && size != 5 ? 100000000L : 50000000L : 20000000L
                    : 10000000L;
            // Round on the first decimal, a plain 5 goes to the even neighbour
            BigDecimal whole = bonus.setScale(0, RoundingMode.DOWN);
            // Only the first decimal is read, so the digits after it are ignored. 350.56 stays 350
            // because the whole part is even, 351.5 becomes 352, and 350.6 becomes 351.
            int firstDecimal = bonus.subtract(whole).movePointRight(1).intValue();
            return whole.add(firstDecimal <= 5
                    && (firstDecimal != 5 || whole.remainder(new BigDecimal(2)).intValue() != 1) ? BigDecimal.ZERO
                    : BigDecimal.ONE).min(new BigDecimal(cap)).longValue() * multiple;
        }
        return null;
    }

    /**
     * Repeats calculateBonus's checks in the same order and returns the first failing message. It
     * adds the single-match and 胜负过关 minimum checks, which calculateBonus enforces only through
     * availablePassTypes. It returns the literal "" when every check passes.
     */
    public static String validationError(List all, AlvaLiaBetConfig draft) {
        ArrayList groups = new ArrayList<>();
        for (Object item : all) {
            if (!((MatchSelectionGroup) item).selectedOptions.isEmpty()) {
                groups.add(item);
            }
        }
        if (groups.isEmpty()) {
            return "请先选择比赛";
        }
        ArrayList types = new ArrayList<>(CollectionSizeKt.sizeOrDefault(groups));
        for (Object item : groups) {
            types.add(((MatchSelectionGroup) item).lotteryType);
        }
        if (ListUtils.distinct(types).size() != 1) {
            return "足球、篮球与北单请分别计算";
        }
        ArrayList keys = new ArrayList<>(CollectionSizeKt.sizeOrDefault(groups));
        for (Object item : groups) {
            keys.add(matchKey((MatchSelectionGroup) item));
        }
        if (ListUtils.distinct(keys).size() != groups.size()) {
            return "存在重复比赛，请重新选择";
        }
        // A lone non-NORTH_SINGLE match whose options fail isGroupAllowed cannot be bet as 单关, so
        // the message asks for a second match.
        if (groups.size() == 1
                && !Intrinsics.a(((MatchSelectionGroup) ListUtils.first(groups)).lotteryType, "NORTH_SINGLE")
                && !isGroupAllowed((MatchSelectionGroup) ListUtils.first(groups))) {
            return "所选玩法未开放单关，请至少选择2场比赛";
        }
        // Mirrors the minCount rule in availablePassTypes: one 胜负过关 option in a NORTH_SINGLE
        // selection requires at least three matches.
        if (Intrinsics.a(((MatchSelectionGroup) ListUtils.first(groups)).lotteryType, "NORTH_SINGLE") && !groups.isEmpty()) {
            search:
            for (Object item : groups) {
                for (Object option : ((MatchSelectionGroup) item).selectedOptions) {
                    if (Intrinsics.a(((SelectedOption) option).playName, "胜负过关")) {
                        if (groups.size() < 3) {
                            return "胜负过关至少选择3场比赛";
                        }
                        break search;
                    }
                }
            }
        }
        char[] separators = {','};
        List selectedTypes = StringsKt.B0(draft.parlayType, separators);
        List available = availablePassTypes(groups);
        // Any token missing from availablePassTypes gives the generic pass-type message.
        for (Object type : selectedTypes) {
            if (!available.contains((String) type)) {
                return "当前玩法不支持所选过关方式，请重新选择";
            }
        }
        // When several tokens are chosen, any comboTable key among them is refused, the same rule
        // calculateBonus applies.
        if (selectedTypes.size() > 1 && !selectedTypes.isEmpty()) {
            for (Object type : selectedTypes) {
                if (((Map) comboTable).containsKey((String) type)) {
                    return "当前玩法不支持所选过关方式，请重新选择";
                }
            }
            return "";
        }
        return "";
    }

    /**
     * A group with no options is never allowed, and a NORTH_SINGLE group always is. Otherwise each
     * option must pass the Intrinsics.a test of singleAllowed against Boolean.TRUE, or have a null
     * singleAllowed, a code outside SPF, RQSPF, SF and RFSF, and group.single set.
     */
    public static boolean isGroupAllowed(MatchSelectionGroup group) {
        List options = group.selectedOptions;
        if (!options.isEmpty()) {
            if (!Intrinsics.a(group.lotteryType, "NORTH_SINGLE") && !options.isEmpty()) {
                for (Object item : options) {
                    SelectedOption option = (SelectedOption) item;
                    boolean singleOpen = Intrinsics.a(option.singleAllowed, Boolean.TRUE) || option.singleAllowed == null
                            && !ArrayUtils.setOf(new String[]{"SPF", "RQSPF", "SF", "RFSF"}).contains(playTypeCode(option))
                            && group.single;
                    if (!singleOpen) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns pass-type tokens into sorted distinct leg counts: 单关 gives 1, a comboTable key gives
     * its list, a token of the form k串1 gives k, and anything else adds nothing. Example:
     * "2串1,3串4" gives [2] plus [2, 3], so the result is [2, 3].
     */
    public static List parseCombinations(String value) {
        Iterable parts = StringsKt.B0(value, new char[]{','});
        ArrayList sizes = new ArrayList<>();
        for (Object item : parts) {
            String part = (String) item;
            List partSizes;
            if (Intrinsics.a(part, "单关")) {
                Integer single = 1;
                partSizes = com.bumptech.glide.e_2.I(single);
            } else {
                Object table = comboTable;
                if (((Map) table).containsKey(part)) {
                    partSizes = (List) MapUtils.getValue((Map) table, part);
                } else {
                    Pattern pattern = Pattern.compile("\\d+串1");
                    if (!pattern.matcher(part).matches()) {
                        partSizes = EmptyList.INSTANCE;
                    } else {
                        Integer legCount = Integer.parseInt(StringsKt.G0(part, '串'));
                        partSizes = com.bumptech.glide.e_2.I(legCount);
                    }
                }
            }
            ListUtil.addAll(sizes, partSizes);
        }
        return ListUtils.sorted(ListUtils.distinct(sizes));
    }

    /**
     * Gives the result label for a signed goal difference, whether raw or handicap-adjusted.
     * Example: a 1:2 score with a +1 handicap gives 0, so 平.
     */
    public static final String outcomeLabel(double adjusted) {
        if (adjusted > 0.0) {
            return "胜";
        }
        if (adjusted < 0.0) {
            return "负";
        }
        return "平";
    }
}
