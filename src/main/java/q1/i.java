// Stands in for a WorkManager internal (the shared network callback) that the screens never reach.
package q1;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/** The network callback shared by every requester, its lock and its state. */
public final class i {
    public static final Object b = new Object();
    public static final List<Object> c = new ArrayList<>();
    public static ConnectivityManager.NetworkCallback a;
    public static boolean f;
    public static Object d;
    public static boolean e;
}
