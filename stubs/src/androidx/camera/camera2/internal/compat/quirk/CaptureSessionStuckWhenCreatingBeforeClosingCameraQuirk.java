// Stand-in for CameraX (androidx.camera is not served here): a camera2 quirk only d_2's library quirk loader names; the app's screens never reach it.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk {
}
