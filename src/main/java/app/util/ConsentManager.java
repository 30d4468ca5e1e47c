package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortaza.caizhantong.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The user's consent to the privacy policy and user agreement. Consent is one record in its own
 * preferences file: the accepted agreement version, when, and whether analytics may run.
 */
public final class ConsentManager {
    /** The agreement version the app asks for; a record with another version counts as none. */
    public static final String REQUIRED_VERSION = "2026-11-06-push-only-v6";

    public static final Lazy preferences = LazyKt.lazy(
            () -> BaseApplication.mContext.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE));

    private ConsentManager() {
    }

    private static SharedPreferences prefs() {
        return (SharedPreferences) preferences.getValue();
    }

    public static boolean isVersionAccepted() {
        return REQUIRED_VERSION.equals(prefs().getString("required_version", ""));
    }

    /** Records consent to the current version, as the policy dialog does; analytics stays off. */
    public static void acceptRequiredAgreements() {
        prefs().edit()
                .putString("required_version", REQUIRED_VERSION)
                .putLong("accepted_at", System.currentTimeMillis())
                .putBoolean("analytics_enabled", false)
                .apply();
    }

    /** Applies the stored record to the SDKs: analytics runs only where it was allowed. */
    public static void applyConsent() {
        if (!prefs().getBoolean("analytics_enabled", false)) {
            disableAnalytics();
        }
    }

    public static void disableAnalytics() {
        MobclickAgent.disable();
    }
}
