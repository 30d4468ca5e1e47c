// Stands in for a library internal (CameraX's capture-session wrapper from API 28) that the app's screens never reach.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import app.growth.StoreGrowthRepository;

import java.util.concurrent.Executor;

public final class CaptureSessionImpl extends StoreGrowthRepository {
    public CaptureSessionImpl(CameraCaptureSession session, Executor executor) {
        super(session, executor);
    }
}
