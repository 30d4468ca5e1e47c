// Stands in for a library internal (DeferredTaskRunner kind 17) that the app's screens never reach.
package androidx.lifecycle;

public final class X_2 {
    public boolean b;
    public Object d;
}
