/*
 * Runs one deferred store step through a(), with the step picked by mode when the object is built.
 * Modes 0 and 1 work on a membership screen. With flag set they act on the current order directly.
 * Without it they post a payment-query action for that order. Any other mode passes flag to the
 * auto-draw screen's saveEnabled.
 */
package app.store;

import app.base.BaseActivity;

import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import java.util.TreeMap;

import kotlin.Unit;

public final class DeferredStoreAction implements C5.a_2 {
    /**
     * The first constructor takes this from its caller, and the second always sets 2. Any value
     * other than 0 or 1 reaches the default branch, which casts activity to
     * StoreAutoDrawPostActivity, so the two must agree.
     */
    public final int mode;
    public final BaseActivity activity;
    public final boolean flag;

    public DeferredStoreAction(boolean z, StoreMembershipActivity storeMembershipActivity, int i) {
        this.mode = i;
        this.flag = z;
        this.activity = storeMembershipActivity;
    }

    public DeferredStoreAction(StoreAutoDrawPostActivity storeAutoDrawPostActivity, boolean z) {
        this.mode = 2;
        this.activity = storeAutoDrawPostActivity;
        this.flag = z;
    }

    /**
     * The default branch returns Boolean.TRUE, while both membership branches return Unit, so the
     * result type depends on mode.
     */
    @Override // C5.a_2
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        boolean z = this.flag;
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                StoreMembershipActivity storeMembershipActivity = (StoreMembershipActivity) baseActivity;
                int i = StoreMembershipActivity.DEFAULT_STATE;
                if (z) {
                    storeMembershipActivity.resumePayment(storeMembershipActivity.getOrderId());
                    break;
                } else {
                    String orderId = storeMembershipActivity.getOrderId();
                    // The TreeMap keeps keys sorted and here holds only order_id. Both membership
                    // modes build the same request and the same StoreActionHandler2 with kind 7
                    // and the order id.
                    TreeMap treeMap = new TreeMap();
                    treeMap.put("order_id", orderId);
                    storeMembershipActivity.postAction("payment-query", treeMap, new StoreActionHandler2(storeMembershipActivity, 7, orderId));
                    break;
                }
            case 1:
                StoreMembershipActivity storeMembershipActivity2 = (StoreMembershipActivity) baseActivity;
                if (z) {
                    storeMembershipActivity2.showRequestDialog("invoice", storeMembershipActivity2.getOrderId());
                    break;
                } else {
                    String orderId2 = storeMembershipActivity2.getOrderId();
                    TreeMap treeMap2 = new TreeMap();
                    treeMap2.put("order_id", orderId2);
                    storeMembershipActivity2.postAction("payment-query", treeMap2, new StoreActionHandler2(storeMembershipActivity2, 7, orderId2));
                    break;
                }
            default:
                ((StoreAutoDrawPostActivity) baseActivity).saveEnabled(z);
                return Boolean.TRUE;
        }
        return unit;
    }
}
