// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

/** The preview use case. The stand-in draws nothing into the PreviewView. */
public final class Preview extends UseCase {
    /** Where the preview goes (a PreviewView). */
    public interface SurfaceProvider {
    }

    public SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
