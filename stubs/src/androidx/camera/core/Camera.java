// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

/** The camera that bindToLifecycle returns. */
public final class Camera {
    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl();

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
