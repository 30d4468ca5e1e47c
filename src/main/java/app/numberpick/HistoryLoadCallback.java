/*
 * Applies one page of history from a server reply to the number-pick history activity. Tag 0 fills
 * the number records list, and any other tag fills the sports records list. A reply is applied
 * only if three checks pass: the generation still matches the activity's loadGeneration, the
 * stored TOKEN is unchanged, and the current owner (uid, else ACCOUNT, else "guest") equals
 * ownerKey. A stale or cross-account reply is dropped silently. On success the list is cleared
 * unless appending, items are merged by id, paging state is updated and renderContent redraws. On
 * an error code the message is stored, and the list is wiped only if access was invalidated.
 */
package app.numberpick;

import app.account.ViewUtil;
import app.callbacks.TransformFunction;
import app.util.LoginState;
import app.util.PrefsStore;
import app.collections.CollectionSizeKt;
import app.collections.ListUtils;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One captured history request; the tag decides which list and which activity flags the reply
 * writes to.
 */
public final class HistoryLoadCallback implements TransformFunction {
    public final String token;
    public final NumberPickHistoryActivity numberPickHistoryActivity;
    /**
     * Owner id captured when the request started, compared with the owner resolved again when the
     * reply arrives.
     */
    public final String ownerKey;
    public final int tag;
    /**
     * Value of loadGeneration when the request started; any later load changes the activity's
     * value, so only the newest request's reply gets past the check.
     */
    public final int generation;
    /**
     * True for a next-page request that keeps existing records and merges into them; false makes
     * the reply replace the list.
     */
    public final boolean append;

    public HistoryLoadCallback(int generation, NumberPickHistoryActivity numberPickHistoryActivity, String token, String ownerKey, boolean append, int tag) {
        this.tag = tag;
        this.generation = generation;
        this.numberPickHistoryActivity = numberPickHistoryActivity;
        this.token = token;
        this.ownerKey = ownerKey;
        this.append = append;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                DataBean bean = (DataBean) obj;
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                Intrinsics.checkNotNullParameter(bean, "bean");
                // A newer load has moved loadGeneration on, so an older reply fails here and
                // nothing is changed or rendered.
                if (this.generation == this.numberPickHistoryActivity.loadGeneration) {
                    LoginState loginState = LoginState.ISLOGIN;
                    // A different TOKEN means the session changed after the request was sent, so
                    // the reply is dropped.
                    if (this.token.equals(PrefsStore.getString("TOKEN"))) {
                        // Owner resolution: trimmed uid, or ACCOUNT when uid is blank, or "guest"
                        // when both are blank; e.g. a blank uid and ACCOUNT "abc" resolve to
                        // "abc".
                        String ownerId = ViewUtil.getTrimmedPref("uid");
                        boolean isBlank = StringsKt.isBlank(ownerId);
                        if (isBlank) {
                            ownerId = ViewUtil.getTrimmedPref("ACCOUNT");
                        }
                        if (this.ownerKey.equals(true ^ StringsKt.isBlank(ownerId) ? ownerId : "guest")) {
                            boolean fromCache = bean.getFromCache();
                            boolean hasMore = false;
                            // Fallback error text, used when the reply carries no msg.
                            String message = "请稍后重试";
                            // A cached reply whose refresh has not failed leaves numberLoading
                            // unchanged; loading is turned off for a non-cached reply or once the
                            // refresh has failed.
                            if (fromCache && !bean.getRefreshFailed()) {
                            } else {
                                this.numberPickHistoryActivity.numberLoading = false;
                            }
                            Integer code = bean.getCode();
                            ArrayList records = this.numberPickHistoryActivity.numberRecords;
                            // A null or non-zero code counts as an error; the records stay as they
                            // were unless access was invalidated, which also resets hasMore and
                            // the cursor to 0.
                            if (code == null || code.intValue() != 0) {
                                String msg = bean.getMsg();
                                if (msg != null) {
                                    message = msg;
                                }
                                this.numberPickHistoryActivity.numberError = message;
                                if (bean.getAccessInvalidated()) {
                                    records.clear();
                                    this.numberPickHistoryActivity.numberHasMore = false;
                                    this.numberPickHistoryActivity.numberBeforeId = 0L;
                                }
                            } else {
                                boolean appendPage = this.append;
                                // A first page replaces the list, while an appended page keeps
                                // earlier records so that duplicates are merged below.
                                if (!appendPage) {
                                    records.clear();
                                }
                                JSONObject data = bean.getData();
                                JSONArray items;
                                if (data != null) {
                                    items = data.optJSONArray("items");
                                } else {
                                    items = null;
                                }

                                // With no data or no items array, the list stays cleared (or
                                // unchanged when appending), but hasMore and the cursor are still
                                // updated below.
                                if (items != null) {
                                    int length = items.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject item = items.optJSONObject(i);
                                        if (item != null) {
                                            // Replace a record with the same id in place, otherwise append it
                                            Iterator it = records.iterator();
                                            // Linear scan for the index of a record whose id
                                            // equals the item's id, giving -1 when none matches;
                                            // optLong reads a missing id as 0, so items without
                                            // ids match one another on 0.
                                            int existingIndex = 0;
                                            while (true) {
                                                if (!it.hasNext()) {
                                                    existingIndex = -1;
                                                    break;
                                                }
                                                if (((JSONObject) it.next()).optLong("id") == item.optLong("id")) {
                                                    break;
                                                }
                                                existingIndex++;
                                            }
                                            if (existingIndex < 0) {
                                                records.add(item);
                                            } else {
                                                records.set(existingIndex, item);
                                            }
                                        }
                                    }
                                }
                                // hasMore is true only when data holds a true hasMore flag; a
                                // missing data object or flag gives false.
                                if (data != null && data.optBoolean("hasMore")) {
                                    hasMore = true;
                                }
                                this.numberPickHistoryActivity.numberHasMore = hasMore;
                                // The server's nextId becomes numberBeforeId, the cursor for the
                                // next page; it is 0 when data or the field is absent.
                                long nextId = 0;
                                if (data != null) {
                                    nextId = data.optLong("nextId");
                                }
                                this.numberPickHistoryActivity.numberBeforeId = nextId;
                            }
                            // Redraws after both success and error, but only once all three
                            // staleness checks have passed.
                            this.numberPickHistoryActivity.renderContent();
                        }
                    }
                }
                return unit;
            }
            default: {
                DataBean bean = (DataBean) obj;
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                Intrinsics.checkNotNullParameter(bean, "bean");
                // Same generation, token and owner checks as the number branch, guarding the
                // sports state instead.
                if (this.generation == this.numberPickHistoryActivity.loadGeneration) {
                    LoginState loginState = LoginState.ISLOGIN;
                    if (this.token.equals(PrefsStore.getString("TOKEN"))) {
                        String ownerId = ViewUtil.getTrimmedPref("uid");
                        boolean isBlank = StringsKt.isBlank(ownerId);
                        if (isBlank) {
                            ownerId = ViewUtil.getTrimmedPref("ACCOUNT");
                        }
                        if (Intrinsics.areEqual(this.ownerKey, true ^ StringsKt.isBlank(ownerId) ? ownerId : "guest")) {
                            boolean fromCache = bean.getFromCache();
                            String message = "请稍后重试";
                            // Same loading rule as the number branch, applied to sportsLoading.
                            if (fromCache && !bean.getRefreshFailed()) {
                            } else {
                                this.numberPickHistoryActivity.sportsLoading = false;
                            }
                            Integer code = bean.getCode();
                            ArrayList records = this.numberPickHistoryActivity.sportsRecords;
                            // Unlike the number branch, a success code with a null data object is
                            // also treated as an error here.
                            if (code == null || code.intValue() != 0 || bean.getData() == null) {
                                String msg = bean.getMsg();
                                if (msg != null) {
                                    message = msg;
                                }
                                this.numberPickHistoryActivity.sportsError = message;
                                // An invalidated access also clears resultPending, while
                                // sportsBeforeId keeps its old value.
                                if (bean.getAccessInvalidated()) {
                                    records.clear();
                                    this.numberPickHistoryActivity.resultPending = false;
                                    this.numberPickHistoryActivity.sportsHasMore = false;
                                }
                            } else {
                                // Set on every successful sports reply; sourceReady is true only
                                // when data carries a true sourceReady flag.
                                this.numberPickHistoryActivity.resultPending = true;
                                JSONObject data = bean.getData();
                                this.numberPickHistoryActivity.sourceReady = data != null && data.optBoolean("sourceReady");
                                // A first page replaces the sports list, and an appended page is
                                // merged into it.
                                if (!this.append) {
                                    records.clear();
                                }
                                JSONObject pageData = bean.getData();
                                JSONArray items;
                                if (pageData != null) {
                                    items = pageData.optJSONArray("items");
                                } else {
                                    items = null;
                                }
                                if (items != null) {
                                    int length = items.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject item = items.optJSONObject(i);
                                        if (item != null) {
                                            // Replace a record with the same id in place, otherwise append it
                                            Iterator it = records.iterator();
                                            int existingIndex = 0;
                                            while (true) {
                                                if (!it.hasNext()) {
                                                    existingIndex = -1;
                                                    break;
                                                }
                                                if (((JSONObject) it.next()).optLong("id") == item.optLong("id")) {
                                                    break;
                                                }
                                                existingIndex++;
                                            }
                                            if (existingIndex < 0) {
                                                records.add(item);
                                            } else {
                                                records.set(existingIndex, item);
                                            }
                                        }
                                    }
                                }
                                // The next-page cursor comes from the whole merged list rather
                                // than from a server field: it is the smallest positive id
                                // present. E.g. ids [120, 0, 95, 130] leave [120, 95, 130], so
                                // beforeId is 95; if no id is positive, beforeId is 0.
                                ArrayList ids = new ArrayList(CollectionSizeKt.sizeOrDefault(records));
                                Iterator recordIterator = records.iterator();
                                while (recordIterator.hasNext()) {
                                    ids.add(Long.valueOf(((JSONObject) recordIterator.next()).optLong("id")));
                                }
                                ArrayList positiveIds = new ArrayList();
                                for (Object id : ids) {
                                    Object candidate = id;
                                    if (((Number) candidate).longValue() > 0) {
                                        positiveIds.add(candidate);
                                    }
                                }
                                Long boundaryId = (Long) ListUtils.minOrNull(positiveIds);
                                long beforeId = 0;
                                if (boundaryId != null) {
                                    beforeId = boundaryId.longValue();
                                }
                                this.numberPickHistoryActivity.sportsBeforeId = beforeId;
                                // More pages are assumed only when this reply held exactly 50
                                // items and the cursor is positive; e.g. 50 items with beforeId 95
                                // give true, 49 items give false, and no items array gives false.
                                this.numberPickHistoryActivity.sportsHasMore = (items != null ? items.length() : 0) == 50 && this.numberPickHistoryActivity.sportsBeforeId > 0;
                            }
                            this.numberPickHistoryActivity.renderContent();
                        }
                    }
                }
                return unit;
            }
        }
    }
}
