/*
 * Handles a click on the sports result history screen. Action 0 opens the pick history on its
 * sports tab and then closes this screen, unless this screen was launched from the pick history;
 * any other action only closes it.
 */
package app.alvalia;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

public final class ResultHistoryClickListener implements View.OnClickListener {
    /** 0 closes and opens the pick history unless opened from it; otherwise just closes. */
    public final int action;
    public final SportsResultHistoryActivity activity;

    public ResultHistoryClickListener(SportsResultHistoryActivity sportsResultHistoryActivity, int i) {
        this.action = i;
        this.activity = sportsResultHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        SportsResultHistoryActivity sportsResultHistoryActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = SportsResultHistoryActivity.INITIAL_COUNT;
                // A missing from_history extra reads as false, so a launch without the extra opens
                // the pick history first. finish() runs in both branches after any startActivity
                // call.
                if (!sportsResultHistoryActivity.getIntent().getBooleanExtra("from_history", false)) {
                    sportsResultHistoryActivity.startActivity(new Intent(sportsResultHistoryActivity, NumberPickHistoryActivity.class).putExtra("history_tab", "sports"));
                }
                sportsResultHistoryActivity.finish();
                break;
            default:
                sportsResultHistoryActivity.finish();
                break;
        }
    }
}
