/*
 * Builds and runs a merchant notification settings screen entirely in code. It has three switches
 * (receive app notifications, review/draw/platform notifications, do-not-disturb), quiet-period
 * time pickers and a shortcut to the system settings. refreshState is the single place that copies
 * stored preferences and the system notification state into the views. initViews, permission
 * results and every resume call it. Granting notifications, by a permission result or by returning
 * with them enabled while awaitingSettings is set, stores the master preference as true, then
 * initialises the application and syncs the device with MerchantPushNotifier.
 */
package com.nortaza.caizhantong.ui.activity.message;

import app.check.NullChecks;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.base.BaseActivity;

import com.nortaza.caizhantong.base.BaseApplication;

import app.common.util.AppHelpers;

import java.util.Arrays;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import app.lazy.LazyValue;

import app.collections.ArrayUtils;

import app.message.ui.MerchantNotificationSettingsClickListener;
import app.message.ui.MerchantNotificationSettingsViewFactory;
import app.message.ui.QuietTimeSetListener;
import app.message.ui.NotificationSwitchListener;
import app.message.ui.MerchantPushNotifier;

import app.callbacks.TransformFunction;
import app.merchant.trend.CheckChangeListener;

public final class MerchantNotificationSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public SwitchCompat masterSwitch;
    public SwitchCompat systemSwitch;
    public SwitchCompat quietSwitch;
    public TextView timesText;
    public TextView stateText;
    /**
     * When set, the next onResume checks whether system notifications are now enabled and, if so,
     * clears it and turns the stored master preference on.
     */
    public boolean awaitingSettings;
    /**
     * Set to true at the start of refreshState's programmatic setChecked calls and cleared only
     * when refreshState reaches its normal end.
     */
    public boolean updating;
    /**
     * Each LazyValue wraps the same factory with selector 1, 2 or 3; the toolbar value backs
     * getStatusBarView, the root backs createContentView, and root and content are cast to
     * LinearLayout where used.
     */
    public final LazyValue toolbarLazy = new LazyValue(new MerchantNotificationSettingsViewFactory(this, 1));
    public final LazyValue rootLayoutLazy = new LazyValue(new MerchantNotificationSettingsViewFactory(this, 2));
    public final LazyValue contentLazy = new LazyValue(new MerchantNotificationSettingsViewFactory(this, 3));

    @Override
    public final void initViews() {
        // Header row: gravity 16 is center-vertical, the back arrow is centered (17) in a 48dp
        // square with click selector 0, and the title is white and bold (style 1).
        LinearLayout linearLayout = (LinearLayout) this.rootLayoutLazy.getValue();
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setGravity(16);
        TextView textView = createTextView("‹", 30.0f);
        textView.setTextColor(-1);
        textView.setGravity(17);
        int i = 0;
        textView.setOnClickListener(new MerchantNotificationSettingsClickListener(this, i));
        linearLayout2.addView(textView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView childAt = createTextView("通知设置", 19.0f);
        childAt.setTextColor(-1);
        childAt.setTypeface((Typeface) null, 1);
        linearLayout2.addView(childAt);
        // -1 is MATCH_PARENT, so the header spans the full width at 48dp high.
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, dp(48)));
        LinearLayout linearLayout3 = (LinearLayout) this.rootLayoutLazy.getValue();
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(getContentLayout());
        // Height 0 with weight 1 lets the scroll view take all height left below the header.
        linearLayout3.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        getContentLayout().addView(createTextView("商家消息通知", 22.0f));
        // The switches share NotificationSwitchListener with selectors 0, 1 and 2, which addSwitch
        // wraps in a CheckChangeListener. They are stacked under the heading in this order.
        this.masterSwitch = addSwitch("接收 App 通知", new NotificationSwitchListener(this, i));
        this.systemSwitch = addSwitch("审核、开奖与平台通知", new NotificationSwitchListener(this, 1));
        this.quietSwitch = addSwitch("开启免打扰", new NotificationSwitchListener(this, 2));
        this.timesText = createTextView("", 15.0f);
        getContentLayout().addView(this.timesText);
        TextView startView = createTextView("设置开始时间  ›", 15.0f);
        // Selectors 1, 2 and 3 of the listener class used for the back arrow tell the start, end
        // and system-settings rows apart.
        startView.setOnClickListener(new MerchantNotificationSettingsClickListener(this, 1));
        getContentLayout().addView(startView);
        TextView endView = createTextView("设置结束时间  ›", 15.0f);
        endView.setOnClickListener(new MerchantNotificationSettingsClickListener(this, 2));
        getContentLayout().addView(endView);
        this.stateText = createTextView("", 15.0f);
        getContentLayout().addView(this.stateText);
        TextView settingsView = createTextView("打开系统通知设置  ›", 15.0f);
        settingsView.setTextColor(Color.parseColor("#2563EB"));
        settingsView.setOnClickListener(new MerchantNotificationSettingsClickListener(this, 3));
        getContentLayout().addView(settingsView);
        getContentLayout().addView(createTextView("开关仅影响当前设备，不删除消息记录。免打扰期间延后推送。关闭 App 后的及时送达还与手机后台权限及厂商通道有关。", 13.0f));
        // Must run last: once masterSwitch is set, refreshState throws for any switch or text view
        // still unassigned.
        refreshState();
    }

    /**
     * Converts dp to pixels by screen density, truncating toward zero; e.g. 48 at density 2.75
     * gives 132.
     */
    public final int dp(int i) {
        return (int) (((float) i) * getResources().getDisplayMetrics().density);
    }

    public final LinearLayout getContentLayout() {
        return (LinearLayout) this.contentLazy.getValue();
    }

    /**
     * true means the start time and false the end time, stored as minutes since midnight with
     * defaults 1350 and 480. E.g. 1350 opens the 24-hour picker at 22:30, and QuietTimeSetListener
     * gets the choice with the same flag.
     */
    public final void showTimePicker(boolean z) {
        int i;
        if (z) {
            i = getSharedPreferences("xbc_merchant_notification_preferences", 0).getInt("start", 1350);
        } else {
            i = getSharedPreferences("xbc_merchant_notification_preferences", 0).getInt("end", 480);
        }
        new TimePickerDialog(this, new QuietTimeSetListener(this, z), i / 60, i % 60, true).show();
    }

    public final void refreshState() {
        boolean z;
        boolean z2;
        // Before initViews assigns masterSwitch this returns with no effect, so an early onResume
        // does not fail.
        if (this.masterSwitch != null) {
            this.updating = true;
            // Below API 33 there is no runtime permission for posting, so only the app-level
            // enabled state counts. From API 33 on, a missing POST_NOTIFICATIONS grant counts as
            // disabled.
            if (Build.VERSION.SDK_INT < 33 || ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                z = NotificationManagerCompat.from(this).areNotificationsEnabled();
            } else {
                z = false;
            }
            SwitchCompat switchCompat = this.masterSwitch;
            if (switchCompat != null) {
                // The master switch shows on only when the stored master flag and the system state
                // both allow it.
                if (!AppHelpers.isMasterNotifyEnabled(this) || !z) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                switchCompat.setChecked(z2);
                SwitchCompat switchCompat2 = this.systemSwitch;
                if (switchCompat2 != null) {
                    switchCompat2.setChecked(AppHelpers.isSystemNotifyEnabled(this));
                    SwitchCompat switchCompat3 = this.quietSwitch;
                    if (switchCompat3 != null) {
                        switchCompat3.setChecked(AppHelpers.isQuietMode(this));
                        SwitchCompat switchCompat4 = this.systemSwitch;
                        if (switchCompat4 != null) {
                            SwitchCompat switchCompat5 = this.masterSwitch;
                            if (switchCompat5 != null) {
                                // The system and quiet switches are disabled whenever the master
                                // switch is shown off.
                                switchCompat4.setEnabled(switchCompat5.isChecked());
                                SwitchCompat switchCompat6 = this.quietSwitch;
                                if (switchCompat6 != null) {
                                    SwitchCompat switchCompat7 = this.masterSwitch;
                                    if (switchCompat7 != null) {
                                        switchCompat6.setEnabled(switchCompat7.isChecked());
                                        TextView textView = this.timesText;
                                        if (textView != null) {
                                            // The values are formatted as minutes of the day,
                                            // whatever the method names say; e.g. 1350 becomes
                                            // "22:30".
                                            int startMinutes = AppHelpers.getNotifyStartHour(this);
                                            String startText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(startMinutes / 60), Integer.valueOf(startMinutes % 60)}, 2));
                                            int endMinutes = AppHelpers.getNotifyEndHour(this);
                                            textView.setText("免打扰时段：" + startText + " — " + String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(endMinutes / 60), Integer.valueOf(endMinutes % 60)}, 2)));
                                            TextView textView2 = this.stateText;
                                            if (textView2 != null) {
                                                // The status line depends only on the system state
                                                // z, not on the stored master flag.
                                                textView2.setText(z ? "系统通知已允许" : "系统通知未开启，当前无法显示通知");
                                                this.updating = false;
                                                return;
                                            }
                                            // These throws are reached only when masterSwitch is
                                            // set but a later view field is still null.
                                            NullChecks.throwUninitializedProperty("state");
                                            throw null;
                                        }
                                        NullChecks.throwUninitializedProperty("times");
                                        throw null;
                                    }
                                    NullChecks.throwUninitializedProperty("master");
                                    throw null;
                                }
                                NullChecks.throwUninitializedProperty("quiet");
                                throw null;
                            }
                            NullChecks.throwUninitializedProperty("master");
                            throw null;
                        }
                        NullChecks.throwUninitializedProperty("system");
                        throw null;
                    }
                    NullChecks.throwUninitializedProperty("quiet");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("system");
                throw null;
            }
            NullChecks.throwUninitializedProperty("master");
            throw null;
        }
    }

    /**
     * Common text style for every row: slate color, size in sp via setTextSize and 12dp vertical
     * padding. Callers override color or typeface afterwards.
     */
    public final TextView createTextView(String str, float f) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(f);
        textView.setTextColor(Color.parseColor("#334155"));
        textView.setPadding(0, dp(12), 0, dp(12));
        return textView;
    }

    /**
     * Appends the switch at full width (-1) and wrap-content height (-2) and returns it so the
     * caller can keep a reference for refreshState.
     */
    public final SwitchCompat addSwitch(String str, TransformFunction transformFunction) {
        SwitchCompat switchCompat = new SwitchCompat(this, null);
        switchCompat.setText(str);
        switchCompat.setTextSize(16.0f);
        switchCompat.setPadding(0, dp(14), 0, dp(14));
        getContentLayout().addView(switchCompat, new LinearLayout.LayoutParams(-1, -2));
        switchCompat.setOnCheckedChangeListener(new CheckChangeListener(this, transformFunction));
        return switchCompat;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        NullChecks.checkNotNullParameter(strArr, "permissions");
        NullChecks.checkNotNullParameter(iArr, "results");
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 604 is handled. An empty result array gives null and is treated like a
        // denial; 0 is PERMISSION_GRANTED.
        if (i == 604) {
            Integer firstOrNull = ArrayUtils.firstOrNull((int[]) iArr);
            if (firstOrNull != null && firstOrNull.intValue() == 0) {
                // On a grant, the master preference is written first, then the application is
                // initialised and the device synced.
                getSharedPreferences("xbc_merchant_notification_preferences", 0).edit().putBoolean("master", true).apply();
                BaseApplication.Companion.init();
                MerchantPushNotifier.syncDevice(this);
            }
        }
        // Runs for every request code and outcome so the switches show the current state.
        refreshState();
    }

    @Override
    public final void onResume() {
        boolean z;
        super.onResume();
        // Only a system state that is now enabled clears awaitingSettings; otherwise it stays set
        // and is checked again on the next resume.
        if (this.awaitingSettings) {
            if (Build.VERSION.SDK_INT < 33 || ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                z = NotificationManagerCompat.from(this).areNotificationsEnabled();
            } else {
                z = false;
            }
            if (z) {
                this.awaitingSettings = false;
                getSharedPreferences("xbc_merchant_notification_preferences", 0).edit().putBoolean("master", true).apply();
                BaseApplication.Companion.init();
                MerchantPushNotifier.syncDevice(this);
            }
        }
        // Runs on every resume whatever awaitingSettings is, followed by refreshState so the
        // screen reflects changes made outside the app.
        BaseApplication.Companion.init();
        MerchantPushNotifier.syncDevice(this);
        refreshState();
    }

    @Override
    public final View createContentView() {
        return (LinearLayout) this.rootLayoutLazy.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.toolbarLazy.getValue();
    }
}
