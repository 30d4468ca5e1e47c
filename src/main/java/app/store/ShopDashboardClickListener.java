/*
 * Maps each dashboard control to one action on ShopDashboardActivity, chosen by the type number
 * given at construction. The actions are switching the summary period, opening a named feature,
 * opening share, the material center, the sports hub or the message center, or starting another
 * activity. Several types share an action, and a few are gated. Type 18 needs the
 * qualification_manage permission, and types 21, 23, 24 and 26 do nothing unless the owner is
 * verified. Any type not listed opens the about screen.
 */
package app.store;

import android.content.Intent;
import android.view.View;

import app.check.Intrinsics;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.setting.SettingActivity;
import com.nortaza.caizhantong.ui.activity.shop.CommunityCreatorActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

import java.util.Set;

public final class ShopDashboardClickListener implements View.OnClickListener {
    public final int type;
    public final ShopDashboardActivity activity;

    public ShopDashboardClickListener(ShopDashboardActivity shopDashboardActivity, int type) {
        this.type = type;
        this.activity = shopDashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultTab;
        ShopDashboardActivity shopDashboardActivity = this.activity;
        switch (this.type) {
            case 0:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // Type 0 passes 7 and type 12 passes 1 to the same method; the method decides what
                // each number means.
                shopDashboardActivity.switchSummaryPeriod(7);
                return;
            case 1:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // The string is the feature key. Pairs of types pass the same key: 1 and 8, 2 and
                // 10, 5 and 17, 6 and 22.
                shopDashboardActivity.openFeature("content");
                return;
            case 2:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("audience");
                return;
            case 3:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // Types 3 and 15 both open the store share.
                shopDashboardActivity.openStoreShare();
                return;
            case 4:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // Types 4, 13 and 16 all open the material center.
                shopDashboardActivity.openStoreMaterialCenter();
                return;
            case 5:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("data");
                return;
            case 6:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("settings");
                return;
            case 7:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("post_editor");
                return;
            case 8:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("content");
                return;
            case 9:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // Each new screen is started with the dashboard itself as the context.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) CommunityCreatorActivity.class));
                return;
            case 10:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("audience");
                return;
            case 11:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) InfoActivity.class));
                return;
            case 12:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.switchSummaryPeriod(1);
                return;
            case 13:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openStoreMaterialCenter();
                return;
            case 14:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // Type 14 is the only type that opens the sports hub.
                shopDashboardActivity.openSportsHub();
                return;
            case 15:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openStoreShare();
                return;
            case 16:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openStoreMaterialCenter();
                return;
            case 17:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("data");
                return;
            case 18:
                // permissions is cast to a Set. A user without qualification_manage gets a toast
                // instead of the qualification screen.
                if (((Set) shopDashboardActivity.permissions).contains("qualification_manage")) {
                    shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) MerchantQualificationCenterActivity.class));
                    return;
                } else {
                    ToastUtil.showToast("只有店主可以管理经营资质");
                    return;
                }
            case 19:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("profile");
                return;
            case 20:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("decor");
                return;
            case 21:
                // An unverified owner gets neither navigation nor a message; the click simply has
                // no effect.
                if (shopDashboardActivity.ownerVerified) {
                    shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) StoreMembershipActivity.class));
                    return;
                }
                return;
            case 22:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.openFeature("settings");
                return;
            case 23:
                if (shopDashboardActivity.ownerVerified) {
                    // Types 23 and 24 behave identically, both gated on ownerVerified.
                    shopDashboardActivity.openMessageCenter();
                    return;
                }
                return;
            case 24:
                if (shopDashboardActivity.ownerVerified) {
                    shopDashboardActivity.openMessageCenter();
                    return;
                }
                return;
            case 25:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                // Notification settings open for every user, unlike the account settings behind
                // type 26.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) MerchantNotificationSettingsActivity.class));
                return;
            case 26:
                if (shopDashboardActivity.ownerVerified) {
                    shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) AccountSettingActivity.class));
                    return;
                }
                return;
            case 27:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                Intrinsics.checkParameterNotNull(shopDashboardActivity, "context");
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) AppUpdateActivity.class));
                return;
            case 28:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) SettingActivity.class));
                return;
            // Reached for type 29 and for any other value not listed, including negative ones.
            default:
                defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) AboutUsActivity.class));
                return;
        }
    }
}
