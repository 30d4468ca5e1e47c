/*
 * Forwards every value change from a NumberPicker to LotteryHelpers.refreshTimePickers, along with
 * the state captured at construction. Instances differ only in branch, which selects the last
 * argument: 0 passes 1, 1 passes 2, and any other value passes 3. The picker that fired and its
 * old and new values are not passed on, so refreshTimePickers must read current values from the
 * pickers it receives.
 */
package app.util;

import android.widget.NumberPicker;
import android.widget.TextView;

import app.check.InsetsHolder;
import app.check.PopupHolder;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.math.LotteryHelpers;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final int branch;
    /**
     * This is a mutable holder, so refreshTimePickers can change the flag and later calls see the
     * new value.
     */
    public final BooleanRef owner;
    public final Integer selected;
    public final PopupHolder minuteState;
    public final PopupHolder hourState;
    public final InsetsHolder callback;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final PopupHolder periodState;
    public final NumberPicker secondPicker;
    public final TextView display;

    public PickerChangeListener(BooleanRef booleanRef, Integer num, PopupHolder popupHolder, PopupHolder popupHolder2, InsetsHolder insetsHolder, NumberPicker numberPicker, NumberPicker numberPicker2, PopupHolder popupHolder3, NumberPicker numberPicker3, TextView textView, int i) {
        this.branch = i;
        this.owner = booleanRef;
        this.selected = num;
        this.minuteState = popupHolder;
        this.hourState = popupHolder2;
        this.callback = insetsHolder;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
        this.periodState = popupHolder3;
        this.secondPicker = numberPicker3;
        this.display = textView;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker picker, int i, int i2) {
        // Branch values above 1 all fall to default, so a branch of 5 behaves like 2.
        switch (this.branch) {
            case 0:
                LotteryHelpers.refreshTimePickers(this.owner, this.selected, this.minuteState, this.hourState, this.callback, this.hourPicker, this.minutePicker, this.periodState, this.secondPicker, this.display, 1);
                break;
            case 1:
                LotteryHelpers.refreshTimePickers(this.owner, this.selected, this.minuteState, this.hourState, this.callback, this.hourPicker, this.minutePicker, this.periodState, this.secondPicker, this.display, 2);
                break;
            default:
                LotteryHelpers.refreshTimePickers(this.owner, this.selected, this.minuteState, this.hourState, this.callback, this.hourPicker, this.minutePicker, this.periodState, this.secondPicker, this.display, 3);
                break;
        }
    }
}
