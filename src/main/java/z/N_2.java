// Stands in for a library internal (DeferredTaskRunner kind 24) that the app's screens never reach.
package z;

public final class N_2 {
    public final Object w = new Object();
    public Object y;
    public Object x;

    public void f(Object value) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
