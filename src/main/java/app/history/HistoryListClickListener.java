/*
 * Click handler for the history list screen with three actions chosen by index. Index 0 closes the
 * screen, 1 opens the search screen with the current lottery type id under "type", and any other
 * index starts a server sync.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import L5.r_2;

import app.data.StoreGrowthRepository;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

public final class HistoryListClickListener implements View.OnClickListener {
    public final int index;
    public final HistoryListActivity activity;

    public HistoryListClickListener(HistoryListActivity historyListActivity, int n) {
        this.index = n;
        this.activity = historyListActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            if (this.index != 1) {
                // Sync the history of the current lottery type from the server
                this.activity.showLoadingDialog();
                // The loading dialog is shown before the request. HistoryActivityCallback with
                // index 0 receives status strings and writes them into this activity's statusText.
                new StoreGrowthRepository(this.activity, this.activity.getRequestHelper()).updateHistory(this.activity.getLotteryType(), new HistoryActivityCallback(this.activity, 0), new r_2(3, this.activity));
            } else {
                this.activity.startActivity(new Intent(this.activity, HistorySearchActivity.class).putExtra("type", this.activity.getLotteryType().getId()));
            }
        } else {
            this.activity.finish();
        }
    }
}
