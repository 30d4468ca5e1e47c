/*
 * Removes one key from the activity's activeExportKeys when invoked, depending on a flag fixed at
 * construction; getResult always returns Unit.INSTANCE.
 */
package app.store;

import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class GrowthToolRemover implements ResultSupplier {
    public final StoreGrowthToolsActivity activity;
    public final boolean remove;
    public final String key;

    public GrowthToolRemover(boolean bl, StoreGrowthToolsActivity storeGrowthToolsActivity, String cardKey) {
        this.remove = bl;
        this.activity = storeGrowthToolsActivity;
        this.key = cardKey;

    }

    @Override
    public final Object getResult() {

        // Only a true remove flag changes activeExportKeys; a false flag leaves the activity's
        // state as it was.
        if (this.remove) {
            this.activity.activeExportKeys.remove(this.key);
        } else {
            LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
        }
        return Unit.INSTANCE;
    }
}
