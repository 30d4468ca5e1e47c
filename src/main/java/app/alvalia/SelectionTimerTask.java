/*
 * Runs one of the selection activity's live-odds timer actions, chosen by kind; each does nothing
 * unless the activity's dynamicOdds flag is set at run time.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class SelectionTimerTask implements Runnable {
    public final int kind;
    public final AlvaLiaSelectionActivity activity;

    public SelectionTimerTask(AlvaLiaSelectionActivity alvaLiaSelectionActivity, int kind) {
        this.kind = kind;
        this.activity = alvaLiaSelectionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlvaLiaSelectionActivity alvaLiaSelectionActivity;
        int kind = this.kind;
        alvaLiaSelectionActivity = this.activity;
        switch (kind) {
            case 0:
                // Kind 0 connects the dynamic odds source instead of loading odds.
                if (alvaLiaSelectionActivity.dynamicOdds) {
                    alvaLiaSelectionActivity.connectDynamicOdds();
                    return;
                }
                return;
            case 1:
                if (alvaLiaSelectionActivity.dynamicOdds) {
                    // Stamps lastOddsTime with wall-clock time before loadLiveOdds(true) is
                    // called, so the stamp marks when the load was started.
                    alvaLiaSelectionActivity.lastOddsTime = System.currentTimeMillis();
                    alvaLiaSelectionActivity.loadLiveOdds(true);
                    return;
                }
                return;
            default:
                // Every kind other than 0 and 1 behaves exactly like kind 1.
                if (alvaLiaSelectionActivity.dynamicOdds) {
                    alvaLiaSelectionActivity.lastOddsTime = System.currentTimeMillis();
                    alvaLiaSelectionActivity.loadLiveOdds(true);
                    return;
                }
                return;
        }
    }
}
