// Stands in for a library internal (a CameraX session close callback) that the app's screens never reach.
package app.constraint;

public interface Callback {
    void run();

    Object payload();
}
