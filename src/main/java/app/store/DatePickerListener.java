/*
 * Fills a date field from a DatePickerDialog choice, with the int given at construction choosing
 * where the date goes. Types 0 and 1 write a zero-padded year-month-day string into an EditText,
 * and type 0 also clears any error shown on it. Every other type stores the string on a
 * MerchantQualificationCenterActivity and shows it on that activity's expiry view when that view
 * exists.
 */
package app.store;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 0 and 1 select the EditText branches; any other value, negative ones included, takes the
     * default branch, which casts the target to MerchantQualificationCenterActivity.
     */
    public final int type;
    /**
     * Typed as KeyEvent.Callback because both an EditText and an Activity implement that
     * interface, so one field can hold either target. The branch chosen by type must match the
     * target's real class, or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public DatePickerListener(KeyEvent.Callback target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 0:
                // DatePicker months are zero-based, hence i2 + 1: month 0, day 5 gives "-01-05"
                // after the four-digit year. All three branches use Locale.ROOT, so their digits
                // stay ASCII whatever the device locale.
                String str = String.format(Locale.ROOT, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2 + 1), Integer.valueOf(i3)}, 3));
                EditText editText = (EditText) callback;
                editText.setText(str);
                // The error is cleared after the new text is set, so a message left by an earlier
                // failed check on this field does not stay next to a freshly picked date.
                editText.setError(null);
                break;
            case 1:
                List list = StoreOwnerToolActivity.featureLabels;
                String str2 = String.format(Locale.ROOT, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2 + 1), Integer.valueOf(i3)}, 3));
                ((EditText) callback).setText(str2);
                break;
            default:
                String str3 = String.format(Locale.ROOT, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2 + 1), Integer.valueOf(i3)}, 3));
                MerchantQualificationCenterActivity merchantQualificationCenterActivity = (MerchantQualificationCenterActivity) callback;
                merchantQualificationCenterActivity.expiresDate = str3;
                TextView textView = merchantQualificationCenterActivity.expiryButton;
                // The date is stored on the activity before this test, so a null view only skips
                // the display update and the chosen value is still kept.
                if (textView != null) {
                    textView.setText(str3);
                    return;
                }
                break;
        }
    }
}
