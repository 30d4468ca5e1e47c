// Stands in for a library internal (CameraX's session-close future resolver) that the app's screens never reach.
package app.constraint;

import completer.CompleterFuture;
import executor.FutureCallback;
import java.util.List;

public final class ActionHolder implements Runnable {
    public ActionHolder(CompleterFuture future, FutureCallback callback, List<Callback> callbacks, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("CameraX is not served here");
    }
}
