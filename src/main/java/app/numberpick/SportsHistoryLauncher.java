/*
 * Actions for one sports entry in the history list, chosen by tag. Tags 0 and 3 and above load the
 * reminder detail for the item's id. Tags 1 and 2 open SportsResultHistoryActivity with the
 * activity's ownerScope and from_history set to true, and they differ only in the key and type
 * used for the id.
 */
package app.numberpick;

import android.content.Intent;

import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import kotlin.Unit;

import org.json.JSONObject;

public final class SportsHistoryLauncher implements C5.a_2 {
    public final NumberPickHistoryActivity numberPickHistoryActivity;
    public final JSONObject item;
    public final int tag;

    /**
     * The item is kept by reference, so its id is read when a() runs, not at construction.
     */
    public SportsHistoryLauncher(NumberPickHistoryActivity numberPickHistoryActivity, JSONObject item, int tag) {
        this.tag = tag;
        this.numberPickHistoryActivity = numberPickHistoryActivity;
        this.item = item;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                // optLong gives 0 when the item has no id, and that 0 is then passed on as the
                // reminder id.
                this.numberPickHistoryActivity.loadReminderDetail(this.item.optLong("id"));
                return unit;
            }
            case 1: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                NumberPickHistoryActivity activity = this.numberPickHistoryActivity;
                // Tag 1 passes the id as text under local_record_id, so a numeric id is sent in
                // its string form.
                activity.startActivity(new Intent(activity, SportsResultHistoryActivity.class).putExtra("local_record_id", this.item.optString("id")).putExtra("owner_scope", this.numberPickHistoryActivity.ownerScope).putExtra("from_history", true));
                return unit;
            }
            case 2: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                NumberPickHistoryActivity activity = this.numberPickHistoryActivity;
                // Tag 2 passes the same id as a long under plan_id, and a missing id becomes 0.
                activity.startActivity(new Intent(activity, SportsResultHistoryActivity.class).putExtra("plan_id", this.item.optLong("id")).putExtra("owner_scope", this.numberPickHistoryActivity.ownerScope).putExtra("from_history", true));
                return unit;
            }
            default: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                this.numberPickHistoryActivity.loadReminderDetail(this.item.optLong("id"));
                return unit;
            }
        }
    }
}
