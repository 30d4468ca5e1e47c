// Stands in for a library internal (CameraX's camera-device wrapper below API 28) that the app's screens never reach.
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

public class CameraDeviceImpl {
    public final CameraDevice device;
    public final Executor executor;

    public CameraDeviceImpl(CameraDevice device, Executor executor) {
        this.device = device;
        this.executor = executor;
    }
}
