package app.additem;

import com.nortaza.caizhantong.R;

import java.util.ArrayList;

/** The blue entries typed on the DaLeTou add-item keypad. */
public final class BlueNumberAdapter extends NumberEntryAdapter {
    public BlueNumberAdapter() {
        super(R.drawable.tools_ball_blue);
    }

    @Override
    final ArrayList entries() {
        return ((DaLeTouAddItemModel) DaLeTouAddItemModel.instance.getValue()).getBlueEntries();
    }
}
