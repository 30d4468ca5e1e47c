/*
 * Adapts a C5.a_2 into a View.OnClickListener: every click calls callback.a() exactly once and
 * discards what it returns. The type int selects a switch case, but every case, default included,
 * ends in that same call, so every type behaves the same on click.
 */
package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;

import java.util.List;

public final class ProxyClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Any ordinal is accepted. Values outside 0 to 19 reach the default case, which also just
     * calls the callback.
     */
    public ProxyClickListener(int ordinal, C5.a_2 second) {
        this.type = ordinal;
        this.callback = second;
    }
    /**
     * A null callback is not rejected here, so the first click would throw NullPointerException.
     */
    public final C5.a_2 callback;

    @Override
    public final void onClick(View view) {
        C5.a_2 callback = this.callback;
        switch (this.type) {
            // The cases differ only in which class's static field they read into a local before
            // calling the callback. The clicked view is never passed on.
            case 0:
                {
                    callback.a();
                    return;
                }
            case 1:
                {
                    int flag = StoreMembershipActivity.NO_PENDING_FLAG;
                    callback.a();
                    return;
                }
            case 2:
                {
                    int flag = StoreMembershipActivity.NO_PENDING_FLAG;
                    callback.a();
                    return;
                }
            case 3:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.a();
                    return;
                }
            case 4:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.a();
                    return;
                }
            case 5:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.a();
                    return;
                }
            case 6:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.a();
                    return;
                }
            case 7:
                {
                    callback.a();
                    return;
                }
            case 8:
                {
                    int state = StoreShareActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
            case 9:
                {
                    int state = StoreShareActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
            case 10:
                {
                    callback.a();
                    return;
                }
            case 11:
                {
                    Object token = AlvaLiaSelectionActivity.callbackToken;
                    callback.a();
                    return;
                }
            case 12:
                {
                    int state = RandomTenActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
            case 13:
                {
                    int state = RandomTenActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
            case 14:
                {
                    callback.a();
                    return;
                }
            case 15:
                {
                    callback.a();
                    return;
                }
            case 16:
                {
                    callback.a();
                    return;
                }
            case 17:
                {
                    callback.a();
                    return;
                }
            case 18:
                {
                    int state = LotteryHomeActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
            case 19:
                {
                    int state = LotteryHomeActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
            // The default case matches cases 18 and 19 and likewise calls the callback once.
            default:
                {
                    int state = LotteryHomeActivity.DEFAULT_STATE;
                    callback.a();
                    return;
                }
        }
    }
}
