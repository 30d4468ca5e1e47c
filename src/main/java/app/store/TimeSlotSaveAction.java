/*
 * Runs one of two confirm actions, chosen by kind, with the fields reused for different objects
 * depending on the constructor. Kind 0 validates a special business-hours form, then inserts or
 * replaces the entry in a list, sorts the list and calls onSaved, returning true or false. Kind 1
 * toggles one match in the stored dan ids of a lottery type and keeps their count within a limit.
 * It then saves the set and redraws the related buttons and dan list, returning Unit.
 */
package app.store;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callbacks.ResultSupplier;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.check.Intrinsics;
import kotlin.collections.IndexedValue;
import app.collections.ListUtils;
import app.collections.PlanResult;
import app.common.util.AppHelpers;
import kotlin.Unit;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryType;
import app.alvalia.MatchSelectionSummary;
import app.network.ViewBindingProvider;
import kotlin.collections.IndexingIterator;
import kotlin.collections.IndexingIterable;
import app.text.StringsKt;
import app.account.ViewUtil;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class TimeSlotSaveAction implements ResultSupplier {
    /**
     * 0 from the form constructor, 1 from the match constructor; the constructor that set each
     * field gives that field's real type.
     */
    public final int kind;
    public final Object dateInput;
    public final Object checkBox;
    public final Object startTimeInput;
    public final KeyEvent.Callback endTimeInput;
    public final KeyEvent.Callback activityRef;
    public final Object entries;
    public final TextView noteInput;
    public final ResultSupplier onSaved;
    /**
     * In kind 0, the position of the entry being edited, negative for a new one; in kind 1, the
     * largest number of dan ids allowed.
     */
    public final int index;

    public TimeSlotSaveAction(EditText dateText, CheckBox closedBox, EditText startText, EditText endText, StoreOwnerToolActivity activity, ArrayList items, EditText noteText, int index, ResultSupplier onSaved) {
        this.kind = 0;
        this.dateInput = dateText;
        this.checkBox = closedBox;
        this.startTimeInput = startText;
        this.endTimeInput = endText;
        this.activityRef = activity;
        this.entries = items;
        this.noteInput = noteText;
        this.index = index;
        this.onSaved = onSaved;
    }

    /**
     * Stores lotteryType in dateInput, summary in startTimeInput, activity in endTimeInput, flag
     * in checkBox, textView in noteInput, textView2 in activityRef and frameLayout in entries.
     */
    public TimeSlotSaveAction(LotteryType lotteryType, MatchSelectionSummary summary, int maxCount, BaseActivity activity, ResultSupplier onSaved, TextView textView, BooleanRef flag, TextView textView2, FrameLayout frameLayout) {
        this.kind = 1;
        this.dateInput = lotteryType;
        this.startTimeInput = summary;
        this.index = maxCount;
        this.endTimeInput = activity;
        this.onSaved = onSaved;
        this.noteInput = textView;
        this.checkBox = flag;
        this.activityRef = textView2;
        this.entries = frameLayout;
    }

    @Override
    public final Object getResult() {
        Object entryList = this.entries;
        KeyEvent.Callback activityView = this.activityRef;
        Object checkRef = this.checkBox;
        int slotIndex = this.index;
        KeyEvent.Callback endView = this.endTimeInput;
        Object startRef = this.startTimeInput;
        Object dateRef = this.dateInput;
        switch (this.kind) {
            case 0:
                List list = StoreOwnerToolActivity.featureLabels;
                String date = ViewUtil.getTrimmedText((EditText) dateRef);
                boolean isChecked = ((CheckBox) checkRef).isChecked();
                String startTime = ViewUtil.getTrimmedText((EditText) startRef);
                EditText endInput = (EditText) endView;
                String endTime = ViewUtil.getTrimmedText(endInput);
                // Only the digit layout is checked, so a month of 13 still passes.
                Pattern compile = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(date, "input");
                boolean matches = compile.matcher(date).matches();
                StoreOwnerToolActivity ownerActivity = (StoreOwnerToolActivity) activityView;
                if (!matches) {
                    ownerActivity.getClass();
                    ToastUtil.showToast("日期必须使用 YYYY-MM-DD 格式");
                    return false;
                }
                ArrayList arrayList = (ArrayList) entryList;
                // Rejects a date already used by another entry; the entry's own index is skipped,
                // so editing an entry without changing its date is allowed.
                IndexingIterable indexed = new IndexingIterable(new ViewBindingProvider(12, arrayList));
                if (!((Object) indexed instanceof Collection) || !((Collection) (Object) indexed).isEmpty()) {
                    Iterator it = indexed.iterator();
                    while (true) {
                        IndexingIterator iterator = (IndexingIterator) it;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        IndexedValue entry = (IndexedValue) iterator.next();
                        if (entry.getIndex() != slotIndex && ((SpecialBusinessHours) entry.getValue()).date.equals(date)) {
                            ownerActivity.getClass();
                            ToastUtil.showToast("该日期已经设置");
                            return false;
                        }
                    }
                }
                // A closed day needs no times. An open one fails if the end field's tag still
                // marks it unconfirmed or if either time fails isValidTime.
                if (!isChecked && (Intrinsics.areEqual(endInput.getTag(), "business_end_unconfirmed") || !StoreOwnerToolActivity.isValidTime(startTime) || !StoreOwnerToolActivity.isValidTime(endTime))) {
                    ownerActivity.getClass();
                    ToastUtil.showToast("营业时间必须使用 HH:mm 格式");
                    return false;
                }
                // The note is trimmed and cut to its first 16 characters.
                SpecialBusinessHours item = new SpecialBusinessHours(date, StringsKt.take(16, StringsKt.trim(((EditText) this.noteInput).getText().toString()).toString()), isChecked, startTime, endTime);
                // A non-negative index replaces that entry in place; a negative one appends.
                if (slotIndex >= 0) {
                    arrayList.set(slotIndex, item);
                } else {
                    arrayList.add(item);
                }
                // The list is sorted by FieldComparator(2) only when it holds more than one entry,
                // and before onSaved runs, so the callback sees the ordered list.
                if (arrayList.size() > 1) {
                    PlanResult.sort(arrayList, new FieldComparator(2));
                }
                this.onSaved.getResult();
                return true;
            default:
                LotteryCalc calc = LotteryCalc.INSTANCE;
                LotteryType lotteryType = (LotteryType) dateRef;
                // Starts from a mutable copy of the dan ids in the type's config; a null type
                // builds the config from all options.
                Set danIds = ListUtils.toMutableSet(LotteryCalc.buildConfig(lotteryType == null ? LotteryCalc.allOptions() : LotteryCalc.optionsForTab(lotteryType), lotteryType).danMatchIds);
                String matchKey = ((MatchSelectionSummary) startRef).matchKey;
                // A selected match is removed; a new one is added only below the limit. With a
                // limit of 3 and 3 already selected, a toast shows and nothing is saved or
                // redrawn.
                if (danIds.contains(matchKey)) {
                    danIds.remove(matchKey);
                } else {
                    if (danIds.size() >= slotIndex) {
                        String str = "最多可设 " + slotIndex + " 个胆";
                        ((BaseActivity) endView).getClass();
                        ToastUtil.showToast(str);
                        return Unit.INSTANCE;
                    }
                    danIds.add(matchKey);
                }
                // The set is saved and onSaved is called before the buttons and the list are
                // redrawn from the same type, label, flag and views.
                LotteryCalc.saveDanMatchIds(danIds, lotteryType);
                ResultSupplier callback = this.onSaved;
                callback.getResult();
                TextView label = this.noteInput;
                BooleanRef expandedRef = (BooleanRef) checkRef;
                TextView view = (TextView) activityView;
                AppHelpers.updateButtons(lotteryType, label, expandedRef, view);
                AppHelpers.renderDanList(lotteryType, (FrameLayout) entryList, (BaseActivity) endView, callback, label, expandedRef, view);
                return Unit.INSTANCE;
        }
    }
}
