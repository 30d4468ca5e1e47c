/*
 * Supplies a result chosen by an action code fixed at construction. Code 0 is a side-effect action
 * that returns Boolean.TRUE. On API 33+ without the POST_NOTIFICATIONS grant it asks for that
 * permission; otherwise it opens the app's system notification settings. Code 1 returns a
 * zero-height spacer view, code 2 a vertical container holding the activity's toolbar, and any
 * other code a padded vertical container.
 */
package app.message.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import app.callbacks.ResultSupplier;

import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;

public final class MerchantNotificationSettingsViewFactory implements ResultSupplier {
    public final int action;
    public final MerchantNotificationSettingsActivity activity;

    public MerchantNotificationSettingsViewFactory(MerchantNotificationSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        MerchantNotificationSettingsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The flag is set on both paths, whether the settings screen or the permission
                // prompt follows.
                activity.awaitingSettings = true;
                // A checkSelfPermission result of 0 is PERMISSION_GRANTED. Below API 33 there is
                // no runtime notification permission, so the settings screen opens directly.
                if (Build.VERSION.SDK_INT < 33 || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                    activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName()));
                    return Boolean.TRUE;
                }
                // 604 is the request code Android hands back to the activity's permission-result
                // callback, which must match it to react.
                activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 604);
                return Boolean.TRUE;
            case 1:
                MerchantNotificationSettingsActivity activity2 = this.activity;
                int defaultValue2 = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
                View view = new View(activity2);
                // -1 is MATCH_PARENT for the width, and the height is 0 px.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
                return view;
            case 2:
                MerchantNotificationSettingsActivity activity3 = this.activity;
                int defaultValue3 = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
                LinearLayout layout = new LinearLayout(activity3);
                // Orientation 1 is LinearLayout.VERTICAL.
                layout.setOrientation(1);
                // A view can have only one parent, so adding the same toolbar instance to a second
                // container throws.
                layout.addView((View) activity3.toolbarLazy.getValue());
                return layout;
            default:
                MerchantNotificationSettingsActivity activity4 = this.activity;
                int defaultValue4 = MerchantNotificationSettingsActivity.DEFAULT_VALUE;
                LinearLayout layout2 = new LinearLayout(activity4);
                layout2.setOrientation(1);
                // Padding is given in dp and converted by activity.dp: 18 left and right, 20 top,
                // 24 bottom.
                layout2.setPadding(activity4.dp(18), activity4.dp(20), activity4.dp(18), activity4.dp(24));
                return layout2;
        }
    }
}
