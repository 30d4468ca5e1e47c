/*
 * Serves StoreMembershipActivity's C5.a_2 needs from one class, with the type int picking the
 * branch. Action branches call activity methods, such as closing the screen or querying,
 * refreshing or refunding an order, and return Unit.INSTANCE. View branches return a newly built View.
 * Case 15 and default return a String intent extra and never return null. API branches build a
 * TreeMap of parameters, call postAction and hand the reply to a StoreActionHandler2 or
 * MembershipCallback bound to the same activity.
 */
package app.store;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class StoreMembershipProvider implements C5.a_2 {
    public final int type;

    public StoreMembershipProvider(StoreMembershipActivity membershipActivity, int tabIndex) {
        this.type = tabIndex;
        this.activity = membershipActivity;
    }
    public final StoreMembershipActivity activity;

    @Override
    public final Object a() {
        String empty = "";
        Unit unit = Unit.INSTANCE;
        StoreMembershipActivity activity = this.activity;
        switch (this.type) {
            case 0:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    activity.finish();
                    return unit;
                }
            case 1:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    // On the main view (no member_view tab, as judged by StringsKt.isBlank), the "orders" view opens
                    // with an empty second argument. Otherwise the overview is reloaded in place.
                    if (StringsKt.isBlank(activity.getSelectedTab())) {
                        activity.openView("orders", "");
                    } else {
                        activity.loadOverview();
                    }
                    return unit;
                }
            case 2:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    activity.loadOverview();
                    return unit;
                }
            case 3:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setBackgroundColor(Color.parseColor("#F5F7FB"));
                    return layout;
                }
            case 4:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    String orderId = activity.getOrderId();
                    // A TreeMap keeps the parameter keys in sorted order.
                    TreeMap params = new TreeMap<>();
                    params.put("order_id", orderId);
                    // The orderId is read once and given to both the request parameters and the
                    // callback, so the reply is matched to the order that was queried.
                    activity.postAction("payment-query", params, new StoreActionHandler2(activity, 7, orderId));
                    return unit;
                }
            case 5:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    return new View(activity);
                }
            case 6:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    activity.showRequestDialog("refund", activity.getOrderId());
                    return unit;
                }
            // Cases 7 and 9 both open the "checkout" section, and case 8 opens "benefits".
            case 7:
                StoreMembershipActivity.openViewWithoutOrder(activity, "checkout");
                return unit;
            case 8:
                StoreMembershipActivity.openViewWithoutOrder(activity, "benefits");
                return unit;
            case 9:
                StoreMembershipActivity.openViewWithoutOrder(activity, "checkout");
                return unit;
            case 10:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    return layout;
                }
            case 11:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    TreeMap params = new TreeMap<>();
                    // Asks for a fixed 90-day report, with the value sent as the string "90".
                    params.put("days", "90");
                    activity.postAction("report", params, new MembershipCallback(activity, 3));
                    return unit;
                }
            case 12:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setPadding(activity.dp(16), activity.dp(16), activity.dp(16), activity.dp(8));
                    return layout;
                }
            case 13:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    ScrollView scrollView = new ScrollView(activity);
                    // With fillViewport false, the content keeps its own height.
                    // getContentLayout() becomes the ScrollView's single child.
                    scrollView.setFillViewport(false);
                    scrollView.addView(activity.getContentLayout());
                    scrollView.setClipToPadding(false);
                    return scrollView;
                }
            case 14:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setPadding(activity.dp(16), activity.dp(12), activity.dp(16), activity.dp(12));
                    // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                    layout.setBackgroundColor(-1);
                    return layout;
                }
            case 15:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    String view = activity.getIntent().getStringExtra("member_view");
                    // Returns "" when the member_view extra is absent.
                    return view != null ? view : empty;
                }
            // Any type above 15 or below 0 reads the member_order extra, again falling back to "".
            default:
                {
                    int flag = StoreMembershipActivity.DEFAULT_STATE;
                    String order = activity.getIntent().getStringExtra("member_order");
                    return order != null ? order : empty;
                }
        }
    }
}
