package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.util.LinkedHashMap;

/**
 * Sends an export progress update for the job back to the activity. Both mode branches make the
 * same call with an empty message, so mode does not change the outcome.
 */
public final class GrowthToolsRunnable implements Runnable {
    public final int mode;
    public final StoreGrowthToolsActivity activity;
    public final SyncJob job;

    public GrowthToolsRunnable(StoreGrowthToolsActivity activity, SyncJob job, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.job = job;
    }

    @Override
    public final void run() {
        StoreGrowthToolsActivity activity = this.activity;
        SyncJob job = this.job;
        switch (mode) {
            case 0: {
                LinkedHashMap labels = StoreGrowthToolsActivity.TOOL_LABELS;
                activity.updateExportProgress(job, "");
                break;
            }
            default: {
                LinkedHashMap labels = StoreGrowthToolsActivity.TOOL_LABELS;
                activity.updateExportProgress(job, "");
                break;
            }
        }
    }
}
