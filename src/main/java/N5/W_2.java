// Stands in for a library internal (DeferredTaskRunner kind 13) that the app's screens never reach.
package N5;

public final class W_2 {
    public void d(Object value) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
