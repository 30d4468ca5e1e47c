/*
 * Fills an EditText through a DatePickerDialog when the view is clicked, in one of two modes fixed
 * by the constructor used. Type 0 opens the picker at the date already in the field, if that text
 * parses, and hands the choice to a DatePickerListener. Type 1 opens at today, blocks earlier days
 * and passes the result to a DatePickedListener.
 */
package app.store;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.Calendar;
import java.util.List;

import app.crypto.Crypto;
import app.text.StringHelpers;

// Opens a date picker for the given field; type selects the picker's behaviour.
public final class DateClickListener implements View.OnClickListener {
    /**
     * Only 0 or 1: the (EditText, activity) constructor sets 0 and the (activity, EditText)
     * constructor sets 1.
     */
    public final int type;
    public final EditText editText;
    public final StoreOwnerToolActivity activity;
    public DateClickListener(EditText editText, StoreOwnerToolActivity storeOwnerToolActivity) {
        this.type = 0;
        this.editText = editText;
        this.activity = storeOwnerToolActivity;
    }

    public DateClickListener(StoreOwnerToolActivity storeOwnerToolActivity, EditText editText) {
        this.type = 1;
        this.activity = storeOwnerToolActivity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                List list = StoreOwnerToolActivity.featureLabels;
                Calendar calendar = Calendar.getInstance();
                List<String> parts = StringHelpers.split(this.editText.getText().toString(), new String[]{"-"}, 6);
                // The text must split into exactly three parts, read as year-month-day. The month
                // is lowered by one because Calendar months start at 0, so a middle part of 5
                // selects month index 4.
                if (parts.size() != 3) {
                    parts = null;
                }
                if (parts != null) {
                    try {
                        // All three parseInt calls finish before calendar.set runs, so a
                        // non-numeric part throws first and the calendar keeps the current date.
                        // The failure is wrapped and discarded.
                        calendar.set(Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(1)) - 1, Integer.parseInt(parts.get(2)));
                    } catch (Throwable th) {
                        Crypto.createFailure(th);
                    }
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new DatePickerListener(this.editText, 1), calendar.get(1), calendar.get(2), calendar.get(5));
                datePickerDialog.show();
                break;
            default:
                List list2 = StoreOwnerToolActivity.featureLabels;
                Calendar calendar2 = Calendar.getInstance();
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this.activity, new DatePickedListener(calendar2, this.activity, this.editText), calendar2.get(1), calendar2.get(2), calendar2.get(5));
                // The minimum is one second before now, so today can still be chosen while earlier
                // days cannot.
                datePickerDialog2.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog2.show();
                break;
        }
    }
}
