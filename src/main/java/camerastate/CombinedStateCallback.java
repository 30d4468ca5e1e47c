// Stands in for a library internal (CameraX's combined camera state callback) that the app's screens never reach.
package camerastate;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

/** Hands each event to every callback, in list order. */
public final class CombinedStateCallback extends CameraDevice.StateCallback {
    public final List<CameraDevice.StateCallback> callbacks;

    public CombinedStateCallback(List callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    @Override
    public void onOpened(CameraDevice camera) {
        for (CameraDevice.StateCallback callback : callbacks) {
            callback.onOpened(camera);
        }
    }

    @Override
    public void onClosed(CameraDevice camera) {
        for (CameraDevice.StateCallback callback : callbacks) {
            callback.onClosed(camera);
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        for (CameraDevice.StateCallback callback : callbacks) {
            callback.onDisconnected(camera);
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        for (CameraDevice.StateCallback callback : callbacks) {
            callback.onError(camera, error);
        }
    }
}
