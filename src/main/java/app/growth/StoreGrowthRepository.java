// Stands in for a library internal (CameraX's capture-session wrapper below API 28, despite the name) that the app's screens never reach.
package app.growth;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

public class StoreGrowthRepository {
    public final CameraCaptureSession session;
    public final Executor executor;

    public StoreGrowthRepository(CameraCaptureSession session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }
}
