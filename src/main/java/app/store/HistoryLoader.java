/*
 * Handles a network response in one of two ways chosen by type, and always returns Unit. Type 0
 * draws a post's revision history into the StoreOwnerToolActivity popup sheet. It first drops the
 * response if the popup has closed or a newer request has started; PopupDismissListener bumps
 * historyRequestId on dismiss, which makes older sequences stale. It then builds one block per
 * entry with version, action, time, status, title and changed fields. Any other type reposts a
 * UiTask on the main thread for a response with code -1, and otherwise hands the DataBean to the
 * wrapped callback.
 */
package app.store;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.account.ViewUtil;
import app.alvalia.UiTask;
import app.util.ReliabilityMonitor;
import app.util.UiFactory;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class HistoryLoader implements C5.l_2 {
    public final int type;
    /**
     * For type 0 this is the historyRequestId captured when the request was sent. For the retry
     * branch it is the attempt number, starting from 0.
     */
    public final int sequence;
    /**
     * For type 0 the StoreOwnerToolActivity; otherwise the C5.l_2 callback that finally receives
     * the response.
     */
    public final Object source;
    /**
     * For type 0 the PopupWindow being filled; otherwise the String passed on to UiTask.
     */
    public final Object target;
    /**
     * For type 0 a Ref.ObjectRef holding the history JSON last drawn into the sheet; otherwise the
     * TreeMap passed on to UiTask.
     */
    public final Object payload;

    /**
     * Parameter order differs from field order: sequence comes first and type second, so callers
     * must keep this order.
     */
    public HistoryLoader(int sequence, int type, Object payload, Object source, Object target) {
        this.type = type;
        this.sequence = sequence;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean retryable = false;
        Unit unit = Unit.INSTANCE;
        Object serializable = this.payload;
        Object obj2 = this.target;
        int seq = this.sequence;
        Object obj3 = this.source;
        switch (this.type) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                StoreOwnerToolActivity storeOwnerToolActivity = (StoreOwnerToolActivity) obj3;
                PopupWindow popupWindow = (PopupWindow) obj2;
                // ignore responses for a popup that was closed or replaced meanwhile
                if (seq != storeOwnerToolActivity.historyRequestId || !popupWindow.isShowing()) {
                    return unit;
                }
                Integer code = dataBean.getCode();
                // A null code counts as a failure. The error message replaces the sheet only while
                // nothing has been drawn yet, so a list shown earlier stays visible after a later
                // failed refresh.
                if (code == null || code.intValue() != 0) {
                    if (((CharSequence) ((Ref.ObjectRef) serializable).element).length() == 0) {
                        ReliabilityMonitor.updateSheetContent(popupWindow, storeOwnerToolActivity.createMessageView("修改记录暂时无法读取，请稍后重试"), "");
                    }
                } else {
                    JSONObject data = dataBean.getData();
                    JSONArray optJSONArray = data != null ? data.optJSONArray("history") : null;
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    // The serialized array is compared with the one drawn last time, so an
                    // identical response leaves the sheet and its views untouched. A missing data
                    // object or history key compares as an empty array.
                    if (!Intrinsics.areEqual(optJSONArray.toString(), ((Ref.ObjectRef) serializable).element)) {
                        ((Ref.ObjectRef) serializable).element = optJSONArray.toString();
                        LinearLayout linearLayout = new LinearLayout(storeOwnerToolActivity);
                        // 1 is LinearLayout.VERTICAL: entries are stacked top to bottom.
                        linearLayout.setOrientation(1);
                        int length = optJSONArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject entry = optJSONArray.optJSONObject(index);
                            // Array slots that are not objects are skipped without a block.
                            if (entry != null) {
                                JSONObject snapshot = entry.optJSONObject("snapshot");
                                if (snapshot == null) {
                                    snapshot = new JSONObject();
                                }
                                LinearLayout itemLayout = new LinearLayout(storeOwnerToolActivity);
                                itemLayout.setOrientation(1);
                                int paddingStart = storeOwnerToolActivity.dp(16);
                                int paddingTop = storeOwnerToolActivity.dp(12);
                                int paddingBottom = storeOwnerToolActivity.dp(13);
                                // 16dp start, 12dp top, 13dp bottom and no end padding.
                                itemLayout.setPadding(paddingStart, paddingTop, 0, paddingBottom);
                                LinearLayout headerLayout = new LinearLayout(storeOwnerToolActivity);
                                // 16 is Gravity.CENTER_VERTICAL, which lines up the header text
                                // and the time on one row.
                                headerLayout.setGravity(16);
                                // A missing revision shows as 1. For example, revision 3 with
                                // action "approve" gives the header "第3版 · 审核通过".
                                int revision = entry.optInt("revision", 1);
                                String action = entry.optString("action");
                                // This default is kept only by the "scheduled" status case below,
                                // so a scheduled snapshot shows the same text as the
                                // "scheduled_publish" action.
                                String statusLabel = "定时发布";
                                String actionLabel;
                                // optString returns "" for a missing key, so an entry without an
                                // action falls to the default label, like any unknown action.
                                switch (action) {
                                    case "draft_save":
                                        actionLabel = "保存草稿";
                                        break;
                                    case "delete":
                                        actionLabel = "删除";
                                        break;
                                    case "expire":
                                        actionLabel = "展示结束";
                                        break;
                                    case "withdraw":
                                        actionLabel = "撤回";
                                        break;
                                    case "reject":
                                        actionLabel = "审核驳回";
                                        break;
                                    case "submit":
                                        actionLabel = "首次提交";
                                        break;
                                    case "approve":
                                        actionLabel = "审核通过";
                                        break;
                                    case "schedule":
                                        actionLabel = "设为定时";
                                        break;
                                    case "resubmit":
                                        actionLabel = "编辑提交";
                                        break;
                                    case "scheduled_publish":
                                        actionLabel = "定时发布";
                                        break;
                                    default:
                                        actionLabel = "状态更新";
                                        break;
                                }
                                ViewUtil.addWeightedView(0, -2, 1.0F, headerLayout, storeOwnerToolActivity.createTextView(13.0F, "第" + revision + "版 · " + actionLabel, "#334155", true));
                                String createdAt = entry.optString("createdAt");
                                // The raw createdAt string is passed to
                                // StoreOwnerToolActivity.formatTime for display.
                                headerLayout.addView(storeOwnerToolActivity.createTextView(10.0F, StoreOwnerToolActivity.formatTime(createdAt), "#94A3B8", false));
                                itemLayout.addView(headerLayout);
                                String status = snapshot.optString("status");
                                switch (status) {
                                    case "expired":
                                        statusLabel = "已结束";
                                        break;
                                    case "pending":
                                        statusLabel = "审核中";
                                        break;
                                    case "rejected":
                                        statusLabel = "已驳回";
                                        break;
                                    case "scheduled":
                                        break;
                                    case "draft":
                                        statusLabel = "草稿";
                                        break;
                                    case "withdrawn":
                                        statusLabel = "已撤回";
                                        break;
                                    case "approved":
                                        statusLabel = "已发布";
                                        break;
                                    case "deleted":
                                        statusLabel = "已删除";
                                        break;
                                    default:
                                        statusLabel = "处理中";
                                        break;
                                }
                                TextView statusView = storeOwnerToolActivity.createTextView(11.0F, statusLabel, "#6786B7", false);
                                int statusPaddingTop = storeOwnerToolActivity.dp(7);
                                int statusPaddingBottom = storeOwnerToolActivity.dp(5);
                                statusView.setPadding(0, statusPaddingTop, 0, statusPaddingBottom);
                                itemLayout.addView(statusView);
                                String title = snapshot.optString("title");
                                // Empty or whitespace-only titles are shown under the fallback
                                // name.
                                if (StringsKt.isBlank(title)) {
                                    title = "未命名动态";
                                }
                                itemLayout.addView(storeOwnerToolActivity.createTextView(12.0F, title, "#718096", false));
                                // the next entry holds the previous revision; list the fields that changed since then
                                JSONObject nextEntry = optJSONArray.optJSONObject(index + 1);
                                // For the last entry the index is past the end, optJSONObject
                                // returns null, and no change line is added.
                                JSONObject previousSnapshot = nextEntry != null ? nextEntry.optJSONObject("snapshot") : null;
                                Iterable fields = CollectionsKt.listOf(new Pair[]{new Pair("title", "标题"), new Pair("content", "正文"), new Pair("content_blocks", "图文"), new Pair("image_urls", "图片")});
                                ArrayList changedFields = new ArrayList();
                                Iterator it = fields.iterator();
                                while (it.hasNext()) {
                                    Object field = it.next();
                                    String fieldKey = (String) ((Pair) field).getFirst();
                                    // A field counts only when both snapshots contain it and their
                                    // string forms differ. A field added or removed between
                                    // revisions is not listed.
                                    if (previousSnapshot != null && snapshot.has(fieldKey) && previousSnapshot.has(fieldKey) && !Intrinsics.areEqual(snapshot.opt(fieldKey).toString(), previousSnapshot.opt(fieldKey).toString())) {
                                        changedFields.add(field);
                                    }
                                }
                                ArrayList changedLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(changedFields, 10));
                                Iterator it2 = changedFields.iterator();
                                while (it2.hasNext()) {
                                    changedLabels.add((String) ((Pair) it2.next()).getSecond());
                                }
                                if (!changedLabels.isEmpty()) {
                                    // Labels keep the order of the field list and are joined with
                                    // " · " with no limit. For example, a changed title and
                                    // changed image_urls give "标题 · 图片".
                                    TextView changesView = storeOwnerToolActivity.createTextView(10.0F, CollectionsKt.joinToString(changedLabels, " · ", "", "", -1, "...", null), "#94A3B8", false);
                                    int changesPaddingTop = storeOwnerToolActivity.dp(7);
                                    changesView.setPadding(0, changesPaddingTop, 0, 0);
                                    itemLayout.addView(changesView);
                                }
                                linearLayout.addView(itemLayout);
                                // Dividers go between blocks, not after the last one.
                                if (index < optJSONArray.length() - 1) {
                                    linearLayout.addView(UiFactory.createDivider(storeOwnerToolActivity));
                                }
                            }
                        }
                        if (optJSONArray.length() == 0) {
                            linearLayout.addView(storeOwnerToolActivity.createMessageView("暂无修改记录"));
                        }
                        // The header label is the array length with "条", for example "3条".
                        ReliabilityMonitor.updateSheetContent(popupWindow, linearLayout, optJSONArray.length() + "条");
                    }
                }
                return unit;
            default:
                DataBean dataBean2 = (DataBean) obj;
                Integer code2 = dataBean2.getCode();
                // Only code -1 is retried; any other code, or a null code, goes straight to the
                // callback.
                if (code2 != null && code2.intValue() == -1) {
                    retryable = true;
                }
                C5.l_2 callback = (C5.l_2) obj3;
                // retry up to two times with a growing delay
                if (retryable && seq < 2) {
                    // Attempt 0 waits 600 ms and attempt 1 waits 1200 ms. From attempt 2 on, even
                    // a -1 response is handed to the callback.
                    new Handler(Looper.getMainLooper()).postDelayed(new UiTask((String) obj2, (TreeMap) serializable, seq, callback), (seq + 1) * 600L);
                } else {
                    callback.invoke(dataBean2);
                }
                return unit;
        }
    }
}
