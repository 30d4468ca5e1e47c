/*
 * Produces share text for lottery draw-result posters and narrows raw game names to a fixed
 * catalogue. buildCopies turns the shop name and the game list into one phrase, then fills six
 * fixed templates with it. selectGames picks one of the two constant name sets and keeps only the
 * raw names found in it. The two methods share only those sets and do not call each other.
 */
package app.trends.adapter;

import K5.f_2;
import K5.g_2;

import app.alvalia.SelectionPredicate;

import app.store.ValueMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class LotteryPosters {
    /**
     * Eleven names, used when showExtended is false. None of them appears in extendedGameNames, so
     * the flag switches to a different catalogue rather than widening this one.
     */
    public static final Set<String> defaultGameNames = ArraysKt.toSet(new String[]{"大乐透", "排列三", "排列五", "七星彩", "福建22选5", "福建31选7", "福建36选7", "黑龙江6+1", "海南4+1", "江苏7位数", "浙江20选5"});
    /**
     * Seventeen names, used when showExtended is true.
     */
    public static final Set<String> extendedGameNames = ArraysKt.toSet(new String[]{"双色球", "七乐彩", "福彩3D", "快乐8", "东方6+1", "广西快乐双彩", "河北20选5", "河北排列五", "河北排列七", "华东15选5", "广东36选7", "广东好彩1", "黑龙江22选5", "黑龙江36选7", "黑龙江P62", "河南22选5", "上海天天彩选4"});

    public static List<PosterCopyOption> buildCopies(final String category, String shopName, final List<String> list) {
        Intrinsics.checkNotNullParameter(category, "category");
        String trimmedShopName = StringsKt.trim(shopName).toString();
        // A blank or whitespace-only shop name falls back to the literal 本店, so every template
        // always has a shop to name.
        if (StringsKt.isBlank(trimmedShopName)) {
            trimmedShopName = "本店";
        }
        final String shop = trimmedShopName;
        ArrayList<String> trimmedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            trimmedNames.add(StringsKt.trim(iterator.next()).toString());
        }
        ArrayList<String> nonBlankNames = new ArrayList<>();
        for (String name : trimmedNames) {
            if (!StringsKt.isBlank(name)) {
                nonBlankNames.add(name);
            }
        }
        // distinct keeps the first occurrence in input order. For example, [" 大乐透", "大乐透", " ",
        // "排列三"] becomes 大乐透, 排列三 after trimming and dropping blanks.
        List gameNames = CollectionsKt.distinct(nonBlankNames);
        // A limit of -1 means the list is never truncated, so the "..." marker is never used. When
        // no names are left, the phrase is the category followed by 各彩种.
        final String games = gameNames.isEmpty() ? category + "各彩种" : CollectionsKt.joinToString(gameNames, "、", "", "", -1, "...", null);
        // Builds six options in a fixed order, each titled by its first argument. Every text ends
        // with the same sentence on data source and official results.
        return CollectionsKt.listOf(new PosterCopyOption[]{new PosterCopyOption("结果直发", shop + "提醒：本期" + games + "开奖结果已更新，号码请见海报。数据来源于网络，仅供参考，请以官方公布结果为准。"), new PosterCopyOption("店铺提醒", shop + "已更新" + category + "开奖海报，包含" + games + "，可保存图片或进店查看往期号码。数据来源于网络，仅供参考，请以官方公布结果为准。"), new PosterCopyOption("查询引导", "想核对" + games + "开奖号码？可查看海报，也可进入" + shop + "工具页查询往期开奖和基础走势。数据来源于网络，仅供参考，请以官方公布结果为准。"), new PosterCopyOption("简洁文案", category + "开奖海报｜" + games + "｜" + shop + "。数据来源于网络，仅供参考，请以官方公布结果为准。"), new PosterCopyOption("温馨提醒", shop + "温馨提醒：本期" + games + "开奖信息已整理在海报中。理性娱乐，量力而行。数据来源于网络，仅供参考，请以官方公布结果为准。"), new PosterCopyOption("互动文案", "本期" + games + "结果已更新，你关注的号码表现如何？可保存海报，或到" + shop + "查看往期数据。数据来源于网络，仅供参考，请以官方公布结果为准。")});
    }

    public static List<String> selectGames(ArrayList<String> rawGameNames, boolean showExtended) {
        // Choosing the set first means a name valid only in the other catalogue is dropped,
        // whichever way the flag is set.
        Set<String> allowedNames = showExtended ? extendedGameNames : defaultGameNames;
        // Trims each name and keeps only those in the allowed set.
        K5.i source = new K5.i(3, rawGameNames);
        TrimFunction trim = TrimFunction.TRIM;
        g_2 trimmed = new g_2(source, trim);
        SelectionPredicate isAllowed = new SelectionPredicate(allowedNames, 2);
        f_2 filtered = new f_2(trimmed, true, isAllowed::invoke);
        ValueMapper mapper = new ValueMapper(25);
        Iterator iterator = new K5.b_2(new K5.e_2(filtered), mapper);
        List result;
        // Empty input or no matches gives an empty list, and exactly one match goes through the
        // single-value helper. Two or more matches are copied into an ArrayList in iteration
        // order.
        if (!iterator.hasNext()) {
            result = CollectionsKt.emptyList();
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                result = com.bumptech.glide.e_2.I(first);
            } else {
                ArrayList collected = new ArrayList<>();
                collected.add(first);
                while (iterator.hasNext()) {
                    collected.add(iterator.next());
                }
                result = collected;
            }
        }
        return result;
    }
}
