/*
 * No-argument callback that moves a Spinner's selection: mode 0 selects position 0 and any other
 * mode selects position 2. The mode is not validated, so every non-zero value takes the default
 * branch.
 */
package app.store;

import android.widget.AdapterView;
import android.widget.Spinner;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;

import kotlin.Unit;

public final class SpinnerSelector implements C5.a_2 {
    public final int mode;
    public final Spinner spinner;

    public SpinnerSelector(Spinner spinner, int mode) {
        this.mode = mode;
        this.spinner = spinner;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        AdapterView view = this.spinner;
        switch (this.mode) {
            case 0:
                {
                    List featureLabels = StoreOwnerToolActivity.featureLabels;
                    view.setSelection(0);
                    return unit;
                }
            default:
                {
                    List featureLabels = StoreOwnerToolActivity.featureLabels;
                    view.setSelection(2);
                    return unit;
                }
        }
    }
}
