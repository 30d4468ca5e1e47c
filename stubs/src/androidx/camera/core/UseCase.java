// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

/** A use case that ProcessCameraProvider binds to a camera. */
public abstract class UseCase {
}
