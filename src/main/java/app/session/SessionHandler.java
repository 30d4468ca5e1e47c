// Stands in for a library internal (CameraX's zoom implementation) that the app's screens never reach.
package app.session;

import android.hardware.camera2.TotalCaptureResult;

public interface SessionHandler {
    float getMaxDigitalZoom();

    float getScale();

    void onCaptureCompleted(TotalCaptureResult result);

    void onReset();
}
