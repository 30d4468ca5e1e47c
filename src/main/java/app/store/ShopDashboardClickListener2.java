/*
 * Routes a click on one of the shop dashboard's entries to a ShopDashboardActivity action chosen
 * by the int fixed at construction, so one listener class serves many views. Each instance holds
 * the activity and that type, and onClick runs exactly one branch before returning.
 */
package app.store;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import java.util.Set;

public final class ShopDashboardClickListener2 implements View.OnClickListener {
    public final int type;

    public ShopDashboardClickListener2(ShopDashboardActivity shopActivity, int tabIndex) {
        this.type = tabIndex;
        this.activity = shopActivity;
    }
    public final ShopDashboardActivity activity;

    @Override
    public final void onClick(View view) {
        ShopDashboardActivity activity = this.activity;
        // Types 0 to 9 have their own cases. Any other value, negative ones included, falls to
        // default and opens the more-actions menu.
        switch (this.type) {
            case 0:
                // The qualification center opens only when ownerVerified is true and the
                // permissions set contains "qualification_manage". Otherwise the click does
                // nothing and shows no message.
                if (activity.ownerVerified && ((Set) activity.permissions).contains("qualification_manage")) {
                    activity.startActivity(new Intent(activity, MerchantQualificationCenterActivity.class));
                }
                return;
            case 1:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.openFeature("decor");
                    return;
                }
            case 2:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.setCurrentTab(0);
                    return;
                }
            case 3:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.setCurrentTab(1);
                    return;
                }
            case 4:
                // An unverified owner gets no response from this entry.
                if (activity.ownerVerified) {
                    activity.openFeature("profile");
                }
                return;
            case 5:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.openFeature("data");
                    return;
                }
            // Types 5 and 6 both open the "data" module, so two different entries lead to the same
            // place.
            case 6:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.openFeature("data");
                    return;
                }
            case 7:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.openFeature("content");
                    return;
                }
            case 8:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.openFeature("post_editor");
                    return;
                }
            case 9:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.openFeature("share");
                    return;
                }
            default:
                {
                    int tab = ShopDashboardActivity.DEFAULT_TAB;
                    activity.setCurrentTab(1);
                    return;
                }
        }
    }
}
