/*
 * Click handler for the history home screen: index 0 closes the activity, and any other index
 * opens LocalListChangeActivity through the activity's startWithHook.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;

public final class HistoryHomeClickListener implements View.OnClickListener {
    public final int index;
    public final HistoryHomeActivity activity;

    public HistoryHomeClickListener(HistoryHomeActivity historyHomeActivity, int n) {
        this.index = n;
        this.activity = historyHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            this.activity.startWithHook(new Intent(this.activity, LocalListChangeActivity.class));
        } else {
            this.activity.finish();
        }
    }
}
