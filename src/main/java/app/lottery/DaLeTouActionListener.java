/*
 * Click listener for the DaLeTou statistics screen. Action 0 opens the add-item activity, and any
 * other action value finishes the statistics activity.
 */
package app.lottery;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouStatisticsActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;

public final class DaLeTouActionListener implements View.OnClickListener {
	// Selects which click action runs
	public final int action;
	public final DaLeTouStatisticsActivity activity;

    public DaLeTouActionListener(DaLeTouStatisticsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched, so any other index, whether negative or large, closes the screen.
        switch (this.action) {
            case 0:
                openAddItem(this.activity, v);
                break;
            default:
                close(this.activity, v);
                break;
        }
    }

    
    private static final void close(DaLeTouStatisticsActivity activity, View it) {
        activity.finish();
    }


    private static final void openAddItem(DaLeTouStatisticsActivity activity, View it) {
        activity.startActivityDirect(DaLeTouAddItemActivity.class);
    }
}
