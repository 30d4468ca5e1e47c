// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

/** Facts about the bound camera. The stand-in camera has no flash unit. */
public final class CameraInfo {
    public boolean hasFlashUnit() {
        return false;
    }
}
