// Stands in for a library internal (CameraX's no-op camera state callback) that the app's screens never reach.
package camerastate;

import android.hardware.camera2.CameraDevice;

public final class NoOpStateCallback extends CameraDevice.StateCallback {
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}
