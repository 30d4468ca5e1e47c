/*
 * Routes clicks on the merchant notification settings screen by an action code fixed at
 * construction. 0 closes the activity. 1 and 2 open the quiet-time picker. Any other code sets the
 * activity's awaitingSettings flag and opens the system notification settings for this package.
 */
package app.message.ui;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;

public final class MerchantNotificationSettingsClickListener implements View.OnClickListener {
    public final MerchantNotificationSettingsActivity activity;
    public final int action;

    public MerchantNotificationSettingsClickListener(MerchantNotificationSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MerchantNotificationSettingsActivity activity = this.activity;
        // Only codes 0, 1 and 2 are matched explicitly, so any other value, negative ones
        // included, falls through to the system settings branch.
        switch (this.action) {
            case 0:
                int defaultValue = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 1:
                int defaultValue1 = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
                // The boolean picks which picker opens: code 1 passes true and code 2 passes
                // false.
                activity.showTimePicker(true);
                return;
            case 2:
                int defaultValue2 = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
                activity.showTimePicker(false);
                return;
            default:
                // The flag is set before startActivity, so it is already true when the settings
                // screen covers this activity.
                activity.awaitingSettings = true;
                activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName()));
        }
    }
}
