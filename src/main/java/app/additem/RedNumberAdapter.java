package app.additem;

import com.nortaza.caizhantong.R;

import java.util.ArrayList;

/** The red entries typed on the DaLeTou add-item keypad. */
public final class RedNumberAdapter extends NumberEntryAdapter {
    public RedNumberAdapter() {
        super(R.drawable.tools_ball_red);
    }

    @Override
    final ArrayList entries() {
        return ((DaLeTouAddItemModel) DaLeTouAddItemModel.instance.getValue()).getRedEntries();
    }
}
