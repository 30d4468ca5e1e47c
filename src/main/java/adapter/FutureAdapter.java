// Stands in for a library internal (CameraX's callback-to-future adapter) that the app's screens never reach.
package adapter;

import completer.CompleterFuture;

public final class FutureAdapter {
    public static CompleterFuture getFuture(Object resolver) {
        throw new UnsupportedOperationException("CameraX is not served here");
    }
}
