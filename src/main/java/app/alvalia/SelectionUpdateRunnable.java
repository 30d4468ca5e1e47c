/*
 * Hands a finished selection result back to AlvaLiaSelectionActivity and re-renders it. The result
 * is dropped when the activity is finishing, destroyed or has started a newer request, so a late
 * result cannot overwrite a newer one. When scrollAfter is set, a deferred scroll to
 * scrollPosition follows the render.
 */
package app.alvalia;

import android.widget.ScrollView;

import app.store.DeferredActionRunnable;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class SelectionUpdateRunnable implements Runnable {
    public final AlvaLiaSelectionActivity activity;
    public final boolean scrollAfter;
    public final LotteryResult selection;
    /**
     * Copy of the activity's requestSeq taken when this work was requested; run compares the two
     * values.
     */
    public final int token;
    public final int scrollPosition;

    public SelectionUpdateRunnable(AlvaLiaSelectionActivity alvaLiaSelectionActivity, int i, LotteryResult lotteryResult, boolean z, int i2) {
        this.activity = alvaLiaSelectionActivity;
        this.token = i;
        this.selection = lotteryResult;
        this.scrollAfter = z;
        this.scrollPosition = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = AlvaLiaSelectionActivity.callbackToken;
        AlvaLiaSelectionActivity activity = this.activity;
        // Only apply the result if it belongs to the latest request
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.requestSeq == this.token) {
            activity.planResult = this.selection;
            activity.renderContent();
            if (!this.scrollAfter) {
                return;
            }
            ((ScrollView) activity.scrollViewLazy$delegate.getValue()).post(new DeferredActionRunnable(this.scrollPosition, 7, (Object) activity));
        }
    }
}
