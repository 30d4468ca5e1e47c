/*
 * Reacts to a spinner selection in StoreOwnerToolActivity. Position 1 shows hintLayout and fills
 * an empty textField with the activity's default publish time, position 0 clears nameField, and
 * every other position only hides the hint.
 */
package app.store;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;
import kotlin.text.StringsKt;

public final class StoreAddressSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StoreOwnerToolActivity activity;
    public final EditText nameField;
    public final LinearLayout hintLayout;
    public final EditText textField;

    public StoreAddressSpinnerListener(LinearLayout hintLayout, EditText textField, StoreOwnerToolActivity activity, EditText nameField) {
        this.hintLayout = hintLayout;
        this.textField = textField;
        this.activity = activity;
        this.nameField = nameField;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // Any position other than 1 hides the hint with GONE, so it takes no layout space.
        int type = position == 1 ? View.VISIBLE : View.GONE;

        this.hintLayout.setVisibility(type);

        if (position == 1) {
            Editable text = this.textField.getText();

            // isValid is true when the text is null or passes StringsKt.isBlank. Only then is the default
            // written, so text the user typed survives reselecting position 1.
            boolean isValid = text == null || StringsKt.isBlank(text);
            if (isValid) {
                List list = StoreOwnerToolActivity.featureLabels;
                this.activity.getClass();
                this.textField.setText(StoreOwnerToolActivity.getDefaultPublishTime());
            }
        }

        if (position == 0) {
            this.nameField.setText("");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
