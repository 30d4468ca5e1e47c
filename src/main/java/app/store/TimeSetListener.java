/*
 * Writes the time picked in a dialog into a field as zero-padded HH:mm and clears any error shown
 * on that field.
 */
package app.store;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import java.util.Arrays;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EditText timeField;

    public TimeSetListener(EditText timeField) {
        this.timeField = timeField;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        int i = MerchantQualificationActivity.DEFAULT_VALUE;
        // Locale.ROOT keeps the digits ASCII. For example, hour 9 and minute 5 give "09:05", and
        // hour 23 with minute 0 gives "23:00".
        String time = String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        this.timeField.setText(time);
        this.timeField.setError(null);
    }
}
