// Stands in for a library internal (CameraX extensions' version) that the app's screens never reach.
package app.image;

public final class FunctionReference {
    public final int major;
    public final int minor;

    public FunctionReference(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
