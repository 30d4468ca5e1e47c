/*
 * Routes clicks from the lottery home screen's buttons using an action code fixed when the
 * listener is created.
 */
package app.lottery3;

import app.store.StoreBrandContext;

import android.content.Intent;
import android.view.View;

import app.store2.AppUtils;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.style.TrendImageStyleActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several buttons. Action 0 opens TrendImageStyleActivity, 1 opens
 * LocalListChangeActivity, 2 and 3 open the poster board of the selected category, and any other value finishes the activity.
 */
public final class LotteryNavClickListener implements View.OnClickListener {
    public final int action;
    public final LotteryHomeActivity activity;

    public LotteryNavClickListener(LotteryHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LotteryHomeActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int index0 = LotteryHomeActivity.DEFAULT_INDEX;
                // The two screen launches take their store profile from different places: action 0
                // asks AppUtils.resolveProfile, and action 1 asks the activity's getStoreInfo. In
                // both, the profile's extras are written into the intent only when a profile
                // exists; otherwise the screen opens without them.
                Intrinsics.checkNotNullParameter(activity, "context");
                Intent intent0 = new Intent(activity, TrendImageStyleActivity.class);
                StoreBrandContext profile0 = AppUtils.resolveProfile(activity);
                if (profile0 != null) profile0.writeToIntent(intent0);
                activity.startActivity(intent0);
                break;
            case 1:
                int index1 = LotteryHomeActivity.DEFAULT_INDEX;
                Intent intent1 = new Intent(activity, LocalListChangeActivity.class);
                StoreBrandContext profile1 = activity.getStoreInfo();
                if (profile1 != null) profile1.writeToIntent(intent1);
                activity.startActivity(intent1);
                break;
            case 2:
                // Passes true only when selectedCategory equals "福彩" exactly; any other category,
                // null included, passes false.
                activity.openDashBoard(Intrinsics.areEqual(activity.selectedCategory, "福彩"));
                break;
            case 3:
                activity.openDashBoard(Intrinsics.areEqual(activity.selectedCategory, "福彩"));
                break;
            default:
                int index = LotteryHomeActivity.DEFAULT_INDEX;
                // Any action code outside 0 to 3 closes the home screen.
                activity.finish();
                break;
        }
    }
}
