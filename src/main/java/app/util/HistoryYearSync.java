/*
 * Callback with two unrelated behaviours, picked by which constructor built it. The EditText
 * constructor sets mode 0: invoke receives a start time in minutes and shows it as HH:mm. When the
 * stored end time no longer fits, it marks the end field unconfirmed and opens the end picker. The
 * other constructor sets mode 1: invoke receives a server DataBean for one year of history and
 * merges it into the locally stored JSON for the lottery type. It then reports progress and asks
 * the StoreGrowthRepository for the next page. On a failing code it reports through the
 * BinaryFunction instead.
 */
package app.util;

import app.store.DataSourceChecks;

import app.callbacks.BinaryFunction;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.image.LotteryUtils;
import app.math.LotteryHelpers;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import functions.FoldAccumulator;
import sorting.SortComparator;
import kotlin.Unit;
import app.data.StoreGrowthRepository;
import app.collections.ListUtils;

public final class HistoryYearSync implements TransformFunction {
    /**
     * The mode is 0 or 1, fixed by the constructor. Every other field is typed Object and cast in
     * invoke according to this mode.
     */
    public final int mode;
    public final Object target;
    /**
     * Mode 0 reads this as the end time in minutes. Mode 1 passes it plus one to fetchNextPage.
     */
    public final int endMinutes;
    public final Object text;
    public final Object lotteryType;
    public final Object next;
    public final Object sync;
    public final Object items;

    public HistoryYearSync(BinaryFunction target, String text, HistoryLotteryType lotteryType, TransformFunction next, StoreGrowthRepository sync, ArrayList items, int endTime) {
        this.mode = 1;
        this.target = target;
        this.text = text;
        this.lotteryType = lotteryType;
        this.next = next;
        this.sync = sync;
        this.items = items;
        this.endMinutes = endTime;
    }

    public HistoryYearSync(EditText target, int endMinutes, EditText secondField, TextView lotteryType, TextView next, TextView sync, Activity activity) {
        this.mode = 0;
        this.target = target;
        this.endMinutes = endMinutes;
        this.text = secondField;
        this.lotteryType = lotteryType;
        this.next = next;
        this.sync = sync;
        this.items = activity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    int intValue = (Integer) obj;
                    // Minutes are wrapped to one day before splitting: 1500 gives 1500 % 1440 =
                    // 60, shown as 01:00, and 75 gives 01:15. Locale.ROOT keeps the digits ASCII.
                    String format = String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((intValue % 1440) / 60), Integer.valueOf(intValue % 60)}, 2));
                    EditText editText = (EditText) this.target;
                    editText.setText(format);
                    EditText editText2 = (EditText) this.text;
                    TextView textView = (TextView) this.lotteryType;
                    TextView textView2 = (TextView) this.next;
                    TextView textView3 = (TextView) this.sync;
                    int i = this.endMinutes;
                    // The end is rejected when it is not after the start or lies more than a day
                    // later. With start 600, end 540 fails, end 1320 passes (gap 720), and end
                    // 2100 fails (gap 1500).
                    if (i <= intValue || i - intValue > 1440) {
                        // The tag is set before the summaries refresh, so updateTimeSummaryViews
                        // already sees the end field tagged.
                        editText2.setTag("business_end_unconfirmed");
                        LotteryHelpers.updateTimeSummaryViews(editText, editText2, textView, textView2, textView3);
                        LotteryHelpers.showEndTimePicker(editText, editText2, (Activity) this.items, textView, textView2, textView3);
                    } else {
                        LotteryHelpers.updateTimeSummaryViews(editText, editText2, textView, textView2, textView3);
                    }
                    return Unit.INSTANCE;
                default:
                    DataBean dataBean = (DataBean) obj;
                    Integer code = dataBean.getCode();
                    BinaryFunction binaryFunction = (BinaryFunction) this.target;
                    String str = (String) this.text;
                    // A null code counts as failure, like any non-zero code.
                    if (code != null && code.intValue() == 0) {
                        JSONObject data = dataBean.getData();
                        JSONArray optJSONArray;
                        // A missing data object or list array is treated as zero records, so the
                        // year is still saved, as empty.
                        if (data == null || (optJSONArray = data.optJSONArray("list")) == null) {
                            optJSONArray = new JSONArray();
                        }
                        ArrayList arrayList2 = new ArrayList();
                        int length = optJSONArray.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject optJSONObject2 = optJSONArray.optJSONObject(i2);
                            // Non-object entries are skipped, so the reported count can be lower
                            // than the array length.
                            if (optJSONObject2 != null) {
                                arrayList2.add(LotteryUtils.parseHistoryRecord(((HistoryLotteryType) this.lotteryType).getId(), optJSONObject2));
                            }
                        }
                        HistoryLotteryType lotteryType = (HistoryLotteryType) this.lotteryType;
                        String typeId = lotteryType.getId();
                        Intrinsics.checkNotNullParameter(typeId, "typeId");
                        Intrinsics.checkNotNullParameter(str, "year");
                        JSONObject loadHistoryJson = LotteryHelpers.loadHistoryJson(typeId);
                        JSONObject optJSONObject3 = loadHistoryJson.optJSONObject("yearMap");
                        if (optJSONObject3 == null) {
                            optJSONObject3 = new JSONObject();
                        }
                        JSONArray jSONArray2 = new JSONArray();
                        for (Object historyRecord : ListUtils.sortedWith(arrayList2, new SortComparator(8, new FoldAccumulator(13)))) {
                            jSONArray2.put(((HistoryRecord) historyRecord).toJson());
                        }
                        // The year's array is replaced, not merged, so pulling a year again
                        // overwrites its earlier records.
                        optJSONObject3.put(str, jSONArray2);
                        loadHistoryJson.put("yearMap", optJSONObject3);
                        // The LinkedHashSet drops a year that is already recorded, so pulling the
                        // same year twice leaves one entry.
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        JSONArray optJSONArray2 = loadHistoryJson.optJSONArray("pulledYears");
                        if (optJSONArray2 == null) {
                            optJSONArray2 = new JSONArray();
                        }
                        int length2 = optJSONArray2.length();
                        for (int i3 = 0; i3 < length2; i3++) {
                            linkedHashSet.add(optJSONArray2.optString(i3));
                        }
                        linkedHashSet.add(str);
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj3 : linkedHashSet) {
                            // optString yields an empty string for missing entries, and those are
                            // dropped here.
                            if (((String) obj3).length() > 0) {
                                arrayList3.add(obj3);
                            }
                        }
                        JSONArray jSONArray3 = new JSONArray();
                        Iterator it = ListUtils.sortedWith(arrayList3, new SortComparator(9, new FoldAccumulator(14))).iterator();
                        while (it.hasNext()) {
                            jSONArray3.put((String) it.next());
                        }
                        loadHistoryJson.put("pulledYears", jSONArray3);
                        // The summary is updated before the save. The total in the message below
                        // is read back after the save, so it includes this year's records.
                        LotteryHelpers.updateLocalSummary(typeId, loadHistoryJson);
                        LotteryHelpers.saveLotteryData(typeId, loadHistoryJson);
                        TransformFunction transformFunction = (TransformFunction) this.next;
                        String message = str + "年完成：" + arrayList2.size() + "条，当前"
                                + LotteryHelpers.loadYearRecords(((HistoryLotteryType) this.lotteryType).getId()).size() + "条";
                        transformFunction.invoke(message);
                        ((StoreGrowthRepository) this.sync).fetchNextPage((HistoryLotteryType) this.lotteryType, (ArrayList) this.items, this.endMinutes + 1, transformFunction, binaryFunction);
                    } else {
                        String msg = dataBean.getMsg();
                        // The server message is preferred. A default built from the year is used
                        // only when the message is null.
                        binaryFunction.apply2(Boolean.FALSE, msg == null ? DataSourceChecks.join2(str, "年数据拉取失败") : msg);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
