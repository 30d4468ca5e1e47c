/*
 * Persists per-lottery-type calculator state as JSON text in the static in-memory map store: saved
 * plans, per-option multipliers and printed option ids. Each entry lives under a key from
 * storageKey, so data is separated by kind, by LotteryCalc.userScope and by lottery type code.
 * Readers treat a missing or unparsable entry as empty rather than failing. savePlan copies the
 * current selections and bet config out of LotteryCalc into a plan. restorePlan pushes a plan back
 * into LotteryCalc and, in the merchant build, into the multiplier entry. Multipliers and printed
 * ids are read only when isMerchantBuild is true.
 */
package app.alvalia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlanStore {
    /**
     * Shared by every method and every lottery type; only the key tells entries apart. Its
     * contents last only as long as the class stays loaded.
     */
    public static final LinkedHashMap store = new LinkedHashMap();

    /**
     * Gates merchant-only features by testing the fixed application id literal for the merchant
     * suffix.
     */
    public static boolean isMerchantBuild() {
        return StringsKt.endsWith("com.dy.xbc.merchant", ".merchant", false);
    }

    /**
     * Example: kind "plans", scope S and code C give xbc_calculator:plans:S:C. Changing userScope
     * between a save and a load makes earlier entries unreachable under the new key.
     */
    public static String storageKey(LotteryType lotteryType, String str) {
        return "xbc_calculator:" + str + ":" + LotteryCalc.userScope + ":" + lotteryType.code;
    }

    public static Map loadMultipliers(LotteryType lotteryType) {
        Intrinsics.checkNotNullParameter(lotteryType, "tab");
        // Outside the merchant build no multipliers exist, so callers get an empty map.
        if (!isMerchantBuild()) {
            return MapsKt.emptyMap();
        }
        Object parsed;
        try {
            // A missing entry becomes empty text, which org.json cannot parse. It therefore ends
            // in the catch, just like malformed data, and the empty fallback object is used.
            String str = (String) store.get(storageKey(lotteryType, "multipliers"));
            if (str == null) {
                str = "";
            }
            parsed = new JSONObject(str);
        } catch (Throwable th) {
            parsed = z.c_2.d(th);
        }
        JSONObject fallback = new JSONObject();
        JSONObject jSONObject = (JSONObject) (parsed instanceof n5.g_2 ? fallback : parsed);
        Iterator<String> itKeys = jSONObject.keys();
        Intrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
        var keySequence = SequencesKt.asSequence(itKeys);
        Map multipliers = new LinkedHashMap();
        Iterator it = keySequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // optInt returns 1 for a value that is absent or not convertible to a number, so a
            // damaged entry counts as multiplier 1.
            multipliers.put(next, Integer.valueOf(jSONObject.optInt((String) next, 1)));
        }
        return multipliers;
    }

    /**
     * Not gated on the merchant build. Array entries that are not JSON objects are skipped, and
     * the stored order is kept.
     */
    public static ArrayList loadPlans(LotteryType lotteryType) {
        Intrinsics.checkNotNullParameter(lotteryType, "tab");
        Object parsed;
        try {
            String str = (String) store.get(storageKey(lotteryType, "plans"));
            if (str == null) {
                str = "";
            }
            parsed = new JSONArray(str);
        } catch (Throwable th) {
            parsed = z.c_2.d(th);
        }
        JSONArray fallback = new JSONArray();
        JSONArray jSONArray = (JSONArray) (parsed instanceof n5.g_2 ? fallback : parsed);
        IntProgression indices = RangesKt.until(0, jSONArray.length());
        ArrayList plans = new ArrayList();
        Iterator it = indices.iterator();
        while (((IntIterator) it).hasNext()) {
            JSONObject plan = jSONArray.optJSONObject(((IntIterator) it).nextInt());
            if (plan != null) {
                plans.add(plan);
            }
        }
        return plans;
    }

    public static Set loadPrintedOptions(LotteryType lotteryType) {
        Intrinsics.checkNotNullParameter(lotteryType, "tab");
        if (!isMerchantBuild()) {
            return SetsKt.emptySet();
        }
        Object parsed;
        try {
            String str = (String) store.get(storageKey(lotteryType, "printed"));
            if (str == null) {
                str = "";
            }
            parsed = new JSONArray(str);
        } catch (Throwable th) {
            parsed = z.c_2.d(th);
        }
        JSONArray fallback = new JSONArray();
        JSONArray jSONArray = (JSONArray) (parsed instanceof n5.g_2 ? fallback : parsed);
        IntProgression indices = RangesKt.until(0, jSONArray.length());
        ArrayList printed = new ArrayList();
        Iterator it = indices.iterator();
        while (((IntIterator) it).hasNext()) {
            String optionId = jSONArray.optString(((IntIterator) it).nextInt());
            // Blank ids are dropped, and toSet collapses duplicates.
            if (StringsKt.isBlank(optionId)) {
                optionId = null;
            }
            if (optionId != null) {
                printed.add(optionId);
            }
        }
        return CollectionsKt.toSet(printed);
    }

    /** Restores a saved plan's selections and bet settings; in the merchant build also its multipliers. */
    public static void restorePlan(LotteryType lotteryType, String str) throws JSONException {
        Intrinsics.checkNotNullParameter(lotteryType, "tab");
        Object obj;
        Iterator it = loadPlans(lotteryType).iterator();
        // Finds the first plan whose id, scope and tab all match. A plan saved under another
        // userScope or tab is treated as absent, and the method throws.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            JSONObject jSONObject = (JSONObject) obj;
            if (Intrinsics.areEqual(jSONObject.optString("id"), str) && Intrinsics.areEqual(jSONObject.optString("scope"), LotteryCalc.userScope) && Intrinsics.areEqual(jSONObject.optString("tab"), lotteryType.code)) {
                break;
            }
        }
        String code = lotteryType.code;
        JSONObject plan = (JSONObject) obj;
        if (plan == null) {
            throw new IllegalStateException("方案不属于当前店铺账户");
        }
        LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
        // getJSONObject throws JSONException when snapshot is missing, before any state has been
        // changed.
        JSONObject snapshot = plan.getJSONObject("snapshot");
        Intrinsics.checkNotNullExpressionValue(snapshot, "getJSONObject(...)");
        JSONArray groups = snapshot.optJSONArray("groups");
        // Without a groups array, selections, parlay type, fold and dan ids are all left
        // untouched; only the merchant multiplier step below still runs.
        if (groups != null) {
            IntProgression groupIndices = RangesKt.until(0, groups.length());
            ArrayList restored = new ArrayList();
            Iterator it2 = groupIndices.iterator();
            while (((IntIterator) it2).hasNext()) {
                JSONObject groupJson = groups.optJSONObject(((IntIterator) it2).nextInt());
                MatchSelectionGroup group;
                if (groupJson != null) {
                    LotteryCalc lotteryCalc2 = LotteryCalc.INSTANCE;
                    group = LotteryCalc.parseSelection(groupJson);
                } else {
                    group = null;
                }
                if (group != null) {
                    restored.add(group);
                }
            }
            ArrayList restoredForTab = new ArrayList();
            for (Object restoredGroup : restored) {
                if (Intrinsics.areEqual(((MatchSelectionGroup) restoredGroup).lotteryTab, code)) {
                    restoredForTab.add(restoredGroup);
                }
            }
            // Only this tab's selections are replaced. Groups of other tabs are kept from the
            // current state and placed first, the restored groups for this tab follow, and
            // restored groups tagged with another tab are dropped.
            Iterable current = LotteryCalc.allSelections();
            ArrayList otherTabs = new ArrayList();
            for (Object currentGroup : current) {
                if (!Intrinsics.areEqual(((MatchSelectionGroup) currentGroup).lotteryTab, code)) {
                    otherTabs.add(currentGroup);
                }
            }
            LotteryCalc.saveSelections((ArrayList) CollectionsKt.plus(otherTabs, restoredForTab), true);
            String parlayType = snapshot.optString("parlayType");
            Intrinsics.checkNotNullExpressionValue(parlayType, "optString(...)");
            String parlayKey = LotteryCalc.scopedKey(lotteryType, "sports_lottery_parlay_type:calculator:" + LotteryCalc.userScope);
            LotteryCalc.storage.put(parlayKey, parlayType.toString());
            LotteryCalc.storeDanMatchIds(LotteryCalc.optionsForTab(lotteryType), lotteryType, parlayType);
            // A snapshot without fold restores multiple 1.
            LotteryCalc.saveMultiple(snapshot.optInt("fold", 1), lotteryType);
            JSONArray dan = snapshot.optJSONArray("dan");
            if (dan == null) {
                dan = new JSONArray();
            }
            IntProgression danIndices = RangesKt.until(0, dan.length());
            ArrayList danMatchIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(danIndices, 10));
            Iterator it3 = danIndices.iterator();
            while (((IntIterator) it3).hasNext()) {
                danMatchIds.add(dan.optString(((IntIterator) it3).nextInt()));
            }
            // Dan ids are saved as a set, so duplicates in the snapshot collapse.
            LotteryCalc.saveDanMatchIds(CollectionsKt.toSet(danMatchIds), lotteryType);
        }
        if (isMerchantBuild()) {
            JSONObject overrides = plan.optJSONObject("overrides");
            // A plan without overrides still calls saveMultipliers with an empty map, which wipes
            // the tab's current multipliers.
            if (overrides == null) {
                overrides = new JSONObject();
            }
            Iterator<String> itKeys = overrides.keys();
            Intrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
            var keySequence = SequencesKt.asSequence(itKeys);
            Map multipliers = new LinkedHashMap();
            Iterator it4 = keySequence.iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                multipliers.put(next, Integer.valueOf(overrides.optInt((String) next, 1)));
            }
            saveMultipliers(lotteryType, multipliers);
        }
    }

    public static void savePlan(LotteryType lotteryType, String title) {
        try {
            Intrinsics.checkNotNullParameter(lotteryType, "tab");
            Intrinsics.checkNotNullParameter(title, "title");
            ArrayList plans = loadPlans(lotteryType);
            // At most 30 plans are kept per key (kind, scope and tab). The check runs before
            // anything is built, so a rejected save writes nothing.
            if (plans.size() >= 30) {
                throw new IllegalArgumentException("本彩种最多暂存30个本页方案，请先删除不需要的方案");
            }
            JSONObject withId = new JSONObject().put("id", UUID.randomUUID().toString());
            // Titles are cut to 40 characters, and a blank title is replaced by a default label.
            String shortTitle = StringsKt.take(title, 40);
            JSONObject withTitle = withId.put("title", StringsKt.isBlank(shortTitle) ? "赛事方案" : shortTitle).put("savedAt", System.currentTimeMillis());
            LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
            JSONObject withScope = withTitle.put("scope", LotteryCalc.userScope).put("tab", lotteryType.code).put("ruleVersion", "20261007-prize-v2");
            AlvaLiaBetConfig config = LotteryCalc.configFor(lotteryType);
            JSONObject snapshot = new JSONObject();
            JSONArray groups = new JSONArray();
            for (MatchSelectionGroup group : (ArrayList<MatchSelectionGroup>) LotteryCalc.selectionsForTab(lotteryType)) {
                groups.put(LotteryCalc.selectionToJson(group));
            }
            JSONObject filledSnapshot = snapshot.put("groups", groups).put("parlayType", config.parlayType).put("fold", config.fold)
                    .put("dan", new JSONArray(CollectionsKt.toList(config.danMatchIds)));
            Intrinsics.checkNotNullExpressionValue(filledSnapshot, "put(...)");
            // overrides stores the current multipliers. Outside the merchant build this is an
            // empty object, because loadMultipliers returns nothing there.
            JSONObject newPlan = withScope.put("snapshot", filledSnapshot).put("overrides", new JSONObject(loadMultipliers(lotteryType)));
            // The whole plan list is rewritten: the new plan's entry is concatenated ahead of the
            // existing plans and serialized into one string.
            store.put(storageKey(lotteryType, "plans"), new JSONArray(CollectionsKt.plus(com.bumptech.glide.e_2.I(newPlan), plans)).toString());
        } catch (Throwable th) {
            // rethrow passes the original exception on unchanged, including a checked
            // JSONException, instead of wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * Replaces the tab's whole stored map rather than merging into it. Outside the merchant build
     * it throws before writing.
     */
    public static void saveMultipliers(LotteryType lotteryType, Map map) {
        Intrinsics.checkNotNullParameter(lotteryType, "tab");
        if (!isMerchantBuild()) {
            throw new IllegalStateException("分单拆单仅供商家版使用");
        }
        store.put(storageKey(lotteryType, "multipliers"), new JSONObject(map).toString());
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The method
     * never returns; its RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
