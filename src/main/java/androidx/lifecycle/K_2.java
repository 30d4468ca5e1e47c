// Stands in for a library internal (DeferredTaskRunner kind 5) that the app's screens never reach.
package androidx.lifecycle;

public final class K_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public LifecycleRegistry f;
}
