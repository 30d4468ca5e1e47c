package app.info;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedbackHistoryActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

/**
 * Row clicks of the profile tab, by kind: 0 push settings, 1 account settings, 2 feedback, 3 my
 * feedback, 4 profile, 5 privacy policy, 6 user agreement, 7 and 12 refresh the account info, 8
 * the store, 9 messages, 10 about, 11 the account update records. Screens of the account need a
 * login (a logged-out user goes to the login screen instead).
 */
public final class InfoClickListener implements View.OnClickListener {
    public final InfoFragment fragment;
    public final int kind;

    public InfoClickListener(InfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InfoFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.startActivityAfterLogin(MerchantNotificationSettingsActivity.class);
                return;
            case 1:
                fragment.startActivityAfterLogin(AccountSettingActivity.class);
                return;
            case 2:
                fragment.startActivityAfterLogin(FeedBackActivity.class);
                return;
            case 3:
                fragment.startActivityAfterLogin(FeedbackHistoryActivity.class);
                return;
            case 4:
                fragment.startActivityAfterLogin(InfoActivity.class);
                return;
            case 5:
                fragment.startActivityDirect(PrivacyItemActivity.class);
                return;
            case 6:
                fragment.startActivityDirect(UserAgreementItemActivity.class);
                return;
            case 8:
                fragment.startActivityAfterLogin(ShopDashboardActivity.class);
                return;
            case 9:
                fragment.startActivityAfterLogin(MessageCenterActivity.class);
                return;
            case 10:
                fragment.startActivityDirect(AboutUsActivity.class);
                return;
            case 11:
                fragment.startActivityAfterLogin(AccountInfoUpdateListActivity.class);
                return;
            default:
                // 7 (the refresh icon) and 12 (the status beside it)
                fragment.updateAccountInfo(true);
                return;
        }
    }
}
