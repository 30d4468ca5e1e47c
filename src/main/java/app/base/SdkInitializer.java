package app.base;

import app.util.ConsentManager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.nortaza.caizhantong.base.BaseApplication;

import app.message.ui.MerchantPushNotifier;

// Initializes the Umeng SDKs once the accepted-version check passes and notifications are enabled.
public final class SdkInitializer {
    public static Context getAppContext() {
        return BaseApplication.mContext;
    }

    /** The application (BaseApplication's context). */
    public final Context getInstance() {
        return BaseApplication.mContext;
    }

    /** Makes sure the SDKs are set up once consent is on record; safe to call again. */
    public final void ensureReady() {
        initSdks();
    }

    /** Sets the SDKs up right after consent is given. */
    public final void init() {
        initSdks();
    }

    /**
     * Synchronized, with the two application flags as guards, so repeated calls set up each SDK at
     * most once.
     */
    public final synchronized void initSdks() {
        // Analytics is always disabled first.
        MobclickAgent.disable();
        // Until the current version is accepted, nothing beyond disabling analytics runs.
        if (!ConsentManager.isVersionAccepted()) return;

        Context context = getAppContext();
        boolean canDisplay = MerchantPushNotifier.canPostNotifications(context);
        boolean allowPush = false;
        if (canDisplay) {
            // The preference is read only when notifications can be posted. An unset master switch
            // counts as on.
            allowPush = context.getSharedPreferences("xbc_merchant_notification_preferences", 0)
                    .getBoolean("master", true);
        }
        boolean canInitPush = canDisplay && allowPush;

        ConsentManager.disableAnalytics();
        if (!canInitPush) return;

        if (!BaseApplication.optionalSdksInitialized) {
            UMConfigure.preInit(getAppContext(), "YOUR_UMENG_APP_KEY", "normal");
            UMConfigure.init(getAppContext(), "YOUR_UMENG_APP_KEY", "normal", 1, "YOUR_UMENG_PUSH_SECRET");
            Context sdkContext = getAppContext();

            // Analytics stays disabled even after the push SDK is initialized.
            MobclickAgent.disable();
            PushAgent pushAgent = PushAgent.getInstance(sdkContext.getApplicationContext());
            pushAgent.setPackageListenerEnable(false);
            pushAgent.setSmartEnable(false);
            BaseApplication.optionalSdksInitialized = true;
        }

        if (canInitPush && !BaseApplication.pushSdkInitialized) {
            // The flag is set before initPush, so an initPush that throws is not retried.
            BaseApplication.pushSdkInitialized = true;
            MerchantPushNotifier.initPush(getAppContext());
        }
    }
}
