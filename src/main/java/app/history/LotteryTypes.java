/*
 * Keeps a fixed catalog of lottery types and derives an id lookup and a visible list from it.
 * allTypes holds eight nationwide types and localTypes eighteen regional ones; the static block
 * joins them, in that order, into combinedTypes. findById searches combinedTypes.
 * buildVisibleTypes starts from allTypes and appends only the regional types picked out by a
 * stored or default list. No method here edits the catalog, but allTypes and combinedTypes are
 * public ArrayLists, so any edit to them changes every later lookup.
 */
package app.history;

import app.check.Intrinsics;
import app.util.LoginState;
import app.util.PrefsStore;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import app.collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class LotteryTypes {
    /**
     * Each entry gives an id string twice, a display name, a group tag ("sports" or "welfare") and
     * a sample number layout; buildVisibleTypes always puts these eight first, in this order.
     */
    public static final ArrayList allTypes = CollectionUtils.arrayListOf(new HistoryLotteryType[]{new HistoryLotteryType("dlt", "dlt", "大乐透", "sports", "01 02 03 04 05 + 06 07"), new HistoryLotteryType("qxc", "qxc", "七星彩", "sports", "01 02 03 04 05 06 + 07"), new HistoryLotteryType("pl3", "pl3", "排列三", "sports", "1 2 3"), new HistoryLotteryType("pl5", "pl5", "排列五", "sports", "1 2 3 4 5"), new HistoryLotteryType("ssq", "ssq", "双色球", "welfare", "01 02 03 04 05 06 + 07"), new HistoryLotteryType("qlc", "qlc", "七乐彩", "welfare", "01 02 03 04 05 06 07 + 08"), new HistoryLotteryType("fc3d", "fc3d", "福彩3D", "welfare", "1 2 3"), new HistoryLotteryType("kl8", "kl8", "快乐8", "welfare", "01 02 03 04 05 06 07 08 09 10 + 11 12 13 14 15 16 17 18 19 20")});
    /**
     * Regional entries, tagged "sports-local" or "welfare-local"; only these ids are accepted from
     * the parsed list in buildVisibleTypes, and its result lists them in this order.
     */
    public static final List localTypes = CollectionUtils.listOf(new HistoryLotteryType[]{new HistoryLotteryType("fj22x5", "fj22x5", "福建22选5", "sports-local", "01 02 03 04 05"), new HistoryLotteryType("fj31x7", "fj31x7", "福建31选7", "sports-local", "01 02 03 04 05 06 07"), new HistoryLotteryType("fj36x7", "fj36x7", "福建36选7", "sports-local", "01 02 03 04 05 06 07"), new HistoryLotteryType("hlj6j1", "hlj6j1", "黑龙江6+1", "sports-local", "1 2 3 4 5 6 + 7"), new HistoryLotteryType("hn4j1", "hn4j1", "海南4+1", "sports-local", "1 2 3 4 + 5"), new HistoryLotteryType("js7ws", "js7ws", "江苏7位数", "sports-local", "1 2 3 4 5 6 7"), new HistoryLotteryType("zj20x5", "zj20x5", "浙江20选5", "sports-local", "01 02 03 04 05"), new HistoryLotteryType("df6j1", "df6j1", "东方6+1", "welfare-local", "1 2 3 4 5 6 + 鸡"), new HistoryLotteryType("gxklsc", "gxklsc", "广西快乐双彩", "welfare-local", "01 02 03 04 05 06 07"), new HistoryLotteryType("hb20x5", "hb20x5", "河北20选5", "welfare-local", "01 02 03 04 05"), new HistoryLotteryType("hbpl5", "hbpl5", "河北排列五", "welfare-local", "1 2 3 4 5"), new HistoryLotteryType("hbpl7", "hbpl7", "河北排列七", "welfare-local", "1 2 3 4 5 6 7"), new HistoryLotteryType("hd15x5", "hd15x5", "华东15选5", "welfare-local", "01 02 03 04 05"), new HistoryLotteryType("hlj22x5", "hlj22x5", "黑龙江22选5", "welfare-local", "01 02 03 04 05"), new HistoryLotteryType("hlj36x7", "hlj36x7", "黑龙江36选7", "welfare-local", "01 02 03 04 05 06 07"), new HistoryLotteryType("hljp62", "hljp62", "黑龙江P62", "welfare-local", "1 2 3 4 5 6 + 7"), new HistoryLotteryType("hn22x5", "hn22x5", "河南22选5", "welfare-local", "01 02 03 04 05"), new HistoryLotteryType("shttcx4", "shttcx4", "上海天天彩选4", "welfare-local", "1 2 3 4")});
    public static final ArrayList combinedTypes;

    static {
        // combinedTypes has 26 entries, with the eight of allTypes first, so index 0 is the "dlt"
        // entry that findById falls back to.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(allTypes);
        arrayList.addAll(localTypes);
        combinedTypes = arrayList;
    }

    /**
     * Linear search over combinedTypes that returns the first entry whose id matches; the ids
     * shown are all distinct, so at most one can match.
     */
    public static HistoryLotteryType findById(String str) {
        Object obj;
        Iterator it = combinedTypes.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((HistoryLotteryType) obj).getId(), str)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        HistoryLotteryType historyLotteryType = (HistoryLotteryType) obj;
        if (historyLotteryType != null) {
            return historyLotteryType;
        }
        // An unknown id never yields null: findById("xyz") returns element 0, the "dlt" entry, so
        // callers always get some type.
        ArrayList arrayList = combinedTypes;
        Object obj3 = arrayList.get(0);
        Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
        return (HistoryLotteryType) obj3;
    }

    /**
     * Builds a new list on each call: all eight nationwide types, then the regional types whose
     * ids appear in the chosen list.
     */
    public static ArrayList buildVisibleTypes() {
        Iterator it;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(allTypes);
        Iterable iterable = localTypes;
        // Collects the id of every local type; it is reassigned on each pass, so after the loop it
        // is a fresh iterator over localTypes for the final filter.
        ArrayList arrayList2 = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(iterable));
        Iterator it2 = iterable.iterator();
        while (true) {
            boolean hasNext = it2.hasNext();
            it = localTypes.iterator();
            if (!hasNext) {
                break;
            }
            arrayList2.add(((HistoryLotteryType) it2.next()).getId());
        }
        // a1 holds the eighteen local ids; parsed entries with any other type, such as "dlt" or
        // "pls", are dropped below.
        Set a1 = ListUtils.toSet(arrayList2);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LoginState loginState = LoginState.ISLOGIN;
        // The stored list is used first; the built-in default applies only when it yields no local type
        for (String str : (List<String>) CollectionUtils.listOf(new String[]{PrefsStore.getString("LOCAL_LIST_STR"), "[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true},{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true},{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true},{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true},{\"name\":\"福建22选5\",\"type\":\"fj22x5\",\"show\":false},{\"name\":\"福建31选7\",\"type\":\"fj31x7\",\"show\":false},{\"name\":\"福建36选7\",\"type\":\"fj36x7\",\"show\":false},{\"name\":\"黑龙江6+1\",\"type\":\"hlj6j1\",\"show\":false},{\"name\":\"海南4+1\",\"type\":\"hn4j1\",\"show\":false},{\"name\":\"江苏7位数\",\"type\":\"js7ws\",\"show\":false},{\"name\":\"浙江20选5\",\"type\":\"zj20x5\",\"show\":false},{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true},{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true},{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true},{\"name\":\"东方6+1\",\"type\":\"df6j1\",\"show\":false},{\"name\":\"广西快乐双彩\",\"type\":\"gxklsc\",\"show\":false},{\"name\":\"河北20选5\",\"type\":\"hb20x5\",\"show\":false},{\"name\":\"河北排列五\",\"type\":\"hbpl5\",\"show\":false},{\"name\":\"河北排列七\",\"type\":\"hbpl7\",\"show\":false},{\"name\":\"华东15选5\",\"type\":\"hd15x5\",\"show\":false},{\"name\":\"黑龙江22选5\",\"type\":\"hlj22x5\",\"show\":false},{\"name\":\"黑龙江36选7\",\"type\":\"hlj36x7\",\"show\":false},{\"name\":\"黑龙江P62\",\"type\":\"hljp62\",\"show\":false},{\"name\":\"河南22选5\",\"type\":\"hn22x5\",\"show\":false},{\"name\":\"上海天天彩选4\",\"type\":\"shttcx4\",\"show\":false}]"})) {
            if (linkedHashSet.isEmpty()) {
                Intrinsics.checkNotNull(str);
                // Only entries from this parsed result whose type is in a1 add their type to
                // linkedHashSet, and a repeated type is kept once.
                ArrayList<LocalListItemEntity> parseShownLocalList = (ArrayList<LocalListItemEntity>) e_2.v(str);
                ArrayList arrayList3 = new ArrayList();
                for (LocalListItemEntity localListItemEntity : parseShownLocalList) {
                    String type = localListItemEntity.getType();
                    if (a1.contains(type)) {
                        arrayList3.add(localListItemEntity);
                    }
                }
                ArrayList arrayList4 = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(arrayList3));
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    arrayList4.add(((LocalListItemEntity) it3.next()).getType());
                }
                linkedHashSet.addAll(arrayList4);
            }
        }
        // The filter walks localTypes, not the parsed list, so regional types follow localTypes
        // order whatever the stored order: a stored df6j1 before fj31x7 still ends the result with
        // fj31x7, then df6j1.
        ArrayList arrayList5 = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            if (linkedHashSet.contains(((HistoryLotteryType) next).getId())) {
                arrayList5.add(next);
            }
        }
        Iterator it4 = arrayList5.iterator();
        while (it4.hasNext()) {
            arrayList.add((HistoryLotteryType) it4.next());
        }
        // Example: with only fj22x5 and hb20x5 selected, the result has ten entries: the eight
        // nationwide types, then fj22x5 and hb20x5.
        return arrayList;
    }
}
