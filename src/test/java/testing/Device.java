package testing;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;


import app.message.ui.MerchantPushNotifier;
import app.util.ConsentManager;
import app.util.PrefsStore;

import static org.robolectric.Shadows.shadowOf;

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

    /**
     * The phone's download service (Robolectric's DownloadManager only records requests): each request that the
     * app enqueued is fetched from its URL into its destination, its status and sizes are set as the
     * DownloadManager reports them, and the completion broadcast goes to the app. An error answer fails it.
     */
    public static void download() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        try (Cursor c = dm.query(new DownloadManager.Query())) {
            while (c.moveToNext()) {
                long id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                ShadowDownloadManager.ShadowRequest r = shadowOf(shadowOf(dm).getRequest(id));
                if (r.getStatus() != 0) continue; // carried out already
                File to = new File(r.getDestination().getPath());
                try {
                    HttpURLConnection http = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
                    if (http.getResponseCode() != 200) throw new IOException("HTTP " + http.getResponseCode());
                    try (InputStream in = http.getInputStream()) {
                        Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    r.setTotalSize(to.length());
                    r.setBytesSoFar(to.length());
                    r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (IOException e) {
                    to.delete();
                    r.setStatus(DownloadManager.STATUS_FAILED);
                }
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
    }
}
