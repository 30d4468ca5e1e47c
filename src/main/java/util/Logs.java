// Stands in for a library internal (CameraX's logger; R8 dropped the messages) that the app's screens never reach.
package util;

import android.util.Log;

public final class Logs {
    public static void log(int priority, String tag) {
        Log.println(priority, tag, "");
    }
}
