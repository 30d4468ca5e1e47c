// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

/** Which camera to open; the stand-in has just the back one. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
