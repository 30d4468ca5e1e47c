// Stands in for a library internal (CameraX camera2's CaptureSessionOnClosedNotCalledQuirk; camera-camera2 is not on the build path) that the app's screens never reach.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
