// Stands in for a library internal (CameraX's future callback) that the app's screens never reach.
package executor;

public interface FutureCallback {
}
