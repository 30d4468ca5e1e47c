/*
 * Maps a match to its list of betting markets and turns the match's options into one ordered
 * option group per market. plansFor picks a fixed market list from the match's tab, type and id.
 * buildSplits walks that list, skips markets closed by the comma-separated sell status, and fills
 * each market's names with the match's matching options, keeping template entries where none
 * exists. isOptionSelected uses the same plan order to read the sell status for one play, and
 * applyOptionView styles a TextView for one option. The class initializer builds the static market
 * lists once, and every caller shares them.
 */
package app.alvalia;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;
import app.charrange.IntRange;
import app.check.Intrinsics;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.IterableUtils;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.collections.ReversedListIterator;
import app.entity.EntityFactory;
import kotlin.Lazy;
import app.lazy.LazyMode;
import app.store.ComponentFactory;
import app.text.MatchGroupList;
import app.text.StringOps;
import app.text.StringReplacer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public abstract class LotteryPlays {

    /**
     * Basketball is checked before north single: a match with tab "BASKETBALL" or a type
     * containing "篮球" gets basketballPlans even if it also looks like north single. Otherwise tab
     * "NORTH_SINGLE" or a type containing "北单" selects a north-single list, and anything else gets
     * footballPlans.
     */
    public static final List plansFor(AlvaLiaMatch match) {
        List list;
        if (!Intrinsics.areEqual(match.lotteryTab, "BASKETBALL")) {
            String lotteryType = match.lotteryType;
            if (!StringOps.contains(lotteryType, "篮球", false)) {
                if (!Intrinsics.areEqual(match.lotteryTab, "NORTH_SINGLE")) {
                    if (!StringOps.contains(lotteryType, "北单", false)) {
                        list = footballPlans;
                        return list;
                    }
                }
                String matchId = match.matchId;
                // North-single ids that start with one of these three prefixes get
                // northSingleNamiPlans, so "nami_301_x" goes there; every other north-single id
                // gets northSingleOtherPlans.
                if (!StringReplacer.startsWith(matchId, "nami_301_", false) && !StringReplacer.startsWith(matchId, "marz_301_", false) && !StringReplacer.startsWith(matchId, "baicha_north_winpass_", false)) {
                    list = northSingleOtherPlans;
                    return list;
                }

                list = northSingleNamiPlans;
                return list;
            }
        }
        list = basketballPlans;
        return list;
    }

    /**
     * option and sport are dereferenced directly and must be non-null; the view's tag is set to
     * the option before any styling.
     */
    public static final void applyOptionView(TextView view, LotteryOption option, String sport) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setTag(option);
        // Stripping the " 支持单关" suffix first keeps a view that is bound again from collecting the
        // suffix twice; a view with no content description starts from its text.
        CharSequence contentDescription = view.getContentDescription();
        String description;
        String current;
        if (contentDescription != null && (current = contentDescription.toString()) != null) {
            description = StringOps.removeSuffix(current, " 支持单关");
        } else {
            description = view.getText().toString();
        }
        view.setContentDescription(description);
        int strokeWidth = 1;
        boolean placeholder = option.placeholder;
        // Placeholder views are greyed out, disabled and given a fresh background with a 4 dp
        // corner radius and a 1 px border. The method then returns before any sport-specific
        // styling.
        if (placeholder) {
            view.setText(option.optionName + " —");
            view.setContentDescription(option.optionName + " 未开放或暂无报价");
            view.setEnabled(false);
            view.setClickable(false);
            view.setTextColor(Color.rgb(148, 163, 184));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.rgb(241, 245, 249));
            gradientDrawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            gradientDrawable.setStroke(1, Color.rgb(226, 232, 240));
            view.setBackground(gradientDrawable);
            return;
        }
        // Only the football result plays 胜平负 and 让球胜平负 are marked, and only when singleAllowed is
        // exactly TRUE; null and FALSE leave the view with the restored description.
        if (sport.equals("FOOTBALL")) {
            LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
            if ((LotteryCalc.isSamePlay(option.playName, "胜平负") || LotteryCalc.isSamePlay(option.playName, "让球胜平负")) && !placeholder) {
                if (Intrinsics.areEqual(option.singleAllowed, Boolean.TRUE)) {
                    view.setContentDescription(view.getContentDescription() + " 支持单关");
                    Drawable background = view.getBackground();
                    // mutate() gives this view its own drawable state, so the red stroke does not
                    // spread to other views that share the background. A background that is not a
                    // GradientDrawable is left unchanged.
                    Drawable drawableMutate = background != null ? background.mutate() : null;
                    GradientDrawable gradientDrawable2 = drawableMutate instanceof GradientDrawable ? (GradientDrawable) drawableMutate : null;
                    if (gradientDrawable2 != null) {
                        // Stroke width is the display density truncated to whole pixels, with a
                        // floor of 1: density 2.75 gives 2 px, while 0.75 gives 0 and falls back
                        // to 1.
                        int densityWidth = (int) view.getResources().getDisplayMetrics().density;
                        gradientDrawable2.setStroke(densityWidth >= 1 ? densityWidth : strokeWidth, Color.rgb(220, 38, 38));
                    }
                }
            }
        }
    }

    public static final List                basketballPlans;
    public static final List<Market>        footballPlans;
    public static final List<Market>        northSingleNamiPlans;
    public static final List                northSingleOtherPlans;
    /**
     * Eight total-goals labels; markets built with null codes key them by position, so "7+球" gets
     * code 7.
     */
    public static final List<String>                goalLabels = CollectionUtils.listOf(new String[]{"0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+球"});
    public static final List<String>        halfFullLabels;
    public static final List<String>        resultLabels;
    public static final List<String>                scoreLabels;

    static {
        resultLabels = CollectionUtils.listOf(new String[]{"主胜", "平局", "客胜"});

        // Thirty-one labels. Indices 0 to 12 are home wins ending with 胜其他, 13 to 17 are draws
        // ending with 平其他, and 18 to 30 are away wins ending with 负其他. With null codes the
        // football key is the index, so "bf_0" is 1:0.
        scoreLabels = CollectionUtils.listOf(new String[]{"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他", "0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他"});
        halfFullLabels = CollectionUtils.listOf(new String[]{"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"});
        // Each Market gets its play name, key prefix, option names and, where given, one code per
        // name. buildSplits reads the code at the same index as the name to form prefix_code keys,
        // for example "sf_3" for 主胜 here.
        Market winLose = new Market("胜负", "sf", CollectionUtils.listOf(new String[]{"主胜", "客胜"}), CollectionUtils.listOf(new String[]{"3", "0"}));
        Market handicapWinLose = new Market("让分胜负", "rf", CollectionUtils.listOf(new String[]{"让分主胜", "让分客胜"}), CollectionUtils.listOf(new String[]{"3", "0"}));
        Market totalPoints = new Market("大小分", "dxf", CollectionUtils.listOf(new String[]{"大", "小"}), CollectionUtils.listOf(new String[]{"1", "0"}));
        List marginNames = CollectionUtils.listOf(new String[]{"主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+", "客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+"});
        // Codes "1".."12" for the winning-margin options
        IntProgression range = new IntRange(1, 12, 1);
        ArrayList marginCodes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(range));
        Iterator rangeIterator = range.iterator();
        while (((IntProgressionIterator) rangeIterator).hasNext) {
            marginCodes.add(StringOps.normalize(String.valueOf(((IntProgressionIterator) rangeIterator).nextInt())));
        }
        // The market order here is the order that sellStatus entries refer to: for basketball,
        // entry 0 is 胜负 and entry 3 is 胜分差.
        basketballPlans = CollectionUtils.listOf(new Market[]{winLose, handicapWinLose, totalPoints, new Market("胜分差", "sfc", marginNames, marginCodes)});
        northSingleNamiPlans = com.bumptech.glide.e_2.I(new Market("胜负过关", "bd_sfgg", CollectionUtils.listOf(new String[]{"主胜", "客胜"}), CollectionUtils.listOf(new String[]{"3", "0"})));
        Market northSpf = new Market("胜平负", "bd_spf", LotteryPlays.resultLabels, CollectionUtils.listOf(new String[]{"3", "1", "0"}));
        Market northGoals = new Market("总进球", "bd_jq", LotteryPlays.goalLabels, null);
        Market northHalfFull = new Market("半全场", "bd_bqc", LotteryPlays.halfFullLabels, null);
        Market northUpDown = new Market("上下单双", "bd_sxds", CollectionUtils.listOf(new String[]{"上单", "上双", "下单", "下双"}), CollectionUtils.listOf(new String[]{"11", "10", "01", "00"}));
        // North single scores leave out the 5:x and x:5 results
        List arrayList = new ArrayList();
        int scoreIndex = 0;
        // Skips indices 9 to 11 and 27 to 29, which leaves 25 labels whose positions shift. Index
        // 9 here is 胜其他, so bd_bf_9 names a different result from the football bf_9, which is 5:0.
        for (Object obj : scoreLabels) {
            if (!ArrayUtils.asList(new Integer[]{9, 10, 11, 27, 28, 29}).contains(scoreIndex)) {

                arrayList.add(obj);
            }
            scoreIndex++;
        }

        northSingleOtherPlans = CollectionUtils.listOf(new Market[]{northSpf, northGoals, northHalfFull, northUpDown, new Market("比分", "bd_bf", arrayList, null)});
        // Football order is 胜平负, 让球胜平负, 比分, 总进球, 半全场, so a sell status of "1,0,1,1,1" closes only
        // 让球胜平负.
        footballPlans = CollectionUtils.listOf(new Market[]{new Market("胜平负", "spf", LotteryPlays.resultLabels, CollectionUtils.listOf(new String[]{"3", "1", "0"})), new Market("让球胜平负", "rq", CollectionUtils.listOf(new String[]{"让胜", "让平", "让负"}), CollectionUtils.listOf(new String[]{"3", "1", "0"})), new Market("比分", "bf", LotteryPlays.scoreLabels, null), new Market("总进球", "jq", LotteryPlays.goalLabels, null), new Market("半全场", "bqc", LotteryPlays.halfFullLabels, null)});
    }

    /**
     * Returns one PlayGroup per market of plansFor, in that order. When play is non-null it
     * returns only the markets that match play, and an empty list if none does.
     */
    public static final ArrayList buildSplits(AlvaLiaMatch alvaLiaMatch, String play) {
        List sellStatuses = StringOps.split(alvaLiaMatch.sellStatus, new char[]{','});
        Iterable plans = LotteryPlays.plansFor(alvaLiaMatch);
        ArrayList groups = new ArrayList();
        int planIndex = 0;

        for (Object plan : plans) {
            int index = planIndex;
            planIndex++;
            Iterable playOptions;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            final Market market = (Market) plan;
            PlayGroup playGroup = null;
            if (play == null || LotteryCalc.isSamePlay(market.play, play)) {
                // Only an entry equal to "0" closes a market. A closed market is built from an
                // empty option list, so none of the match's own options reach it.
                if (!Intrinsics.areEqual(ListUtils.getOrNull(sellStatuses, index), "0")) {
                    ArrayList matching = new ArrayList();
                    playOptions = matching;

                    for (Object item : alvaLiaMatch.options) {
                        LotteryOption it = (LotteryOption) item;
                        if (LotteryCalc.isSamePlay(it.playName, market.play)) {
                            matching.add(item);
                        }
                    }
                } else {
                    playOptions = EmptyList.INSTANCE;
                }

                // Walked backwards so that the first option with a key wins
                MatchGroupList reversed = new MatchGroupList(1, playOptions);
                int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(reversed));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map mappedOptions = new LinkedHashMap(capacity);
                ListIterator reversedOptions = ((ReversedListIterator) reversed.iterator()).delegate;
                while (reversedOptions.hasPrevious()) {
                    Object item = reversedOptions.previous();
                    mappedOptions.put(LotteryCalc.optionKey((LotteryOption) item), item);
                }
                // This second lookup table is consulted below only when the direct key lookup
                // misses.
                Lazy allKeys = EntityFactory.createLazy(LazyMode.NONE, new ComponentFactory(8, playOptions));
                // Holds the option objects that already filled a named slot, so the later pass
                // over playOptions skips them.
                Set usedKeys = new LinkedHashSet();
                List names = market.names;
                List placeholders = new ArrayList(IterableUtils.collectionSizeOrDefault(names));
                int nameIndex = 0;

                for (Object item : names) {
                    String it = (String) item;
                    List codes = market.codes;
                    String rawKey;
                    String key;

                    // A market without codes, or a null code entry, falls back to the name's
                    // index, so the third 半全场 name gets key bqc_2.
                    if (codes == null || (rawKey = (String) codes.get(nameIndex)) == null) {
                        rawKey = String.valueOf(nameIndex);
                    }

                    key = market.prefix + "_" + rawKey;
                    LotteryOption template = new LotteryOption(key, market.play, it, "", null, false, Boolean.FALSE, 48);

                    // The direct lookup uses the built key string against a map keyed by
                    // optionKey, so it hits only when an option's optionKey equals prefix_code.
                    // Otherwise the lazy table is tried with the template's optionKey.
                    LotteryOption option = (LotteryOption) mappedOptions.get(key);
                    if (option == null) {
                        option = (LotteryOption) ((Map) allKeys.getValue()).get(LotteryCalc.optionKey(template));
                    }

                    if (option != null) {
                        template = option;
                        usedKeys.add(option);
                    }

                    placeholders.add(template);
                    nameIndex++;
                }

                ArrayList optionsForPlay = ListUtils.toMutableList(placeholders);

                // Options that filled no named slot are placed in a second pass. Each replaces the
                // first placeholder entry with the same optionKey. If there is none, it is
                // appended at the end, unless an entry already has that key, in which case it is
                // dropped.
                for (Object item : playOptions) {
                    LotteryOption option = (LotteryOption) item;
                    if (!usedKeys.contains(option)) {
                        String key = LotteryCalc.optionKey(option);
                        Iterator candidates = optionsForPlay.iterator();
                        int position = 0;

                        int found;
                        boolean next;
                        // Runs once: it finds the index of the first placeholder candidate with a
                        // matching key, or -1, then breaks at the end.
                        while (true) {
                            if (candidates.hasNext()) {
                                Object candidate = candidates.next();
                                next = ((LotteryOption) candidate).placeholder && Intrinsics.areEqual(LotteryCalc.optionKey((LotteryOption) candidate), key);
                                if (!next) {
                                    ++position;
                                    continue;
                                }

                                found = position;
                            } else {
                                found = -1;
                            }

                            if (found >= 0) {
                                optionsForPlay.set(found, option);
                            } else {
                                boolean alreadyInList;
                                search: {
                                    if (!optionsForPlay.isEmpty()) {
                                        Iterator existing = optionsForPlay.iterator();

                                        while (existing.hasNext()) {
                                            LotteryOption it = (LotteryOption) existing.next();
                                            if (Intrinsics.areEqual(LotteryCalc.optionKey(it), key)) {
                                                alreadyInList = true;
                                                break search;
                                            }
                                        }
                                    }

                                    alreadyInList = false;
                                }

                                if (!alreadyInList) {
                                    optionsForPlay.add(option);
                                }
                            }
                            break;
                        }
                    }
                }

                playGroup = new PlayGroup(market.play, optionsForPlay);
            }

            // A market filtered out by play leaves playGroup null and adds no entry.
            if (playGroup != null) {
                groups.add(playGroup);
            }
        }

        return groups;
    }

    /** True when the list is not empty and every option allows single play; options without a flag count as {@code defaultAllowed}. */
    public static final boolean anyEnabled(ArrayList list, boolean defaultAllowed) {
        // An empty list gives false. Flags [TRUE, null] give true with defaultAllowed true and
        // false with defaultAllowed false. Any FALSE returns false at once.
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                SelectedOption selectedOption = (SelectedOption) iterator.next();
                Boolean bool = selectedOption.singleAllowed;
                if (!(bool != null ? bool.booleanValue() : defaultAllowed)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** True when the match's sell status holds "0" at the position of the given play. */
    public static final boolean isOptionSelected(AlvaLiaMatch match, String play) {
        Intrinsics.checkNotNullParameter(match, "m");
        Intrinsics.checkNotNullParameter(play, "play");
        // Takes the index of the first market, in plansFor order, whose play matches, or -1 when
        // none does.
        Iterator it = LotteryPlays.plansFor(match).iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Market market = (Market) it.next();
            if (LotteryCalc.isSamePlay(market.play, play)) {
                break;
            }
            index++;
        }
        // For a football match and play 比分 the index is 2, so a sell status of "1,1,0,1,1" returns
        // true; a play matching no market returns false.
        if (index >= 0) {
            if (Intrinsics.areEqual(ListUtils.getOrNull(StringOps.split(match.sellStatus, new char[]{','}), index), "0")) {
                return true;
            }
        }

        return false;
    }

}
