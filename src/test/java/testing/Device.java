package testing;

import android.content.Context;
import android.content.SharedPreferences;


import app.message.ui.MerchantPushNotifier;
import app.util.ConsentManager;
import app.util.PrefsStore;

/** What the phone does around the app that Robolectric does not. */
public final class Device {
    private Device() {
    }

    /**
     * Leaves the next test a fresh install: PrefsStore and ConsentManager keep one preferences object for
     * the JVM (Robolectric clears only the new application's), and a
     * stored login makes the next app start schedule work before any test could start WorkManager.
     */
    public static void reinstall() {
        PrefsStore.prefs.edit().clear().commit();
        ((SharedPreferences) ConsentManager.preferences.getValue()).edit().clear().commit();
        MerchantPushNotifier.initialized = false; // a new process registers with push again
    }
}
