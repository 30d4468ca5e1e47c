// Stands in for a library internal (CameraX's Logger) that the app's screens never reach.
package logging;

import android.util.Log;

public final class Logger {
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
