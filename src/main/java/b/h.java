// Stands in for a library internal (DeferredTaskRunner kind 7) that the app's screens never reach.
package b;

public final class h {
    public Runnable b;
}
