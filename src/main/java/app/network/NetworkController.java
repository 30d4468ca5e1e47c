// Stands in for a library internal (WorkManager's network-request constraint controller) that the app's screens never reach.
package app.network;

import android.net.ConnectivityManager;
import app.constraint.Controller;

public final class NetworkController implements Controller {
    public NetworkController(ConnectivityManager connectivityManager) {
    }
}
