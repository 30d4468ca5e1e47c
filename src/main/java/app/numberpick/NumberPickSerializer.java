/*
 * Reads and writes pick data kept in preferences as JSON, scoped per account. loadDraft and
 * loadRecords derive a storage key from the account scope's hash and parse the stored text through
 * parseDraft or parseRecord. They turn any parse failure into an empty draft or an empty list.
 * Each ticket read passes through parseTickets, which keeps only in-range numbers, checks the pick
 * counts for the play mode and recomputes the bet count. toJsonArray writes tickets back under the
 * keys parseTickets reads, and createTicket builds a new ticket from user input.
 */
package app.numberpick;

import app.account.ViewUtil;
import app.check.NullChecks;
import app.collections.ListUtils;
import app.collections.UnitValue;
import app.math.LotteryHelpers;
import kotlin.Result.Failure;
import app.sequences.SequenceUtils;
import app.store2.EnumSwitchError;
import app.crypto.Crypto;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;
import app.util.LoginState;
import app.util.PrefsStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NumberPickSerializer {

    /**
     * Prefers the trimmed "uid" preference, then "ACCOUNT", and returns "guest" when both are
     * blank.
     */
    public static String getAccountScope() {
        LoginState loginState = LoginState.ISLOGIN;
        String accountKey = ViewUtil.getTrimmedPref("uid");
        if (StringsKt.isBlank(accountKey)) {
            accountKey = ViewUtil.getTrimmedPref("ACCOUNT");
        }
        return StringsKt.isBlank(accountKey) ? "guest" : accountKey;
    }

    public static NumberPickTicket createTicket(LotteryType lottery, PlayMode mode, List front, List back) {
        // Taken before anything else and used as the ticket's createdAt.
        long currentTimeMillis = System.currentTimeMillis();
        NullChecks.checkParameter(lottery, "lottery");
        NullChecks.checkParameter(mode, "mode");
        // Duplicates are removed and the numbers sorted before counting, so a repeated pick does
        // not inflate the bet count.
        List frontNumbers = ListUtils.sorted(ListUtils.distinct(front));
        List backNumbers = ListUtils.sorted(ListUtils.distinct(back));
        UUID uuid = UUID.randomUUID();
        String id = lottery.code + "_" + uuid;
        int frontSize = frontNumbers.size();
        int backSize = backNumbers.size();
        int frontCount = lottery.frontPickCount;
        long frontCombos = Crypto.combinations(frontSize, frontCount);
        int backCount = lottery.backPickCount;
        // The bet count is the combinations of the front numbers by the front pick count times the
        // combinations of the back numbers by the back pick count. For example, 7 front numbers
        // with pick count 5 and 2 back numbers with pick count 2 give 21 × 1 = 21.
        long betCount = Crypto.combinations(backSize, backCount) * frontCombos;
        return new NumberPickTicket(id, lottery, mode, frontNumbers, backNumbers, betCount, currentTimeMillis);
    }

    public static NumberPickDraft parseDraft(JSONObject jSONObject) {
        Map map;
        JSONObject periodPlansObject = jSONObject.optJSONObject("periodPlans");
        if (periodPlansObject != null) {
            Iterator<String> keys = periodPlansObject.keys();
            NullChecks.checkValue(keys, "keys(...)");
            Sequence keySequence = SequenceUtils.asSequence(keys);
            map = new LinkedHashMap();
            Iterator it = keySequence.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String key = (String) next;
                NumberPickPeriods periods;
                JSONObject obj = periodPlansObject.optJSONObject(key);
                // A key whose value is not an object gets the default plan (offset 0, count 1, gap
                // 0). An object value defaults its count to 1 and is normalized.
                if (obj == null) {
                    periods = new NumberPickPeriods(0, 0, 0, 31);
                } else {
                    periods = new NumberPickPeriods(obj.optInt("startOffset"), obj.optInt("count", 1), obj.optInt("gap"), obj.optString("anchorIssue"), obj.optLong("verifiedAt")).normalized();
                }
                map.put(next, periods);
            }
        } else {
            map = null;
        }
        // Without periodPlans the draft still receives a non-null map.
        if (map == null) {
            map = UnitValue.INSTANCE;
        }
        String optString = jSONObject.optString("lottery");
        LotteryType.companion.getClass();
        LotteryType lottery = findLottery(optString);
        String optString2 = jSONObject.optString("mode");
        PlayMode.serializer.getClass();
        PlayMode mode = findPlayMode(optString2);
        // Fold defaults to 1 and is coerced into 1..9999.
        int fold = LotteryHelpers.coerceInIntRange(jSONObject.optInt("fold", 1), 1, 9999);
        boolean append = jSONObject.optBoolean("append");
        List tickets = parseTickets(jSONObject.optJSONArray("tickets"));
        return new NumberPickDraft(lottery, mode, fold, append, tickets, map);
    }

    /**
     * Codes must match exactly, so an empty, unknown or differently cased code falls back to DLT
     * instead of failing.
     */
    public static LotteryType findLottery(String str) {
        for (LotteryType lotteryType : LotteryType.values()) {
            if (lotteryType.code.equals(str)) {
                return lotteryType;
            }
        }
        return LotteryType.DLT;
    }

    /**
     * The same exact-code lookup for play modes, falling back to SINGLE.
     */
    public static PlayMode findPlayMode(String str) {
        for (PlayMode playMode : PlayMode.values()) {
            if (playMode.code.equals(str)) {
                return playMode;
            }
        }
        return PlayMode.SINGLE;
    }

    public static List parseNumbers(JSONArray jSONArray) {
        if (jSONArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        int i = 0;
        while (true) {
            if (i >= length) {
                return arrayList;
            }
            // optInt yields -1 for entries that are not numbers, so those and any negative values
            // are skipped. For example, [3, "x", -2, 7] gives [3, 7].
            int option = jSONArray.optInt(i, -1);
            if (option >= 0) {
                arrayList.add(Integer.valueOf(option));
            }
            i++;
        }
    }

    public static NumberPickDraft loadDraft() {
        String accountScope = getAccountScope();
        // The key suffix is the hex form of the scope's hashCode, which gives each account scope
        // its own draft slot.
        String hexString = Integer.toHexString(accountScope.hashCode());
        NullChecks.checkValue(hexString, "toHexString(...)");
        String stored = PrefsStore.getString("native_number_pick_draft_".concat(hexString));
        if (StringsKt.isBlank(stored)) {
            return new NumberPickDraft();
        }
        // Any exception is captured as a failure value and replaced by a fresh draft, so corrupt
        // stored JSON never reaches the caller.
        Object result;
        try {
            result = parseDraft(new JSONObject(stored));
        } catch (Throwable e) {
            result = Crypto.createFailure(e);
        }
        NumberPickDraft draft = new NumberPickDraft();
        return (NumberPickDraft) (result instanceof Failure ? draft : result);
    }

    public static List<NumberPickRecord> loadRecords(String accountScope) {
        String hexString = Integer.toHexString(accountScope.hashCode());
        NullChecks.checkValue(hexString, "toHexString(...)");
        // Records use the same hashed-scope key scheme under their own prefix.
        String stored = PrefsStore.getString("native_number_pick_records_".concat(hexString));
        boolean isEmpty = StringsKt.isBlank(stored);
        EmptyList emptyList = EmptyList.INSTANCE;
        Object result = emptyList;
        if (isEmpty) {
            return emptyList;
        }
        try {
            JSONArray jSONArray = new JSONArray(stored);
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // Entries that are not objects are skipped, as are records that parseRecord
                // rejects for having no valid ticket; neither fails the whole list.
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    NumberPickRecord record = parseRecord(optJSONObject);
                    if (record != null) {
                        arrayList.add(record);
                    }
                }
            }
            // Any exception while parsing or sorting makes the method return an empty list rather
            // than the records read so far.
            result = ListUtils.sortedWith(arrayList, new SortComparator(3));
        } catch (Throwable e) {
            result = Crypto.createFailure(e);
        }

        return (List) (result instanceof Failure ? emptyList : result);
    }

    /**
     * Returns null when no ticket survives parseTickets, so every record built here holds at least
     * one valid ticket.
     */
    public static NumberPickRecord parseRecord(JSONObject jSONObject) {
        List tickets = parseTickets(jSONObject.optJSONArray("tickets"));
        if (tickets.isEmpty()) {
            return null;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("periods");
        // A missing periods object gives the default single-draw plan. A present one defaults its
        // count to 1 and is normalized, as in parseDraft.
        NumberPickPeriods periods = optJSONObject == null ? new NumberPickPeriods(0, 0, 0, 31) : new NumberPickPeriods(optJSONObject.optInt("startOffset"), optJSONObject.optInt("count", 1), optJSONObject.optInt("gap"), optJSONObject.optString("anchorIssue"), optJSONObject.optLong("verifiedAt")).normalized();
        String optString = jSONObject.optString("id");
        // A blank id is replaced with a random "number_pick_" id, so each load of such a record
        // gives it a different id.
        if (StringsKt.isBlank(optString)) {
            UUID uuid = UUID.randomUUID();
            optString = "number_pick_" + uuid;
        }
        String accountScope = ViewUtil.optStringChecked(optString, "ifBlank(...)", jSONObject, "accountScope", "optString(...)");
        LotteryType lottery = findLottery(jSONObject.optString("lottery"));
        int fold = LotteryHelpers.coerceInIntRange(jSONObject.optInt("fold", 1), 1, 9999);
        boolean append = jSONObject.optBoolean("append");
        // Default bet count is the sum over all tickets
        Iterator iterator = tickets.iterator();
        long ticketBetCount = 0L;
        while (iterator.hasNext()) {
            ticketBetCount += ((NumberPickTicket) iterator.next()).betCount;
        }
        // A stored betCount takes precedence over the ticket sum. For example, tickets of 1 and 21
        // bets give 22 only when the key is absent.
        long betCount = jSONObject.optLong("betCount", ticketBetCount);
        long amount = jSONObject.optLong("amount");
        String brandName = jSONObject.optString("brandName");
        String brandDomain = ViewUtil.optStringChecked(brandName, "optString(...)", jSONObject, "brandDomain", "optString(...)");
        String brandAvatarText = jSONObject.optString("brandAvatarText");
        String brandAvatarUrl = ViewUtil.optStringChecked(brandAvatarText, "optString(...)", jSONObject, "brandAvatarUrl", "optString(...)");
        long createdAt = jSONObject.optLong("createdAt");
        String checkedIssue = jSONObject.optString("checkedIssue");
        NullChecks.checkValue(checkedIssue, "optString(...)");
        long checkedAt = jSONObject.optLong("checkedAt");
        return new NumberPickRecord(optString, accountScope, lottery, tickets, fold, append, betCount, amount, brandName, brandDomain, brandAvatarText, brandAvatarUrl, createdAt, checkedIssue, checkedAt, periods);
    }

    /**
     * Each ticket is written under the keys parseTickets reads. parseTickets ignores the stored
     * betCount and recomputes it.
     */
    public static JSONArray toJsonArray(List list) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (NumberPickTicket numberPickTicket : (List<NumberPickTicket>) list) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", numberPickTicket.id);
            jSONObject.put("lottery", numberPickTicket.lottery.code);
            jSONObject.put("mode", numberPickTicket.mode.code);
            Iterable iterable = numberPickTicket.front;
            JSONArray jSONArray2 = new JSONArray();
            for (Iterator it = iterable.iterator(); it.hasNext(); it = it) {
                jSONArray2.put(((Number) it.next()).intValue());
            }
            jSONObject.put("front", jSONArray2);
            Iterable iterable2 = numberPickTicket.back;
            JSONArray jSONArray3 = new JSONArray();
            for (Iterator it2 = iterable2.iterator(); it2.hasNext(); it2 = it2) {
                jSONArray3.put(((Number) it2.next()).intValue());
            }
            jSONObject.put("back", jSONArray3);
            jSONObject.put("betCount", numberPickTicket.betCount);
            jSONObject.put("createdAt", numberPickTicket.createdAt);
            jSONArray.put(jSONObject);
        }
        return jSONArray;
    }

    public static List parseTickets(JSONArray jSONArray) {
        EmptyList emptyList = EmptyList.INSTANCE;
        if (jSONArray == null) {
            return emptyList;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        int i = 0;
        while (true) {
            if (i >= length) {
                return arrayList;
            }
            JSONObject listObject = jSONArray.optJSONObject(i);
            if (listObject != null) {
                LotteryType lottery = findLottery(listObject.optString("lottery"));
                PlayMode mode = findPlayMode(listObject.optString("mode"));
                int frontCount = lottery.frontPickCount;
                int backCount = lottery.backPickCount;
                int frontMax = lottery.frontMax;
                Iterable iterable = parseNumbers(listObject.optJSONArray("front"));
                ArrayList arrayList2 = new ArrayList();
                for (Object element : iterable) {
                    int intValue = ((Number) element).intValue();
                    // Front numbers outside 1..frontMax are dropped before duplicates are removed
                    // and the list sorted.
                    if (1 <= intValue && intValue <= frontMax) {
                        arrayList2.add(element);
                    }
                }
                List frontNumbers = ListUtils.sorted(ListUtils.distinct(arrayList2));
                Iterable iterable2 = parseNumbers(listObject.optJSONArray("back"));
                ArrayList arrayList3 = new ArrayList();
                for (Object element2 : iterable2) {
                    int intValue = ((Number) element2).intValue();
                    int backMax = lottery.backMax;
                    if (1 <= intValue && intValue <= backMax) {
                        arrayList3.add(element2);
                    }
                }
                List backNumbers = ListUtils.sorted(ListUtils.distinct(arrayList3));
                // SINGLE needs exactly the lottery's pick counts. MULTIPLE needs at least the pick
                // counts, at most 20 front numbers and at most backMultipleMax back numbers. Dedup
                // runs first, so a SINGLE front of [1, 2, 2, 3, 4] with pick count 5 has 4 numbers
                // and is dropped.
                boolean valid = false;
                switch (mode) {
                    case SINGLE:
                        valid = true;
                        if (frontNumbers.size() != frontCount || backNumbers.size() != backCount) {
                            valid = false;
                        }
                        break;
                    case MULTIPLE:
                        valid = true;
                        if (frontCount > frontNumbers.size() || frontNumbers.size() > 20 || backCount > backNumbers.size() || backNumbers.size() > lottery.backMultipleMax) {
                            valid = false;
                        }
                        break;
                    default:
                        throw new EnumSwitchError(7);
                }
                // An invalid ticket is left out silently rather than failing the parse.
                if (valid) {
                    String optString = listObject.optString("id");
                    if (StringsKt.isBlank(optString)) {
                        UUID uuid = UUID.randomUUID();
                        optString = lottery.code + "_" + uuid;
                    }
                    String id = optString;
                    NullChecks.checkValue(id, "ifBlank(...)");
                    // The bet count is recomputed from the cleaned lists, as in createTicket, and
                    // a missing createdAt becomes 0.
                    arrayList.add(new NumberPickTicket(id, lottery, mode, frontNumbers, backNumbers, Crypto.combinations(frontNumbers.size(), frontCount) * Crypto.combinations(backNumbers.size(), backCount), listObject.optLong("createdAt")));
                }
            }
            i++;
        }
    }
}
