/*
 * Adapts a ResultSupplier into a View.OnClickListener: every click calls callback.getResult()
 * exactly once and discards what it returns. The type int selects a switch case, but every case,
 * default included, ends in that same call, so every type behaves the same on click.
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
    public ProxyClickListener(int ordinal, app.callbacks.ResultSupplier second) {
        this.type = ordinal;
        this.callback = second;
    }
    /**
     * A null callback is not rejected here, so the first click would throw NullPointerException.
     */
    public final app.callbacks.ResultSupplier callback;

    @Override
    public final void onClick(View view) {
        app.callbacks.ResultSupplier callback = this.callback;
        switch (this.type) {
            // The cases differ only in which class's static field they read into a local before
            // calling the callback. The clicked view is never passed on.
            case 0:
                {
                    callback.getResult();
                    return;
                }
            case 1:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 2:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 3:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.getResult();
                    return;
                }
            case 4:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.getResult();
                    return;
                }
            case 5:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.getResult();
                    return;
                }
            case 6:
                {
                    List labels = StoreOwnerToolActivity.featureLabels;
                    callback.getResult();
                    return;
                }
            case 7:
                {
                    callback.getResult();
                    return;
                }
            case 8:
                {
                    int state = StoreShareActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 9:
                {
                    int state = StoreShareActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 10:
                {
                    callback.getResult();
                    return;
                }
            case 11:
                {
                    Object token = AlvaLiaSelectionActivity.callbackToken;
                    callback.getResult();
                    return;
                }
            case 12:
                {
                    int state = RandomTenActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 13:
                {
                    int state = RandomTenActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 14:
                {
                    callback.getResult();
                    return;
                }
            case 15:
                {
                    callback.getResult();
                    return;
                }
            case 16:
                {
                    callback.getResult();
                    return;
                }
            case 17:
                {
                    callback.getResult();
                    return;
                }
            case 18:
                {
                    int state = LotteryHomeActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            case 19:
                {
                    int state = LotteryHomeActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
            // The default case matches cases 18 and 19 and likewise calls the callback once.
            default:
                {
                    int state = LotteryHomeActivity.DEFAULT_STATE;
                    callback.getResult();
                    return;
                }
        }
    }
}
