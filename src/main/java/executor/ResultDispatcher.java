// Stands in for a library internal (CameraX's high-priority executor) that the app's screens never reach.
package executor;

public final class ResultDispatcher {
    public static volatile ResultDispatcher instance;
}
