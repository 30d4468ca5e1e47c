/*
 * Stores a time picked in a TimePickerDialog into a shared Calendar and writes it into an EditText
 * as a date with a 24-hour time.
 */
package app.store;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {

    public final Calendar calendar;
    public final EditText timeField;

    public TimeSetListener2(Calendar calendar, EditText timeField) {
        this.calendar = calendar;
        this.timeField = timeField;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker tp, int hourOfDay, int minute) {
        List list = StoreOwnerToolActivity.featureLabels;
        Calendar s = this.calendar;
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. The date part already in
        // the calendar is kept, and the shared calendar is changed for later readers.
        s.set(11, hourOfDay);
        s.set(12, minute);
        // For example, picking 9:05 shows "HH:mm" as "09:05" after the unchanged date.
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(s.getTime());
        this.timeField.setText(result);
    }
}
