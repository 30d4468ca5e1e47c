/*
 * Runs one of four deferred UI updates in a(), chosen by kind: setting a Paint color, switching
 * the script variant on a growth tools screen, finishing a pending selection on an owner tool
 * screen, or advancing a clamped page index. Each branch casts target to its own type, so kind and
 * target must match.
 */
package app.merchant.trend;

import app.store.ShopSection;

import android.graphics.Paint;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import kotlin.Unit;

public final class ActionTask implements C5.a_2 {

    public final Object target;
    public final int value;
    public final int kind;

    public ActionTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Always builds the kind-2 task, whose value is later compared with the activity's
     * selectedIndex.
     */
    public ActionTask(int value, StoreOwnerToolActivity target) {
        this.kind = 2;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object a() {
        if (kind == 0) {
            ((Paint) this.target).setColor(value);
            return Unit.INSTANCE;
        } else if (kind == 1) {
            StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) this.target;
            // Stores the text being edited under the old variant's key before selectedVariant
            // changes, so switching back later restores it.
            activity.sceneMap.put(activity.sceneKey + activity.selectedVariant, activity.scriptText);
            activity.selectedVariant = value;
            String script = (String) activity.sceneMap.get(activity.sceneKey + value);
            // A variant with no saved text starts empty.
            activity.scriptText = script != null ? script : "";
            activity.rebuildContent();
            return Unit.INSTANCE;
        } else if (kind == 2) {
            StoreOwnerToolActivity activity = (StoreOwnerToolActivity) this.target;
            // If the selection has moved on since this task was made, nothing is updated.
            if (value == activity.selectedIndex) {
                activity.awaitingResult = false;
                activity.currentKey = activity.pendingKey;
                if (activity.pageType == ShopSection.AUDIENCE) {
                    activity.showAudiencePage();
                }
            }
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0, 1 or 2 ends here, treating value as a page count: with value
            // 5 and pageIndex 4, the index stays 4.
            int lastPage = value - 1;
            AlvaLiaSelectionActivity activity = (AlvaLiaSelectionActivity) this.target;
            activity.pageIndex = Math.min(lastPage, activity.pageIndex + 1);
            activity.renderContent();
            return Unit.INSTANCE;
        }
    }
}
