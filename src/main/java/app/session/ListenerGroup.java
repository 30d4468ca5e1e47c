// Stands in for a library internal (CameraX's ordered set of session entries) that the app's screens never reach.
package app.session;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListenerGroup {
    public final Object lock = new Object();
    public final LinkedHashSet<ListenerHandle> handles = new LinkedHashSet<>();

    /** A copy of the entries, in the order they were added. */
    public List<ListenerHandle> getHandles() {
        synchronized (lock) {
            return new ArrayList<>(handles);
        }
    }
}
