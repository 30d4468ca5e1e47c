/*
 * Routes clicks for two screens, and the constructor used decides which. The store-home
 * constructor sets mode 0 and keeps an image list and index, and a click opens the image preview
 * through StoreHelper. The football constructor sets mode 1 and keeps a step and a count TextView,
 * and a click changes the activity's multiple, shows it and refreshes the bottom bar. The data and
 * position fields change meaning with the mode.
 */
package app.store;

import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.math.LotteryHelpers;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Each constructor fixes this: 0 for the preview, 1 for the stepper. Any value other than 0
     * takes the stepper branch in onClick.
     */
    public final int mode;
    public final BaseActivity target;
    public final Object data;
    /**
     * Holds the image index in mode 0 and the signed step added to multiple in mode 1.
     */
    public final int position;

    public ActionClickListener(StoreHomeActivity target, ArrayList images, int index) {
        this.mode = 0;
        this.target = target;
        this.data = images;
        this.position = index;
    }

    public ActionClickListener(TraditionalFootballActivity target, int delta, TextView countView) {
        this.mode = 1;
        this.target = target;
        this.position = delta;
        this.data = countView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreHelper helper = StoreHelper.INSTANCE;
                helper.openImagePreview((StoreHomeActivity) target, (ArrayList) data, position);
                break;
            default:
                TraditionalFootballActivity target2 = (TraditionalFootballActivity) this.target;
                // Step the value and keep it between 1 and 99
                target2.multiple = LotteryHelpers.coerceInIntRange(target2.multiple + position, 1, 99);
                // Example: at 99 with a step of +1, the sum 100 is clamped back to 99, so the
                // count text stays 99.
                int count = target2.multiple;
                ((TextView) data).setText(String.valueOf(count));
                // Called after multiple is stored and shown, so the bar is refreshed with the
                // clamped value.
                target2.updateBottomBar();
                break;
        }
    }
}
