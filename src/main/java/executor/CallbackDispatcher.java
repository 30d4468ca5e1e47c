// Stands in for a library internal (CameraX's I/O executor) that the app's screens never reach.
package executor;

public final class CallbackDispatcher {
    public static volatile CallbackDispatcher instance;
}
