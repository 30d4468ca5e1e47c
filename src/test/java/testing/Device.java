package testing;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.message.ui.MerchantPushNotifier;
import app.util.ConsentManager;
import app.util.PrefsStore;

/** What the phone does around the app that Robolectric does not. */
public final class Device {
    private Device() {
    }

    /** Starts WorkManager as androidx.startup's provider does on a device (Robolectric installs no providers). */
    public static void startWork(Context app) {
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // An earlier test in this JVM started it.
        }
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
