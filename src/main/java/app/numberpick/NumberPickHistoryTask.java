/*
 * Zero-argument actions for the history activity, selected by tag. Tag 0 leaves the reminder
 * detail and returns to the number tab, and tags 1 and 2 reload the current reminder's detail. Tag
 * 3 opens the select screen. Tags 4 and 5 load sports history, and 6 and above load number
 * history, each pair differing only in the boolean passed.
 */
package app.numberpick;

import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import kotlin.Unit;

public final class NumberPickHistoryTask implements C5.a_2 {
    public final NumberPickHistoryActivity numberPickHistoryActivity;
    public final int tag;

    public NumberPickHistoryTask(NumberPickHistoryActivity numberPickHistoryActivity, int tag) {
        this.tag = tag;
        this.numberPickHistoryActivity = numberPickHistoryActivity;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0:
                // Clears the reminder id and detail before switching to the "number" tab, so
                // renderContent redraws without the reminder.
                this.numberPickHistoryActivity.reminderId = 0L;
                this.numberPickHistoryActivity.reminderDetail = null;
                this.numberPickHistoryActivity.currentTab = "number";
                this.numberPickHistoryActivity.renderContent();
                return unit;
            case 1:
                // Reloads with the id already stored on the activity, so that id has to be set
                // beforehand.
                this.numberPickHistoryActivity.loadReminderDetail(this.numberPickHistoryActivity.reminderId);
                return unit;
            case 2:
                this.numberPickHistoryActivity.loadReminderDetail(this.numberPickHistoryActivity.reminderId);
                return unit;
            case 3: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                this.numberPickHistoryActivity.startActivityDirect(SelectActivity.class);
                return unit;
            }
            case 4: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                // Tags 4 and 5 differ only in this boolean, false here and true in the next tag.
                this.numberPickHistoryActivity.loadSportsHistory(false);
                return unit;
            }
            case 5: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                this.numberPickHistoryActivity.loadSportsHistory(true);
                return unit;
            }
            case 6: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                this.numberPickHistoryActivity.loadNumberHistory(false);
                return unit;
            }
            // Any tag outside 0 to 6 lands here.
            default: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                this.numberPickHistoryActivity.loadNumberHistory(true);
                return unit;
            }
        }
    }
}
