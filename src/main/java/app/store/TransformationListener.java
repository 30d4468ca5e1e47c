// Stands in for a library internal (TaskRunnable kind 21) that the app's screens never reach.
package app.store;

public final class TransformationListener {
    public TransformationListener(Object target, int kind, Object argument) {
    }
}
