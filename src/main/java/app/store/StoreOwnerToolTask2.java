/*
 * Defers a call to updateAudienceHint on a StoreOwnerToolActivity, made with the stored TextView
 * and Button when getResult is called. Every call returns Unit.
 */
package app.store;

import android.widget.Button;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import kotlin.Unit;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;

public final class StoreOwnerToolTask2 implements ResultSupplier {

    public final StoreOwnerToolActivity activity;
    public final Button button;
    /**
     * Type 0 passes 2 to updateAudienceHint, and every other value passes 3.
     */
    public final int type;
    public final TextView textView;

    /**
     * The parameters come in a different order from the fields: activity, text view, button, then
     * type.
     */
    public StoreOwnerToolTask2(StoreOwnerToolActivity storeOwnerToolActivity, TextView textView, Button button, int i) {
        this.type = i;
        this.activity = storeOwnerToolActivity;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
        Button button = this.button;
        TextView textView = this.textView;
        int i = this.type;
        switch (i) {
            case 0:
                List list = StoreOwnerToolActivity.featureLabels;
                storeOwnerToolActivity.updateAudienceHint(2, textView, button);
                return unit;
            default:
                List list2 = StoreOwnerToolActivity.featureLabels;
                storeOwnerToolActivity.updateAudienceHint(3, textView, button);
                return unit;
        }
    }
}
