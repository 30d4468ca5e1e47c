/*
 * Performs one of three follow-ups in a(), chosen by type. The activity constructor carries a
 * request number and token for the auto-draw (type 0) or membership (type 1) screen, and those
 * branches act only when isCurrentRequest matches; the list constructor fixes type 2, removes one
 * entry by index, then runs the refresh task held in a Ref. target, argument and number change
 * meaning with the constructor.
 */
package app.store;

import app.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class StoreActionTask implements C5.a_2 {
    public final int type;
    public final Object target;
    public final Object argument;
    public final int number;

    /**
     * target is the activity, argument the token and number the request number; type must match
     * the activity class cast in a().
     */
    public StoreActionTask(BaseActivity baseActivity, String str, int requestId, int type) {
        this.type = type;
        this.target = baseActivity;
        this.argument = str;
        this.number = requestId;
    }

    /**
     * Here target is the list, number the index to remove and argument a Ref whose element is read
     * only when a() runs.
     */
    public StoreActionTask(ArrayList arrayList, int index, Ref.ObjectRef refresh) {
        this.type = 2;
        this.target = arrayList;
        this.number = index;
        this.argument = refresh;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0: {
                int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                StoreAutoDrawPostActivity storeAutoDrawPostActivity = (StoreAutoDrawPostActivity) this.target;
                // loading is cleared only when isCurrentRequest returns true for this number and
                // token.
                if (storeAutoDrawPostActivity.isCurrentRequest(this.number, (String) this.argument)) {
                    storeAutoDrawPostActivity.loading = false;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int noPendingFlag = StoreMembershipActivity.DEFAULT_STATE;
                String token = (String) this.argument;
                StoreMembershipActivity storeMembershipActivity = (StoreMembershipActivity) this.target;
                // After a current membership load, at most one request follows: a quote on the
                // checkout tab, or a payment query on the order tab with a non-blank order id.
                if (storeMembershipActivity.isCurrentRequest(this.number, token)) {
                    storeMembershipActivity.loading = false;
                    if (storeMembershipActivity.overviewReady) {
                        if (Intrinsics.areEqual(storeMembershipActivity.getSelectedTab(), "checkout") && !storeMembershipActivity.pendingRefresh) {
                            // The pending flags are set before posting, so a run while they stay
                            // set sends no duplicate request.
                            storeMembershipActivity.pendingRefresh = true;
                            storeMembershipActivity.postAction("quote", new TreeMap(), new MembershipCallback(storeMembershipActivity, 0));
                        } else if (Intrinsics.areEqual(storeMembershipActivity.getSelectedTab(), "order") && !storeMembershipActivity.pendingCheckout && !StringsKt.isBlank(storeMembershipActivity.getOrderId())) {
                            storeMembershipActivity.pendingCheckout = true;
                            String orderId = storeMembershipActivity.getOrderId();
                            TreeMap treeMap = new TreeMap();
                            treeMap.put("order_id", orderId);
                            storeMembershipActivity.postAction("payment-query", treeMap, new StoreActionHandler2(storeMembershipActivity, 7, orderId));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // number is an int, so remove treats it as an index: for [a, b, c] and number 1
                // the list becomes [a, c].
                List defaultItems = StoreOwnerToolActivity.DEFAULT_ITEMS;
                ((ArrayList) this.target).remove(this.number);
                // The refresh runs after the removal so it sees the shorter list; a null element
                // throws UninitializedPropertyAccessException naming refresh.
                Object refresh = ((Ref.ObjectRef) this.argument).element;
                if (refresh == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refresh");
                    throw null;
                }
                ((C5.a_2) refresh).a();
                return Unit.INSTANCE;
            }
        }
    }
}
