/*
 * Exposes one of two activity actions as a ResultSupplier, with the mode fixed by constructor
 * argument order: (activity, item) gives mode 0, which returns whether the activity reports the
 * job as active, and (item, activity) gives mode 1, which cancels the job and pushes a progress
 * update.
 */
package app.store;

import app.callbacks.ResultSupplier;
import kotlin.Unit;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

/** Runs one of two actions on a growth-tools item; the mode picks which. */
public final class StoreGrowthToolsTask implements ResultSupplier {
    public final int mode;
    public final StoreGrowthToolsActivity activity;
    public final SyncJob item;

    public StoreGrowthToolsTask(StoreGrowthToolsActivity activity, SyncJob item) {
        this.mode = 0;
        this.activity = activity;
        this.item = item;
    }

    public StoreGrowthToolsTask(SyncJob item, StoreGrowthToolsActivity activity) {
        this.mode = 1;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        switch (this.mode) {
            case 0:
                return this.activity.isJobActive(this.item);
            default:
                StoreGrowthToolsActivity activity = this.activity;
                SyncJob item = this.item;
                // The cancel flag is set before the progress call, so that call already receives
                // the item marked cancelled, along with an empty message.
                item.cancelled = true;
                activity.updateExportProgress(item, "");
                return Unit.INSTANCE;
        }
    }
}
