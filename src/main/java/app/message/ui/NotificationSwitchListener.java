/*
 * Applies one notification settings switch in MerchantNotificationSettingsActivity, with kind
 * choosing which: kind 0 is the master switch, kind 1 writes the system key and any other kind
 * writes the quiet key. Each accepted change is saved as a boolean in the private preferences file
 * xbc_merchant_notification_preferences and then passed on through
 * MerchantPushNotifier.syncDevice; the master and quiet switches also call refreshState
 * afterwards.
 */
package app.message.ui;

import android.os.Build;

import app.dialog.CustomDialog;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchListener implements C5.l_2 {
    public final int kind;
    public final MerchantNotificationSettingsActivity activity;

    public NotificationSwitchListener(MerchantNotificationSettingsActivity merchantNotificationSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = merchantNotificationSettingsActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MerchantNotificationSettingsActivity merchantNotificationSettingsActivity = this.activity;
        int kind = this.kind;
        // value must be a Boolean; it is unboxed before the switch for every kind.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                if (booleanValue) {
                    Intrinsics.checkNotNullParameter(merchantNotificationSettingsActivity, "context");
                    // Ask the user to allow notifications first when the system blocks them
                    if (Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(merchantNotificationSettingsActivity, "android.permission.POST_NOTIFICATIONS") != 0 ? true : !androidx.core.app.NotificationManagerCompat.from(merchantNotificationSettingsActivity).areNotificationsEnabled()) {
                        // Turning the master switch on while blocked saves nothing; refreshState
                        // runs and a dialog is shown whose second button hands off to
                        // MerchantNotificationSettingsViewFactory kind 0, while the first button
                        // gets a null listener.
                        merchantNotificationSettingsActivity.refreshState();
                        CustomDialog customDialog = new CustomDialog();
                        customDialog.build(merchantNotificationSettingsActivity);
                        customDialog.setTitle("开启消息通知");
                        customDialog.setMessage("允许系统通知后，可及时接收资质审核、每日开奖、经营消息及版本更新提醒。");
                        customDialog.setPrimaryButton("暂不开启", null);
                        customDialog.setSecondaryButton("去开启", new MerchantNotificationSettingsViewFactory(merchantNotificationSettingsActivity, 0));
                        customDialog.show();
                        return unit;
                    }
                }
                // Turning the switch off, or on while notifications are allowed, always reaches
                // this write.
                Intrinsics.checkNotNullParameter(merchantNotificationSettingsActivity, "c");
                merchantNotificationSettingsActivity.getSharedPreferences("xbc_merchant_notification_preferences", 0).edit().putBoolean("master", booleanValue).apply();
                BaseApplication.Companion.getInstance();
                MerchantPushNotifier.syncDevice(merchantNotificationSettingsActivity);
                merchantNotificationSettingsActivity.refreshState();
                return unit;
            case 1:
                // Unlike the other two switches, this one does not call refreshState after
                // syncing.
                Intrinsics.checkNotNullParameter(merchantNotificationSettingsActivity, "c");
                merchantNotificationSettingsActivity.getSharedPreferences("xbc_merchant_notification_preferences", 0).edit().putBoolean("system", booleanValue).apply();
                BaseApplication.Companion.getInstance();
                MerchantPushNotifier.syncDevice(merchantNotificationSettingsActivity);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(merchantNotificationSettingsActivity, "c");
                merchantNotificationSettingsActivity.getSharedPreferences("xbc_merchant_notification_preferences", 0).edit().putBoolean("quiet", booleanValue).apply();
                BaseApplication.Companion.getInstance();
                MerchantPushNotifier.syncDevice(merchantNotificationSettingsActivity);
                merchantNotificationSettingsActivity.refreshState();
                return unit;
        }
    }
}
