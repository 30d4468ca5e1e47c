/*
 * Handles the date step of a two-step date-then-time picker. It writes the chosen date into the
 * shared Calendar, then opens a 24-hour TimePickerDialog preset to that Calendar's hour and
 * minute. The time dialog's TimeSetListener2 gets the same Calendar and EditText to finish the
 * value.
 */
package app.store;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.Calendar;
import java.util.List;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final StoreOwnerToolActivity activity;
    public final EditText input;

    public DatePickedListener(Calendar calendar, StoreOwnerToolActivity activity, EditText input) {
        this.calendar = calendar;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        List featureLabels = StoreOwnerToolActivity.featureLabels;
        Calendar calendar = this.calendar;
        // DatePicker gives a zero-based month, the same convention Calendar.set expects, so it is
        // passed through unchanged.
        calendar.set(year, month, dayOfMonth);
        EditText input = this.input;
        TimeSetListener2 timeListener = new TimeSetListener2(calendar, input);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the time dialog opens
        // at the Calendar's current time.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        StoreOwnerToolActivity activity = this.activity;
        // After the date, ask for the time of day
        new TimePickerDialog(activity, timeListener, hour, minute, true).show();
    }
}
