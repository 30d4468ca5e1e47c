/*
 * Runs one of several UI actions chosen by mode, using four untyped slots whose meaning depends on
 * the mode and constructor. Most modes act on the store owner tool screen. They render special
 * business-hours rows, copy checkbox selections of users or groups into the activity's selection
 * sets, check lottery-type choices and post them to the home-config endpoint, toggle two fields
 * when a box is ticked, and open a filter bottom sheet. Mode 6 applies a value within a range and
 * dismisses its popup. Mode 7 does one-time first-draw bookkeeping for an activity.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import app.math.LotteryHelpers;
import app.merchant.trend.UiActionTask;
import app.network.ActivityDrawTracker;
import app.network.RequestHelper;
import app.util.ReliabilityMonitor;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreSectionAction implements C5.a_2 {
    /**
     * Selects the branch in a(). The four slots below hold different objects per mode, and each
     * mode's casts assume the matching constructor filled them.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Mode 7 slots: one-shot flag, the drawn view, a holder for its pre-draw listener, and the
     * activity.
     */
    public StoreSectionAction(kotlin.jvm.internal.Ref.BooleanRef flag, View view, Ref.ObjectRef holder, Activity activity) {
        this.mode = 7;
        this.first = flag;
        this.second = view;
        this.third = holder;
        this.fourth = activity;
    }

    /**
     * Mode 1 slots: users in second, the task run afterwards in first, and checked flags by index
     * in third.
     */
    public StoreSectionAction(StoreOwnerToolActivity activity, ArrayList items, StoreOwnerToolTask2 task, boolean[] checked) {
        this.mode = 1;
        this.fourth = activity;
        this.second = items;
        this.first = task;
        this.third = checked;
    }

    /**
     * Mode 2 slots: id and checkbox pairs for number-pick (second), national (first) and local
     * (third) lottery types.
     */
    public StoreSectionAction(ArrayList second, StoreOwnerToolActivity fourth, ArrayList first, ArrayList third) {
        this.mode = 2;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
    }

    /**
     * Takes an explicit mode and puts the activity in fourth. first, second and third keep their
     * parameter order.
     */
    public StoreSectionAction(StoreOwnerToolActivity activity, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.fourth = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Parameter order differs from the fields here: the third argument fills fourth and the fourth
     * argument fills third.
     */
    public StoreSectionAction(Object first, Object second, Object fourth, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object a() {
        try {
            switch (this.mode) {
                case 0: {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    LinearLayout list = (LinearLayout) this.first;
                    // Mode 0 rebuilds the whole special-dates list from items on each call, and
                    // passes the holder in third to every row and add action.
                    list.removeAllViews();
                    ArrayList items = (ArrayList) this.second;
                    // An empty list shows a centred placeholder (gravity 17 is CENTER) instead of
                    // rows. The add button is still appended after it.
                    if (items.isEmpty()) {
                        TextView empty = ((StoreOwnerToolActivity) this.fourth).buildStyledText(12.0f, "暂无特殊日期，将按日常营业时间展示", "#94A3B8", false);
                        empty.setGravity(17);
                        empty.setPadding(((StoreOwnerToolActivity) this.fourth).dpToPx(8), ((StoreOwnerToolActivity) this.fourth).dpToPx(16), ((StoreOwnerToolActivity) this.fourth).dpToPx(8), ((StoreOwnerToolActivity) this.fourth).dpToPx(16));
                        list.addView(empty);
                    } else {
                        int index = 0;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            int itemIndex = index + 1;
                            // index can only turn negative after int overflow, and this check
                            // reports that instead of passing a bad index on.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SpecialBusinessHours hours = (SpecialBusinessHours) iterator.next();
                            LinearLayout row = new LinearLayout((StoreOwnerToolActivity) this.fourth);
                            row.setOrientation(0);
                            row.setGravity(16);
                            row.setPadding(((StoreOwnerToolActivity) this.fourth).dpToPx(8), ((StoreOwnerToolActivity) this.fourth).dpToPx(9), ((StoreOwnerToolActivity) this.fourth).dpToPx(4), ((StoreOwnerToolActivity) this.fourth).dpToPx(9));
                            // Every row after the first gets a rounded light background, while the
                            // first row stays plain.
                            if (index > 0) {
                                row.setBackground(((StoreOwnerToolActivity) this.fourth).buildRoundedBackground(7, "#FBFCFE", null));
                            }
                            LinearLayout content = new LinearLayout((StoreOwnerToolActivity) this.fourth);
                            content.setOrientation(1);
                            content.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                            // Date and label are joined with " · ", and entries the StringsKt.isBlank check
                            // rejects are left out.
                            Iterable lines = CollectionsKt.listOf(new String[] {hours.date, hours.label});
                            Collection destination = new ArrayList();
                            Iterator lineIterator = lines.iterator();
                            while (lineIterator.hasNext()) {
                                Object element = lineIterator.next();
                                if (!StringsKt.isBlank((String) element)) {
                                    destination.add(element);
                                }
                            }
                            // The title joins the non-blank parts only. For example, a date with a
                            // blank label gives just the date, and two blank parts give an empty
                            // title.
                            content.addView(((StoreOwnerToolActivity) this.fourth).buildStyledText(13.0f, CollectionsKt.joinToString(destination, " · ", "", "", -1, "...", null), "#111827", true));
                            boolean closed = hours.closed;
                            // A closed day shows a fixed rest-day text in amber in place of the
                            // "start - end" range.
                            TextView time = ((StoreOwnerToolActivity) this.fourth).buildStyledText(12.0f, closed ? "当日休息" : hours.start + " - " + hours.end, closed ? "#B45309" : "#64748B", false);
                            time.setPadding(0, ((StoreOwnerToolActivity) this.fourth).dpToPx(3), 0, 0);
                            content.addView(time);
                            row.addView(content);
                            // Both the edit and delete actions receive the shared items list and
                            // this row's index.
                            row.addView(((StoreOwnerToolActivity) this.fourth).buildTextAction("编辑", "#1D4ED8", new StoreListRefresh((StoreOwnerToolActivity) this.fourth, items, index, (Ref.ObjectRef) this.third)));
                            row.addView(((StoreOwnerToolActivity) this.fourth).buildTextAction("删除", "#B91C1C", new StoreActionTask(items, index, (Ref.ObjectRef) this.third)));
                            list.addView(row);
                            index = itemIndex;
                        }
                    }
                    list.addView(((StoreOwnerToolActivity) this.fourth).buildActionButton("添加特殊日期", new ActionTask(items, (StoreOwnerToolActivity) this.fourth, (Ref.ObjectRef) this.third, 4)));
                    return Unit.INSTANCE;
                }
                // Mode 1 replaces the selection. The set is cleared, then refilled with the
                // audienceKey of each user whose flag at the same index is true. Afterwards the
                // task in first is run and TRUE is returned.
                case 1: {
                    ((StoreOwnerToolActivity) this.fourth).selectedUserIds.clear();
                    int index = 0;
                    Iterator iterator = ((ArrayList) this.second).iterator();
                    while (iterator.hasNext()) {
                        int itemIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AudienceUserDetail user = (AudienceUserDetail) iterator.next();
                        // The flags array must be at least as long as the user list, or this
                        // indexing throws.
                        if (((boolean[]) this.third)[index]) {
                            ((StoreOwnerToolActivity) this.fourth).selectedUserIds.add(user.audienceKey);
                        }
                        index = itemIndex;
                    }
                    ((StoreOwnerToolTask2) this.first).getResult();
                    return Boolean.TRUE;
                }
                case 2: {
                    List labels2 = StoreOwnerToolActivity.featureLabels;
                    // Mode 2 keeps only the pairs whose checkbox is ticked and takes their id
                    // strings. For example, ticked ids "a" and "c" out of three give [a, c].
                    ArrayList checked = new ArrayList();
                    for (Object next : (ArrayList) this.second) {
                        if (((CheckBox) ((Pair) next).getSecond()).isChecked()) {
                            checked.add(next);
                        }
                    }
                    Collection numberIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(checked, 10));
                    Iterator iterator = checked.iterator();
                    while (iterator.hasNext()) {
                        numberIds.add((String) ((Pair) iterator.next()).getFirst());
                    }
                    ArrayList selectedNumberIds = (ArrayList) numberIds;
                    // At least one number-pick type must stay selected, while the national and
                    // local lists may be empty.
                    if (selectedNumberIds.isEmpty()) {
                        ((StoreOwnerToolActivity) this.fourth).getClass();
                        ToastUtil.showToast("数字彩选号至少保留一个彩种");
                    } else {
                        ArrayList checked2 = new ArrayList();
                        for (Object next2 : (ArrayList) this.first) {
                            if (((CheckBox) ((Pair) next2).getSecond()).isChecked()) {
                                checked2.add(next2);
                            }
                        }
                        Collection nationalIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(checked2, 10));
                        Iterator iterator2 = checked2.iterator();
                        while (iterator2.hasNext()) {
                            nationalIds.add((String) ((Pair) iterator2.next()).getFirst());
                        }
                        ArrayList selectedNationalIds = (ArrayList) nationalIds;
                        ArrayList checked3 = new ArrayList();
                        for (Object next3 : (ArrayList) this.third) {
                            if (((CheckBox) ((Pair) next3).getSecond()).isChecked()) {
                                checked3.add(next3);
                            }
                        }
                        Collection localIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(checked3, 10));
                        Iterator iterator3 = checked3.iterator();
                        while (iterator3.hasNext()) {
                            localIds.add((String) ((Pair) iterator3.next()).getFirst());
                        }
                        ArrayList selectedLocalIds = (ArrayList) localIds;
                        // Nothing is posted before the owner config is loaded. Instead a reload is
                        // started, and the user has to save again.
                        if (!((StoreOwnerToolActivity) this.fourth).configLoaded) {
                            ToastUtil.showToast("正在加载店铺配置，请稍后再保存");
                            ((StoreOwnerToolActivity) this.fourth).loadOwnerContext();
                        } else {
                            // The payload is a text copy of ownerData with the three id lists put
                            // in, so ownerData itself is not modified here.
                            JSONObject payload = new JSONObject(((StoreOwnerToolActivity) this.fourth).ownerData.toString()).put("nationalLotteryIds", new JSONArray((Collection) selectedNationalIds)).put("localLotteryIds", new JSONArray((Collection) selectedLocalIds)).put("numberPickLotteryIds", new JSONArray((Collection) selectedNumberIds));
                            TreeMap params = new TreeMap();
                            String configJson = payload.toString();
                            params.put("home_config", configJson);
                            ((StoreOwnerToolActivity) this.fourth).getViewModel().getClass();
                            androidx.lifecycle.LiveData result = RequestHelper.postRequest("/api/store/home-config/save", params);
                            // The payload goes to the reply callback, and the request result is
                            // observed with this activity as the lifecycle owner.
                            StoreOwnerCallback storeOwnerCallback = new StoreOwnerCallback((StoreOwnerToolActivity) this.fourth, payload, 0);
                            result.observe((StoreOwnerToolActivity) this.fourth, new FunctionObserver(storeOwnerCallback, 6));
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Mode 3 works like mode 1 but for groups. Here the list sits in first and the
                // task in second, and each ticked group's id fills selectedGroupKeys.
                case 3: {
                    ((StoreOwnerToolActivity) this.fourth).selectedGroupKeys.clear();
                    int index = 0;
                    Iterator iterator = ((List) this.first).iterator();
                    while (iterator.hasNext()) {
                        int itemIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AudienceGroup2 group = (AudienceGroup2) iterator.next();
                        if (((boolean[]) this.third)[index]) {
                            ((StoreOwnerToolActivity) this.fourth).selectedGroupKeys.add(group.id);
                        }
                        index = itemIndex;
                    }
                    ((StoreOwnerToolTask2) this.second).getResult();
                    return Boolean.TRUE;
                }
                case 4: {
                    // Mode 4 depends on the box in second. Ticked, it hides the layout (8 is GONE,
                    // 0 is VISIBLE), disables both fields and dims them to 0.45 alpha. Unticked,
                    // all three return to normal.
                    List labels3 = StoreOwnerToolActivity.featureLabels;
                    ((LinearLayout) this.first).setVisibility(!((CheckBox) this.second).isChecked() ? 0 : 8);
                    ((EditText) this.fourth).setEnabled(!((CheckBox) this.second).isChecked());
                    ((EditText) this.third).setEnabled(!((CheckBox) this.second).isChecked());
                    ((EditText) this.fourth).setAlpha(((CheckBox) this.second).isChecked() ? 0.45f : 1.0f);
                    ((EditText) this.third).setAlpha(((CheckBox) this.second).isChecked() ? 0.45f : 1.0f);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Mode 5 hides the keyboard, then builds a vertical sheet holding the two
                    // spinners from first and second, each 48 dp high under its own title.
                    List labels4 = StoreOwnerToolActivity.featureLabels;
                    ((StoreOwnerToolActivity) this.fourth).hideKeyboard();
                    LinearLayout layout = new LinearLayout((StoreOwnerToolActivity) this.fourth);
                    layout.setOrientation(1);
                    layout.addView(((StoreOwnerToolActivity) this.fourth).buildSectionTitle("分组"));
                    LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(-1, ((StoreOwnerToolActivity) this.fourth).dpToPx(48));
                    layout.addView((Spinner) this.first, groupParams);
                    layout.addView(((StoreOwnerToolActivity) this.fourth).buildSectionTitle("状态"));
                    LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-1, ((StoreOwnerToolActivity) this.fourth).dpToPx(48));
                    layout.addView((Spinner) this.second, statusParams);
                    // The sheet is shown before its buttons are added, because both button tasks
                    // take the popup returned here.
                    PopupWindow popup = ReliabilityMonitor.showBottomSheet((StoreOwnerToolActivity) this.fourth, "筛选用户", layout);
                    layout.addView(((StoreOwnerToolActivity) this.fourth).buildActionButton("应用筛选", new UiActionTask(popup, 11, (StoreOwnerFilterTask) this.third)));
                    // Reset gets its own 44 dp row, and the apply button runs the filter task held
                    // in third.
                    layout.addView(((StoreOwnerToolActivity) this.fourth).buildChipButton("重置", false, new UiActionTask(popup, 12, (StoreOwnerToolActivity) this.fourth)), new LinearLayout.LayoutParams(-1, ((StoreOwnerToolActivity) this.fourth).dpToPx(44)));
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Mode 6 accepts insets.element only from lastValue + 1 through lastValue +
                    // 1440. For example, lastValue 600 accepts 601 to 2040, while 600 or 2041
                    // returns without effect. A null lastValue accepts any value.
                    Integer lastValue = (Integer) this.first;
                    Ref.IntRef insets = (Ref.IntRef) this.second;
                    if (lastValue != null) {
                        int nextValue = lastValue.intValue() + 1;
                        if (insets.element > lastValue.intValue() + 1440 || nextValue > insets.element) {
                            return Unit.INSTANCE;
                        }
                    }
                    // The value reaches the callback before the popup is dismissed, and the popup
                    // holder must be set by then or this throws.
                    Integer value = insets.element;
                    ((C5.l_2) this.fourth).invoke(value);
                    Object holder = ((Ref.ObjectRef) this.third).element;
                    if (holder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popup");
                        throw null;
                    }
                    ((PopupWindow) holder).dismiss();
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Mode 7 runs once: the flag is set before any work, so a repeat call does
                    // nothing.
                    if (!((kotlin.jvm.internal.Ref.BooleanRef) this.first).element) {
                        ((kotlin.jvm.internal.Ref.BooleanRef) this.first).element = true;
                        // The listener is removed only while the observer is alive; otherwise
                        // removal is skipped.
                        if (((View) this.second).getViewTreeObserver().isAlive()) {
                            ViewTreeObserver treeObserver = ((View) this.second).getViewTreeObserver();
                            Object holder = ((Ref.ObjectRef) this.third).element;
                            if (holder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listener");
                                throw null;
                            }
                            treeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) holder);
                        }
                        // The activity moves from the pending map to the drawn map, and a redraw
                        // is requested for the next animation frame.
                        ActivityDrawTracker.pendingActivities.remove((Activity) this.fourth);
                        ActivityDrawTracker.drawnActivities.put((Activity) this.fourth, Boolean.TRUE);
                        ((View) this.second).postInvalidateOnAnimation();
                    }
                    return Unit.INSTANCE;
                }
                // WorkManager's setForegroundAsync (moving work into SystemForegroundService); no
                // screen builds this mode.
                default:
                    throw new UnsupportedOperationException("WorkManager foreground dispatch is a library internal");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
