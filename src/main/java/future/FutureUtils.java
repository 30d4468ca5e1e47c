// Stands in for a library internal (CameraX's Futures helper) that the app's screens never reach.
package future;

public final class FutureUtils {
    public static Object nonCancellable(Object future) {
        throw new UnsupportedOperationException("CameraX is not served here");
    }
}
