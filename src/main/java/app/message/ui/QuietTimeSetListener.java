/*
 * Saves a quiet-time bound picked in a TimePickerDialog as a minute of the day. It stores the
 * value under key start or end in xbc_merchant_notification_preferences, then asks
 * MerchantPushNotifier to resync the device and refreshes the settings screen.
 */
package app.message.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.math.LotteryHelpers;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;

public final class QuietTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MerchantNotificationSettingsActivity activity;
    public final boolean isStart;

    public QuietTimeSetListener(MerchantNotificationSettingsActivity activity, boolean isStart) {
        this.activity = activity;
        this.isStart = isStart;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        MerchantNotificationSettingsActivity activity = this.activity;
        int defaultValue = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
        String key = this.isStart ? "start" : "end";
        // For example 22:30 gives 22 * 60 + 30 = 1350. The clamp below keeps the stored value
        // within one day, 0..1439.
        int value = (hour * 60) + minute;
        activity.getSharedPreferences("xbc_merchant_notification_preferences", 0).edit().putInt(key, LotteryHelpers.coerceInIntRange(value, 0, 1439)).apply();
        // The value is written first, then the device is resynced.
        // syncDevice only sends when its fingerprint changed.
        BaseApplication.Companion.getInstance();
        MerchantPushNotifier.syncDevice(activity);
        activity.refreshState();
    }
}
