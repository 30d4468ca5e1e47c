// Stands in for a library internal (CameraX's camera-device wrapper from API 28) that the app's screens never reach.
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

public final class CameraDeviceImpl28 extends CameraDeviceImpl {
    public CameraDeviceImpl28(CameraDevice device, Executor executor) {
        super(device, executor);
    }
}
