// Stands in for a library internal (CameraX's future callback) that the app's screens never reach.
package app.future;

public interface CaptureCallback {
    void onResultReceived(Object result);

    void onFailure(Throwable th);
}
